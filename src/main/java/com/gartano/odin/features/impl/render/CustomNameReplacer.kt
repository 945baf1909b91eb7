package com.gartano.odin.features.impl.render

import com.gartano.odin.clickgui.settings.impl.MapSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.features.Module
import net.minecraft.class_2561

/**
 * Shows names under others of your choice in chat: a line with one of the names is shown again with the names replaced.
 */
object CustomNameReplacer : Module("Custom Name Replacer", "Replaces names in chat with names of your choice.") {
    private val names by MapSetting("Names", mutableMapOf<String, String>())

    /**
     * Holds only the replacement text; the name it replaces stays the map key.
     */
    class CachedReplacement(val plainText: String)

    /** The replacement of each name. */
    val cache: Map<String, CachedReplacement> get() = names.mapValues { CachedReplacement(it.value) }

    init {
        on<ChatPacketEvent> {
            val replaced = replace(value)
            // Lines with no name in them pass through untouched.
            if (replaced == value) return@on
            // The original line is cancelled before the replaced text is added, so the line is not
            // shown twice.
            cancel()
            mc.field_1705.method_1743().method_1812(class_2561.method_43470(replaced))
        }
    }

    /** The text with every name replaced, the longest names first so that a name inside another is not cut. */
    fun replace(text: String): String {
        if (cache.isEmpty()) return text
        // The pattern is rebuilt on every call. Keys sort longest first, so with "Al" and "Alex"
        // the alternation tries "Alex" before "Al".
        val pattern = Regex("(" + cache.toList().sortedWith(LengthDescendingComparator).joinToString("|", transform = RegexEscapeKey) + ")")
        return pattern.replace(text, ReplacementLookup)
    }
}
