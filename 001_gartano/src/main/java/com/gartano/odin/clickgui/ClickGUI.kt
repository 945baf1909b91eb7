package com.gartano.odin.clickgui

import com.gartano.odin.utils.Color
import net.minecraft.class_2561
import net.minecraft.class_437

/**
 * The click GUI screen: a panel per category listing its modules and their settings.
 */
object ClickGUI : class_437(class_2561.method_43470("Click GUI")) {
    val color = Color(38, 38, 38, 0.7f)
    val backgroundColor = Color(21, 22, 23, 0.8f)
}
