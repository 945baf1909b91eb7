// Stand-in for Commodore's Executable: one branch of a literal, its parameters (configured by position) and the runs handler they are parsed for.
package com.github.stivais.commodore.nodes

import com.github.stivais.commodore.utils.GreedyString
import com.github.stivais.commodore.utils.SyntaxException
import com.mojang.brigadier.Command
import kotlin.reflect.KClass
import kotlin.reflect.KType

class Executable internal constructor() : Node() {
    private val params = ArrayList<ParamNode>()
    private var types: List<KType>? = null
    private var call: ((List<Any?>) -> Unit)? = null

    /** Configures the next parameter of the handler (the n-th param call is the handler's n-th parameter). */
    fun param(name: String): ParamNode = ParamNode(name).also { params += it }

    fun param(name: String, block: ParamNode.() -> Unit): ParamNode = param(name).apply(block)

    @PublishedApi
    internal override fun handler(types: List<KType>, call: (List<Any?>) -> Unit) {
        this.types = types
        this.call = call
    }

    /** Matches the words from index from to the end of the line against the handler's parameters; at is -1 when there is no handler. */
    internal fun parse(line: String, tokens: List<Token>, from: Int): Outcome {
        val types = types ?: return Outcome.Failed(-1, "Nothing to run")
        val call = call ?: return Outcome.Failed(-1, "Nothing to run")
        val values = ArrayList<Any?>(types.size)
        var i = from
        for ((k, type) in types.withIndex()) {
            val cls = type.classifier
            if (cls == Unit::class) {
                values += Unit
                continue
            }
            if (i >= tokens.size) {
                if (type.isMarkedNullable) {
                    values += null
                    continue
                }
                return Outcome.Failed(i, "Missing argument: ${label(k, type)}")
            }
            val greedy = cls == GreedyString::class
            val raw = if (greedy) line.substring(tokens[i].start).trimEnd() else tokens[i].text
            values += try {
                value(k, type, raw)
            } catch (e: SyntaxException) {
                return Outcome.Failed(i, e.message ?: "Invalid argument '$raw'")
            } catch (e: IllegalArgumentException) {
                return Outcome.Failed(i, "Invalid argument '$raw' for ${label(k, type)}")
            }
            i = if (greedy) tokens.size else i + 1
        }
        if (i < tokens.size) return Outcome.Failed(i, "Unexpected argument '${tokens[i].text}'")
        return Outcome.Ok {
            call(values)
            Command.SINGLE_SUCCESS
        }
    }

    /** Adds what may come at the word after the complete words from index from (tokens holds only complete words). */
    internal fun collect(tokens: List<Token>, from: Int, out: MutableCollection<String>) {
        val types = types ?: return
        var i = from
        for ((k, type) in types.withIndex()) {
            if (type.classifier == Unit::class) continue
            if (i == tokens.size) {
                out += suggestions(k, type)
                return
            }
            if (type.classifier == GreedyString::class) return
            try {
                value(k, type, tokens[i].text)
            } catch (e: SyntaxException) {
                return
            } catch (e: IllegalArgumentException) {
                return
            }
            i++
        }
    }

    private fun value(k: Int, type: KType, raw: String): Any? {
        val parser = params.getOrNull(k)?.parser
        if (parser != null) {
            val parsed = parser(raw)
            return if (parsed is String && type.classifier == GreedyString::class) GreedyString(parsed) else parsed
        }
        val cls = type.classifier as? KClass<*>
        return when (cls) {
            String::class -> raw
            GreedyString::class -> GreedyString(raw)
            Int::class -> raw.toIntOrNull() ?: invalid(raw, k, type)
            Long::class -> raw.toLongOrNull() ?: invalid(raw, k, type)
            Short::class -> raw.toShortOrNull() ?: invalid(raw, k, type)
            Byte::class -> raw.toByteOrNull() ?: invalid(raw, k, type)
            Double::class -> raw.toDoubleOrNull() ?: invalid(raw, k, type)
            Float::class -> raw.toFloatOrNull() ?: invalid(raw, k, type)
            Boolean::class -> when (raw.lowercase()) {
                "true" -> true
                "false" -> false
                else -> invalid(raw, k, type)
            }
            else -> {
                val constants = cls?.java?.enumConstants
                    ?: throw IllegalStateException("Commodore cannot parse a parameter of type $type: give it a parser")
                constants.firstOrNull { (it as Enum<*>).name.equals(raw, ignoreCase = true) }
                    ?: throw SyntaxException("'$raw' is not one of: ${constants.joinToString { (it as Enum<*>).name }}")
            }
        }
    }

    private fun suggestions(k: Int, type: KType): Collection<String> {
        params.getOrNull(k)?.suggestions?.let { return it() }
        val cls = type.classifier as? KClass<*>
        if (cls == Boolean::class) return listOf("true", "false")
        return cls?.java?.enumConstants?.map { (it as Enum<*>).name } ?: emptyList()
    }

    private fun invalid(raw: String, k: Int, type: KType): Nothing =
        throw SyntaxException("'$raw' is not a valid ${label(k, type)}")

    private fun label(k: Int, type: KType): String {
        val name = params.getOrNull(k)?.name
        val cls = type.classifier as? KClass<*>
        val typeName = if (cls == GreedyString::class) "text" else cls?.simpleName?.lowercase() ?: type.toString()
        return if (name.isNullOrBlank()) "<$typeName>" else "<$name: $typeName>"
    }
}
