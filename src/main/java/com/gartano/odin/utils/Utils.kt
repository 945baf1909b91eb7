package com.gartano.odin.utils

import com.gartano.odin.OdinMod
import com.gartano.odin.OdinMod.mc
import net.minecraft.class_1713
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_3414
import net.minecraft.class_746
import net.minecraft.class_9334
import java.util.Locale

/**
 * Matches § and any one character, so a lone § at the end is kept.
 */
private val controlCodes = Regex("§.")

/** The text without Minecraft's § formatting codes. */
val String.noControlCodes: String get() = replace(controlCodes, "")

/**
 * True when any option equals this value. A null receiver matches a null option.
 */
fun Any?.equalsOneOf(vararg options: Any?): Boolean = options.any { it == this }

/**
 * Locale.US keeps a dot as the separator. For example, 3.14159.toFixed() gives "3.14" and
 * toFixed(0) gives "3".
 */
fun Number.toFixed(decimals: Int = 2): String = String.format(Locale.US, "%.${decimals}f", toDouble())

fun String.capitalizeFirst(): String = replaceFirstChar { it.uppercase() }

/** The colour written as hex (RRGGBB or RRGGBBAA, # optional), or null when the text is not one. */
fun String.parseColor(): Color? = runCatching { Color(this) }.getOrNull()

/** The SkyBlock item id in the stack's custom data, or an empty string. */
val class_1799.itemId: String
    get() = method_58695(class_9334.field_49628, null)?.method_57461()?.method_10558("id")?.orElse("") ?: ""

fun setClipboardContent(text: String) = mc.field_1774.method_1455(text)

fun class_243.addVec(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0): class_243 = method_1031(x, y, z)

fun playSound(sound: class_3414, volume: Float, pitch: Float) {
    // Silent when no player exists.
    mc.field_1724?.method_5783(sound, volume, pitch)
}

/** Clicks a slot of the open container as the player would (the interaction manager sends the click). */
fun class_746.clickSlot(containerId: Int, slot: Int, button: Int, type: class_1713) {
    // Does nothing when there is no interaction manager, as outside a world.
    mc.field_1761?.method_2906(containerId, slot, button, type, this)
}

/** Writes a line to the mod's log, for developers. */
fun logMessage(message: String) = OdinMod.logger.info(message)

/** Whether [text] is one of [options], ignoring case when [ignoreCase]. */
fun matches(text: String, options: Collection<*>, ignoreCase: Boolean = false): Boolean = options.any { text.equals(it?.toString(), ignoreCase) }
