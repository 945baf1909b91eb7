// Stand-in for the Commodore command library: a root literal under one or more names, built by a block, that registers on a brigadier dispatcher, runs typed lines and suggests completions.
package com.github.stivais.commodore

import com.github.stivais.commodore.nodes.LiteralNode
import com.github.stivais.commodore.nodes.Node
import com.github.stivais.commodore.utils.SyntaxException
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider

class Commodore(vararg names: String, block: LiteralNode.() -> Unit) {
    constructor(name: String, alias: String, block: LiteralNode.() -> Unit) : this(*arrayOf(name, alias), block = block)

    /** The command's name followed by its aliases. */
    val names: List<String> = names.toList()

    val root: LiteralNode

    init {
        require(this.names.isNotEmpty()) { "A command needs a name" }
        root = LiteralNode(this.names.first())
        root.block()
    }

    /** Adds one root per name to the dispatcher; each runs its line through this command and suggests through it. */
    fun <S> register(dispatcher: CommandDispatcher<S>) {
        for (name in names) {
            dispatcher.register(
                LiteralArgumentBuilder.literal<S>(name)
                    .executes(Command<S> { execute(it) })
                    .suggests(SuggestionProvider<S> { suggest(it.input) })
            )
        }
    }

    /** Runs the context's input line (its first word one of the names); throws SyntaxException for a bad or incomplete line. */
    fun execute(context: CommandContext<*>): Int {
        val line = context.input.removePrefix("/")
        val tokens = Node.tokenize(line)
        if (tokens.isEmpty() || tokens[0].text !in names) {
            throw SyntaxException("Unknown command: ${tokens.firstOrNull()?.text ?: ""}")
        }
        return when (val outcome = root.resolve(line, tokens, 1, context)) {
            is Node.Outcome.Ok -> outcome.run()
            is Node.Outcome.Failed -> throw SyntaxException(outcome.message)
        }
    }

    /** Runs a typed line such as "root sub 1 2 3" with no command source. */
    fun execute(line: String): Int = execute(CommandContext<Any?>(null, line))

    /** The words that may complete the last, partly typed word of the line (a line ending in a space asks for the next word). */
    fun suggest(line: String): List<String> {
        val text = line.removePrefix("/").trimStart()
        val tokens = Node.tokenize(text)
        val endsWithSpace = text.isNotEmpty() && text.last().isWhitespace()
        val complete = if (endsWithSpace) tokens else tokens.dropLast(1)
        val partial = if (endsWithSpace) "" else tokens.lastOrNull()?.text ?: ""
        val found = LinkedHashSet<String>()
        if (complete.isEmpty()) {
            found += names
        } else if (complete[0].text in names) {
            root.collect(complete, 1, found)
        }
        return found.filter { it.startsWith(partial, ignoreCase = true) }
    }
}

/** A command under each of the given names. */
fun Commodore(names: Array<String>, block: LiteralNode.() -> Unit): Commodore = Commodore(*names, block = block)
