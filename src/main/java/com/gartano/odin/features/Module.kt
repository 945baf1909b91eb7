package com.gartano.odin.features

import com.gartano.odin.OdinMod
import com.gartano.odin.clickgui.settings.Setting
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.core.Event
import com.gartano.odin.events.core.EventBus
import com.gartano.odin.events.core.onReceive as receive
import com.gartano.odin.events.core.onSend as send
import net.minecraft.class_2596
import net.minecraft.class_310

/**
 * A feature that the user switches on and sets up in the click GUI. Its listeners hear events only while it is enabled.
 */
abstract class Module(val name: String, val description: String) {
    /**
     * A module in features.impl.boss gets BOSS. A module in a package outside features.impl, or in
     * one with no matching constant, throws when it is constructed.
     */
    val category: Category =
        Category.valueOf(javaClass.packageName.substringAfter("features.impl.").substringBefore('.').uppercase())

    val mc: class_310 get() = OdinMod.mc

    /**
     * Toggling adds and removes no listeners; EventBus checks this flag on every post.
     */
    var enabled = false

    val settings = ArrayList<Setting<*>>()

    fun toggle() {
        enabled = !enabled
    }

    fun <S : Setting<*>> addSetting(setting: S): S {
        settings.add(setting)
        return setting
    }

    /**
     * The listener's owner is this module, so EventBus mutes it while the module is disabled.
     */
    inline fun <reified T : Event> on(noinline block: T.() -> Unit) = EventBus.subscribe(this, T::class.java, block)

    inline fun <reified P : class_2596<*>> onReceive(noinline block: P.(PacketEvent.Receive) -> Unit) = receive(block)

    inline fun <reified P : class_2596<*>> onSend(noinline block: P.(PacketEvent.Send) -> Unit) = send(block)
}
