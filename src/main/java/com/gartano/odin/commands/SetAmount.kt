package com.gartano.odin.commands

import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.sendCommand

/** Sends [message] followed by [amount] to the server as a command when [sendToServer], and shows [feedback]. */
fun setAmount(amount: Int, message: String, feedback: String, sendToServer: Boolean) {
    // The amount follows a single space, e.g. "foo" and 5 give "foo 5". Feedback is shown either
    // way.
    if (sendToServer) sendCommand("$message $amount")
    modMessage(feedback)
}
