package com.gartano.odin

import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.commands.cataCommand
import com.gartano.odin.commands.devCommand
import com.gartano.odin.commands.dungeonWaypointsCommand
import com.gartano.odin.commands.mainCommand
import com.gartano.odin.commands.petCommand
import com.gartano.odin.commands.posMsgCommand
import com.gartano.odin.commands.soopyCommand
import com.gartano.odin.commands.termSimCommand
import com.gartano.odin.commands.waypointCommand
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.EventDispatcher
import com.gartano.odin.events.core.onReceive
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.boss.termsim.TermSimGUI
import com.gartano.odin.utils.ServerUtils
import com.gartano.odin.utils.TickScheduler
import com.gartano.odin.utils.render.RenderBatchManager
import com.gartano.odin.utils.ui.NotificationManager
import com.gartano.odin.utils.ui.widget.CustomGUIImpl
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.PartyUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer
import com.gartano.odin.utils.skyblock.SplitsManager
import com.gartano.odin.utils.skyblock.dungeon.DungeonListener
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.loader.api.Version
import net.minecraft.class_310
import net.minecraft.class_7439
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The Fabric client entrypoint: sets up the event listeners of every owner, the modules, their config and the commands.
 */
object OdinMod : ClientModInitializer {
    /**
     * A getter, so each use reads the current client instance instead of one kept from class load.
     */
    val mc: class_310 get() = class_310.method_1551()
    /**
     * SupervisorJob: one failing coroutine cancels neither the scope nor the other coroutines.
     */
    val scope = CoroutineScope(SupervisorJob())
    val logger: Logger = LoggerFactory.getLogger("com.gartano.odin")
    /**
     * Read once, on first use, and kept; if no mod container matches, that first use throws.
     */
    val version: Version by lazy(OdinModVersionLoader)

    override fun onInitializeClient() {
        // Packets with comp_906 set, the flag the example host sets for action-bar text, post no
        // ChatPacketEvent. A cancelled chat event cancels the packet.
        onReceive<class_7439> { if (!comp_906() && ChatPacketEvent(comp_763().string, comp_763()).postAndCatch()) it.cancel() }
        ServerUtils.init()
        TickScheduler.init()
        RenderBatchManager.init()
        HudManager.init()
        NotificationManager.init()
        CustomGUIImpl.init()
        KuudraUtils.init()
        SkyblockPlayer.init()
        PartyUtils.init()
        DungeonListener.init()
        ScanUtils.init()
        TerminalUtils.init()
        EventDispatcher.init()
        ModuleManager.loadConfig()
        // After the modules: the simulator answers a click once the solver has seen it
        TermSimGUI.init()
        LocationUtils.init()
        SplitsManager.init()
        // Commands go into the dispatcher only when Fabric fires the callback, not during this
        // method; all nine share it.
        ClientCommandRegistrationCallback.EVENT.register { dispatcher -> arrayOf(mainCommand, soopyCommand, devCommand, termSimCommand, cataCommand, waypointCommand, dungeonWaypointsCommand, posMsgCommand, petCommand).forEach { it.register(dispatcher) } }
    }
}
