package com.gartano.odin.features.impl.boss.termsim

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.core.onReceive
import com.gartano.odin.events.core.onSend
import com.gartano.odin.utils.scheduleTask
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalSendHandler
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalSlotUpdateHandler
import net.minecraft.class_1277
import net.minecraft.class_1735
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1707
import net.minecraft.class_2561
import net.minecraft.class_2653
import net.minecraft.class_2815
import net.minecraft.class_3917
import net.minecraft.class_3944
import net.minecraft.class_476
import net.minecraft.class_7439
import net.minecraft.class_9334

/**
 * A simulated terminal: a chest window of [size] slots titled [name] that acts as the server's terminal would. Opening it posts
 * the server's open-window packet with its title (so the terminal is recognised as in game) and every change of its slots as the
 * server's slot updates; the clicks sent on it come back through [handleClick], answered after the simulated ping.
 */
open class TermSimGUI(name: String, private val size: Int) : class_476(
    class_1707(typeOf(size), SYNC_ID, mc.field_1724!!.method_31548(), class_1277(size), size / 9),
    mc.field_1724!!.method_31548(),
    class_2561.method_43470(name),
) {
    /** The simulated ping, in milliseconds. */
    protected var ping = 0L

    fun slotCount(): Int = size

    /** Opens the window, closing the simulated one open before it as the client would. */
    open fun open(ping: Long = 0L) {
        // Kept so that clicks and the start menu opened by solved use the same delay.
        this.ping = ping
        (mc.field_1755 as? TermSimGUI)?.let { PacketEvent.Send(class_2815(SYNC_ID)).postAndCatch() }
        mc.method_1507(this)
        PacketEvent.Receive(class_3944(SYNC_ID, typeOf(size), method_25440())).postAndCatch()
        // Slots are filled only after the open packet is posted, so the slot updates follow the
        // open as a server's would.
        create()
    }

    /** Fills the window's slots once it is open. */
    protected open fun create() = Unit

    /** Sets each slot to what [mapper] gives for it, posting the slot updates the server would send. */
    protected fun createNewGui(mapper: (class_1735) -> class_1799) = createNewGui(null, mapper)

    /** As [createNewGui], posting the updates of the [changed] slots only (all when null), as a server's window change does. */
    protected fun createNewGui(changed: Collection<Int>?, mapper: (class_1735) -> class_1799) {
        val menu = method_17577()
        // Only the first size slots are the chest's; the rest belong to the player's inventory.
        val slots = menu.field_7761.take(size)
        // Every slot is set before any update is posted, so each handler sees the whole new
        // window. A slot's position in the list is its id.
        slots.map(mapper).forEachIndexed { index, stack -> menu.method_7619(index, 0, stack) }
        // changed holds slot ids: null posts every slot, and an empty collection posts none.
        for (slot in slots.filter { changed == null || it.field_7874 in changed }) {
            GuiEvent.SlotUpdate(this, class_2653(SYNC_ID, 0, slot.field_7874, slot.method_7677()), menu).postAndCatch()
        }
    }

    /** A click sent on slot [slot] of the window, with [button] (as the click packet holds them). */
    fun handleClick(slot: Short, button: Byte) {
        // Negative ids and ids past the chest part are ignored.
        val clicked = method_17577().field_7761.getOrNull(slot.toInt())?.takeIf { slot < size } ?: return
        // ping / 50 turns milliseconds into ticks, rounding down: 120 ms waits 2 ticks. The
        // delayed click is dropped if another screen is open by then.
        if (ping <= 0L) slotClick(clicked, button.toInt())
        else scheduleTask((ping / 50).toInt()) { if (mc.field_1755 === this) slotClick(clicked, button.toInt()) }
    }

    /** What a click on [slot] does to the terminal. */
    protected open fun slotClick(slot: class_1735, button: Int) = Unit

    /** The terminal is solved: the server's line for it is posted, and the start menu opens again. */
    protected fun solved() {
        // Without a player nothing is posted and the start menu does not open.
        val player = mc.field_1724?.method_5477()?.string ?: return
        PacketEvent.Receive(class_7439(class_2561.method_43470("$player activated a terminal! (1/7)"), false)).postAndCatch()
        StartGUI.open(ping)
    }

    companion object {
        /** The simulated windows take the clicks sent on them and keep the server's slot updates out of them. */
        fun init() {
            onSend(TerminalSendHandler)
            onReceive(TerminalSlotUpdateHandler)
        }

        /** The window id of the simulated windows, one no server window has. */
        const val SYNC_ID = -2

        /** A stack of [item] named [name]. */
        fun named(item: class_1792, name: String): class_1799 =
            class_1799(item, 1).also { it.method_57379(class_9334.field_49631, class_2561.method_43470(name)) }

        /** The chest window type of [size] slots. */
        private fun typeOf(size: Int): class_3917<class_1707> = when (size / 9) {
            // size / 9 is the row count, so 45 slots give 5 rows; sizes of neither 4 nor 5 rows
            // take field_17327.
            4 -> class_3917.field_18666
            5 -> class_3917.field_18667
            else -> class_3917.field_17327
        }
    }
}
