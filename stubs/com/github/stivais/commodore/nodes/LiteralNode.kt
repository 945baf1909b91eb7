// Stand-in for Commodore's LiteralNode: a literal word with its sub-literals, its runs/executable branches and a brigadier builder whose executes runs when the line ends here.
package com.github.stivais.commodore.nodes

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import kotlin.reflect.KType

class LiteralNode internal constructor(val name: String) : Node() {
    /** Its command (builder.executes(...)) runs when the typed line ends at this literal. */
    val builder: LiteralArgumentBuilder<Any> = LiteralArgumentBuilder.literal(name)

    /** The sub-literals in the order they are declared; a name declared again is another node (see merged). */
    internal val children = ArrayList<LiteralNode>()
    private val branches = ArrayList<Executable>()

    /** A new sub-literal with this name. */
    fun literal(name: String): LiteralNode = LiteralNode(name).also { children += it }

    /** The sub-literals of this name seen as one node, as brigadier merges them: their sub-literals and branches, the last command set. */
    private fun merged(name: String): LiteralNode? {
        val same = children.filter { it.name == name }
        if (same.size < 2) return same.firstOrNull()
        return LiteralNode(name).also { node ->
            same.forEach { node.children += it.children; node.branches += it.branches; it.builder.command?.let(node.builder::executes) }
        }
    }

    fun literal(name: String, block: LiteralNode.() -> Unit): LiteralNode = literal(name).apply(block)

    /** A branch whose parameters are configured with param(...) and parsed for its runs handler. */
    fun executable(block: Executable.() -> Unit): Executable = Executable().also {
        branches += it
        it.block()
    }

    @PublishedApi
    internal override fun handler(types: List<KType>, call: (List<Any?>) -> Unit) {
        branches += Executable().also { it.handler(types, call) }
    }

    /** Matches the words from index from: a sub-literal first, then this node's executes (line ended) or its branches in order. */
    @Suppress("UNCHECKED_CAST")
    internal fun resolve(line: String, tokens: List<Token>, from: Int, context: CommandContext<*>): Outcome {
        var best: Outcome.Failed? = null
        if (from < tokens.size) {
            val child = merged(tokens[from].text)
            if (child != null) {
                when (val outcome = child.resolve(line, tokens, from + 1, context)) {
                    is Outcome.Ok -> return outcome
                    is Outcome.Failed -> if (outcome.at >= 0) best = outcome
                }
            }
        } else {
            val command = builder.command
            if (command != null) return Outcome.Ok { command.run(context as CommandContext<Any>) }
        }
        for (branch in branches) {
            when (val outcome = branch.parse(line, tokens, from)) {
                is Outcome.Ok -> return outcome
                is Outcome.Failed -> if (outcome.at >= 0 && (best == null || outcome.at > best.at)) best = outcome
            }
        }
        if (best != null && (best.at > from || children.none { it.name.isNotBlank() })) return best
        val expected = children.map { it.name }.filter { it.isNotBlank() }.distinct()
        val hint = if (expected.isEmpty()) "" else ", expected one of: ${expected.joinToString()}"
        return Outcome.Failed(
            from,
            if (from < tokens.size) "Unknown argument '${tokens[from].text}'$hint" else "Incomplete command$hint"
        )
    }

    /** Adds what may come after the complete words from index from. */
    internal fun collect(tokens: List<Token>, from: Int, out: MutableCollection<String>) {
        if (from == tokens.size) {
            out += children.map { it.name }.filter { it.isNotBlank() }
        } else {
            merged(tokens[from].text)?.collect(tokens, from + 1, out)
        }
        for (branch in branches) branch.collect(tokens, from, out)
    }
}
