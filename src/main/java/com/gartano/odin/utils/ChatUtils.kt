package com.gartano.odin.utils

import com.gartano.odin.OdinMod.mc
import net.minecraft.class_2561
import net.minecraft.class_2583
import net.minecraft.class_3417

/** Shows a message of the mod in chat, after [prefix], in red when it tells of an [error], in [style] when one is given. */
fun modMessage(message: Any?, prefix: String = "[com.gartano.odin] ", error: Boolean = false, style: class_2583? = null) {
    // §c comes after the prefix, so only the message turns red.
    val text = class_2561.method_43470("$prefix${if (error) "§c" else ""}$message")
    style?.let { text.method_10862(it) }
    // The line goes to the chat HUD only. Nothing is sent to the server.
    mc.field_1705.method_1743().method_1812(text)
}

/** Shows a plain line in chat, for the player only. */
fun sendMessage(message: String) {
    mc.field_1705.method_1743().method_1812(class_2561.method_43470(message))
}

/** Sends a chat message to the server. */
fun sendChat(message: String) {
    // Does nothing when there is no player or connection, as in the menus.
    mc.field_1724?.field_3944?.method_45729(message)
}

/** Sends a command to the server, without its leading slash. */
fun sendCommand(command: String) {
    mc.field_1724?.field_3944?.method_45730(command)
}

/**
 * The message goes out as /pc, which is party chat.
 */
fun partyMessage(message: String) = sendCommand("pc $message")

/** Shows [title] on screen, with a ping unless [playSound] is false. */
fun alert(title: String, playSound: Boolean = true) {
    mc.field_1705.method_34004(class_2561.method_43470(title))
    // The sound plays at volume 1 and pitch 1.
    if (playSound) playSound(class_3417.field_14622.comp_349(), 1f, 1f)
}
