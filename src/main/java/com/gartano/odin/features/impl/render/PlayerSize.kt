package com.gartano.odin.features.impl.render

import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.StringSetting
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.delay

/**
 * Your player's size (and dev wings), which the dev-data server keeps and shares: set a size, then send it.
 */
object PlayerSize : Module("Player Size", "Sets the size of your player model for others with the mod.") {
    /**
     * The sliders allow -1..3, but sending accepts only 0.8..1.6 or -1..-0.8 on each axis.
     */
    val scaleX by NumberSetting("Size X", 1f, -1, 3, 0.1, "The width of your model.")
    val scaleY by NumberSetting("Size Y", 1f, -1, 3, 0.1, "The height of your model.")
    val scaleZ by NumberSetting("Size Z", 1f, -1, 3, 0.1, "The depth of your model.")
    /**
     * Dev Size, Dev Wings, Show Hidden and the send button are offered only while isRandom holds.
     * The wings colour also needs devWings, and the passcode also needs showHidden.
     */
    private val devSize by BooleanSetting("Dev Size", true, "Shows your model at the sent size.").withDependency(PlayerSizeDevSizeCondition)
    val devWings by BooleanSetting("Dev Wings", false, "Gives your model wings.").withDependency(PlayerSizeDevWingsCondition)
    val color by ColorSetting("Wings Color", Color(255, 255, 255), desc = "The colour of the wings.").withDependency(DevWingsColorCondition)
    val showHidden by BooleanSetting("Show Hidden", false, "Shows the passcode field.").withDependency(PlayerSizeShowHiddenCondition)
    val passcode by StringSetting("Passcode", "", 32, "The passcode the server checks before it keeps your data.").withDependency(PasscodeCondition)
    private val sendDevData by ActionSetting("Send Dev Data", "Sends your size, wings and colour to the server.", PlayerSizeSendDevData)
        .withDependency(PlayerSizeSendDevDataCondition)

    /**
     * Set true for the 5000 ms wait in awaitCooldown; a press of Send Dev Data clears it first.
     */
    var devDataPending = false

    /** The size differs from the default, so there is dev data to show and send. */
    fun isRandom(): Boolean = scaleX != 1f || scaleY != 1f || scaleZ != 1f

    /** The dev data as the server takes it: JSON of the name, wings colour, size, wings, custom name and passcode. */
    fun buildDevData(name: String, color: Color, x: Float, y: Float, z: Float, wings: Boolean, customName: String, passcode: String): String =
        JsonObject().apply {
            // The key names are the ones the server reads; renaming one changes the request.
            addProperty("devName", name)
            // Red, green, blue in that order, with no alpha.
            add("wingsColor", JsonArray().apply { add(color.red); add(color.green); add(color.blue) })
            add("size", JsonArray().apply { add(x); add(y); add(z) })
            addProperty("wings", wings)
            addProperty("customName", customName)
            // The passcode is sent under the key "password".
            addProperty("password", passcode)
        }.toString()

    /** Waits before another send is taken. */
    suspend fun awaitCooldown() {
        // The flag stays true for the whole 5000 ms delay.
        devDataPending = true
        delay(5000)
        devDataPending = false
    }

    /** Sends your dev data again, as the dev command asks. */
    suspend fun refresh() = sendDevDataBody()
}
