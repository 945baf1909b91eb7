/*
 * Adds an unnamed string parameter to a command node that suggests the listed commands, then runs
 * SoopyCommandRun.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.Executable

internal class SoopyCommandParam(private val commands: List<String>) : (Executable) -> Unit {
    override fun invoke(node: Executable) {
        node.param("") {
            // Expands a prefix to the first listed command starting with it, ignoring case, or
            // keeps the raw input otherwise.
            parser { input: String ->
                commands.firstOrNull { cmd -> cmd.startsWith(input, true) } ?: input
            }
            suggests { commands }
        }
        node.runs(SoopyCommandRun)
    }
}
