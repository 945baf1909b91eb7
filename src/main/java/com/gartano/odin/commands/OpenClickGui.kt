/*
 * When invoked, the handler passes the ClickGUI object to mc.method_1507.
 */
package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.clickgui.ClickGUI

val openClickGui: () -> Unit = { mc.method_1507(ClickGUI) }
