package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.features.Module

object FreshTools : Module("Fresh Tools", "Tells the party when your Fresh Tools activate and shows the party's Fresh Tools timers.") {
    init {
        // The HUD starts at 10, 100 and is drawn by FreshToolsHudLambda.
        addSetting(HudElement("Fresh Timers", 10, 100, render = FreshToolsHudLambda))
        on<ChatPacketEvent>(FreshToolsChatHandler)
    }
}
