/*
 * Configures a command node by adding one parameter parsed by PosMsgParser with completions from
 * PosMsgSuggestions, then attaching posMsgRemover as the action.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.Executable
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object PosMsgRemoveConfig : (Executable) -> Unit {
    override operator fun invoke(executable: Executable) {
        executable.param(u3bau3c0u3b2u3b4u3b3.ξτ("")).apply {
            parser(PosMsgParser)
            suggests(PosMsgSuggestions)
        }
        // The action is attached after the parameter is declared.
        executable.runs(posMsgRemover)
    }
}
