// Stand-in for Commodore's node base: the runs overloads; each records the handler's parameter types (reified) so a typed line can be parsed into them.
package com.github.stivais.commodore.nodes

import kotlin.reflect.KType
import kotlin.reflect.typeOf

abstract class Node internal constructor() {
    /** A handler with no parameters: runs when the typed line ends at this node. */
    fun runs(block: () -> Unit) {
        handler(emptyList()) { block() }
    }

    // One overload an arity: String is one word, GreedyString the rest of the line, numbers and enum constants by name,
    // a nullable parameter is optional (null when the line ends before it). A Unit parameter (runs<Unit> { }) takes nothing.
    inline fun <reified A> runs(noinline block: (A) -> Unit) {
        handler(listOf(typeOf<A>())) { block(it[0] as A) }
    }

    inline fun <reified A, reified B> runs(noinline block: (A, B) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>())) { block(it[0] as A, it[1] as B) }
    }

    inline fun <reified A, reified B, reified C> runs(noinline block: (A, B, C) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>(), typeOf<C>())) { block(it[0] as A, it[1] as B, it[2] as C) }
    }

    inline fun <reified A, reified B, reified C, reified D> runs(noinline block: (A, B, C, D) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>(), typeOf<C>(), typeOf<D>())) { block(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }
    }

    inline fun <reified A, reified B, reified C, reified D, reified E> runs(noinline block: (A, B, C, D, E) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>(), typeOf<C>(), typeOf<D>(), typeOf<E>())) { block(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E) }
    }

    inline fun <reified A, reified B, reified C, reified D, reified E, reified F> runs(noinline block: (A, B, C, D, E, F) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>(), typeOf<C>(), typeOf<D>(), typeOf<E>(), typeOf<F>())) { block(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F) }
    }

    inline fun <reified A, reified B, reified C, reified D, reified E, reified F, reified G> runs(noinline block: (A, B, C, D, E, F, G) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>(), typeOf<C>(), typeOf<D>(), typeOf<E>(), typeOf<F>(), typeOf<G>())) { block(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G) }
    }

    inline fun <reified A, reified B, reified C, reified D, reified E, reified F, reified G, reified H> runs(noinline block: (A, B, C, D, E, F, G, H) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>(), typeOf<C>(), typeOf<D>(), typeOf<E>(), typeOf<F>(), typeOf<G>(), typeOf<H>())) { block(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G, it[7] as H) }
    }

    inline fun <reified A, reified B, reified C, reified D, reified E, reified F, reified G, reified H, reified I> runs(noinline block: (A, B, C, D, E, F, G, H, I) -> Unit) {
        handler(listOf(typeOf<A>(), typeOf<B>(), typeOf<C>(), typeOf<D>(), typeOf<E>(), typeOf<F>(), typeOf<G>(), typeOf<H>(), typeOf<I>())) { block(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G, it[7] as H, it[8] as I) }
    }

    /** Records a handler: its parameter types in order, and how to call it with the parsed values. */
    @PublishedApi
    internal abstract fun handler(types: List<KType>, call: (List<Any?>) -> Unit)

    /** A word of the typed line and where it starts in the line. */
    internal class Token(val text: String, val start: Int)

    /** The result of matching the rest of a line against a node or an executable. */
    internal sealed class Outcome {
        /** The line matched: run performs it and returns the command result. */
        class Ok(val run: () -> Int) : Outcome()

        /** The line did not match; at is the index of the word where it failed (further is more telling). */
        class Failed(val at: Int, val message: String) : Outcome()
    }

    internal companion object {
        private val word = Regex("\\S+")

        fun tokenize(line: String): List<Token> = word.findAll(line).map { Token(it.value, it.range.first) }.toList()
    }
}
