package com.gartano.odin.events

import com.gartano.odin.events.core.CancellableEvent
import net.minecraft.class_2561

/**
 * A chat line from the server (not the action bar): [value] is its plain text, [component] the styled text.
 */
class ChatPacketEvent(val value: String, val component: class_2561) : CancellableEvent()
