package com.gartano.odin.utils

import com.gartano.odin.events.ChatPacketEvent

/**
 * Hides chat lines from the server.
 */
object ChatManager {
    /**
     * Marks the packet event cancelled and leaves the message itself unchanged.
     */
    fun cancelMessage(event: ChatPacketEvent) = event.cancel()
}
