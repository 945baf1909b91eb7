// Stand-in for Commodore's parameter node: names one parameter of an executable and may give it suggestions and a parser of its typed text.
package com.github.stivais.commodore.nodes

class ParamNode internal constructor(val name: String) {
    internal var suggestions: (() -> Collection<String>)? = null
    internal var parser: ((String) -> Any?)? = null

    /** What completes this parameter while it is being typed. */
    fun suggests(block: () -> Collection<String>) {
        suggestions = block
    }

    /** Turns the typed word (the rest of the line for a GreedyString parameter) into the value passed to runs; may throw SyntaxException. */
    fun <T> parser(block: (String) -> T) {
        parser = block
    }
}
