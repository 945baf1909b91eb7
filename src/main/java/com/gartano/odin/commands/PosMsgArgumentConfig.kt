/*
 * Configures a command node as a function over Executable: invoke declares four parameters in
 * sequence, each paired with a suggestion source, and finally binds PosMessageAdder as the action
 * run when the command executes.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.Executable
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Declares the four suggested parameters of the command and its action.
internal object PosMsgArgumentConfig : (Executable) -> Unit {
    override fun invoke(executable: Executable) {
        executable.param(u3bau3c0u3b2u3b4u3b3.ξτ("")).suggests(PlayerXSuggestions())
        executable.param(u3bau3c0u3b2u3b4u3b3.ξτ("")).suggests(PlayerYSuggestions())
        executable.param(u3bau3c0u3b2u3b4u3b3.ξτ("")).suggests(PlayerZSuggestions())
        executable.param(u3bau3c0u3b2u3b4u3b3.ξτ("")).suggests(PlayerXSuggestions())
        executable.runs(PosMessageAdder)
    }
}
