package com.gartano.odin.commands

import com.github.stivais.commodore.utils.SyntaxException

// Takes the message number out of a typed suggestion, which shows the number with its message.
internal object PosMsgParser : (String) -> String {
    /**
     * The first run of digits wins, e.g. "12abc7" gives "12". Text without digits throws a
     * SyntaxException.
     */
    override fun invoke(text: String): String = Regex("\\d+").find(text)?.value ?: throw SyntaxException("Not a message number: $text")
}
