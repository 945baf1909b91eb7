/*
 * Passes HudManager to method_1507 on the client object that class_310.method_1551 returns.
 */
package com.gartano.odin.commands

import com.gartano.odin.clickgui.HudManager
import net.minecraft.class_310

val OpenHudEditor: () -> Unit = {
    class_310.method_1551().method_1507(HudManager)
}
