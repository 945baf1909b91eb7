/*
 * Reacts to chat packets while in Kuudra. One kind of message records which supply spot the player
 * stands near. Another records a priority supply and may alert it. A third checks
 * KuudraUtils.chests and may send a party chat message about which spot still lacks a crate.
 * nearestSupply and prioritySupply live on the object, so a value set by one message is used by
 * later ones.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.alert
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.sendChat
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.Supply
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_243

object NoPre : Module(
    name = u3bau3c0u3b2u3b4u3b3.ξτ(""),
    description = u3bau3c0u3b2u3b4u3b3.ξτ("")
) {
    val showCratePriority by BooleanSetting("Show Crate Priority", false, "Shows the crate priority options.")
    private val priority by BooleanSetting("Crate Priority Alert", true, "Alerts you with the supply to get next when the party calls one missing.").withDependency(NoPrePriorityCondition)

    init {
        on<WorldEvent.Load>(NoPreLoadHandler)
        on<ChatPacketEvent> {
            if (!KuudraUtils.inKuudra) return@on
            // A full match of placedRegex records the nearest spot and stops. The checks run in
            // order, so Triangle wins when the player is in range of both Triangle and X, and X
            // uses the wider radius of 30.0.
            when (placedRegex.matches(value)) {
                true -> {
                    val playerLocation = mc.field_1724?.method_24515() ?: return@on
                    nearestSupply = when {
                        Supply.Triangle.pickUpSpot.method_19771(playerLocation, 15.0) -> Supply.Triangle
                        Supply.X.pickUpSpot.method_19771(playerLocation, 30.0) -> Supply.X
                        Supply.Equals.pickUpSpot.method_19771(playerLocation, 15.0) -> Supply.Equals
                        Supply.Slash.pickUpSpot.method_19771(playerLocation, 15.0) -> Supply.Slash
                        else -> Supply.None
                    }
                    modMessage(
                        if (nearestSupply == Supply.None) u3bau3c0u3b2u3b4u3b3.ξτ("")
                        else "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${nearestSupply.name}"
                    )
                    return@on
                }
                false -> {}
            }
            // Only messages that fully match shopRegex go on to the crate check below. Any other
            // message is tried as a priority call and then ends here.
            when (shopRegex.matches(value)) {
                true -> {}
                false -> {
                    when (priorityRegex.matches(value)) {
                        true -> {
                            priorityPattern.find(value)?.groupValues?.lastOrNull()?.let { supplyString ->
                                prioritySupply = Supply.valueOf(supplyString)
                                if (!priority) return@on
                                val crateMessage = priorityText(prioritySupply)
                                crateMessage.ifEmpty { return@on }
                                alert(crateMessage)
                                modMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}$crateMessage")
                            } ?: return@on
                        }
                        false -> {}
                    }
                    return@on
                }
            }
            // nearestSupply is kept from an earlier placed message, so this check needs one to
            // have run first.
            if (nearestSupply == Supply.None) return@on
            // takenX: a supply lies on the pre spot; takenTriangle: a supply lies on the matching second spot
            var takenTriangle = false
            var takenX = false
            var message = ""
            KuudraUtils.chests.forEach { supply ->
                val position = class_243(supply.method_23317(), 76.0, supply.method_23321())
                if (nearestSupply.pickUpSpot.method_19769(position, 18.0)) takenX = true
                else if ((nearestSupply == Supply.Triangle&&Supply.Shop.pickUpSpot.method_19769(position, 18.0))) takenTriangle = true
                else if ((nearestSupply == Supply.X&&Supply.xCannon.pickUpSpot.method_19769(position, 16.0))) takenTriangle = true
                else if ((nearestSupply == Supply.Slash&&Supply.Square.pickUpSpot.method_19769(position, 20.0))) takenTriangle = true
            }
            if (takenTriangle && takenX) return@on
            when {
                // A missing pre-spot crate is reported first. The second spot is only checked once
                // the pre spot is covered, and Equals has no second spot, so it returns.
                !takenX && nearestSupply != Supply.None -> message = "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${nearestSupply.name}${u3bau3c0u3b2u3b4u3b3.ξτ("")}"
                !takenTriangle -> when (nearestSupply) {
                    Supply.Triangle -> message = u3bau3c0u3b2u3b4u3b3.ξτ("")
                    Supply.X -> message = u3bau3c0u3b2u3b4u3b3.ξτ("")
                    Supply.Slash -> message = u3bau3c0u3b2u3b4u3b3.ξτ("")
                    else -> return@on
                }
                else -> {}
            }
            if (message.isEmpty()) return@on
            sendChat("${u3bau3c0u3b2u3b4u3b3.ξτ("")}$message")
        }
    }
    
    /**
     * These are read only when events fire, after the object has finished initializing, even
     * though they are declared below init.
     */
    private val placedRegex: Regex = u3bau3c0u3b2u3b4u3b3.ξτ("").toRegex()
    private val shopRegex: Regex = u3bau3c0u3b2u3b4u3b3.ξτ("").toRegex()
    private val priorityRegex: Regex = u3bau3c0u3b2u3b4u3b3.ξτ("").toRegex()
    private val priorityPattern: Regex = u3bau3c0u3b2u3b4u3b3.ξτ("").toRegex()
    
    var nearestSupply: Supply = Supply.None
    var prioritySupply: Supply = Supply.None

    /**
     * Returns an empty string for None, which makes the caller skip the alert.
     */
    private fun priorityText(supply: Supply): String =
        if (supply == Supply.None) "" else "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${supply.name}"
}
