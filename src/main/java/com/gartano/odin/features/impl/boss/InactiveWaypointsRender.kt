/*
 * Draws markers during the M7 third phase for the entities listed in InactiveWaypoints. Each
 * entity's name is checked against three fixed strings, and each string has its own show toggle. A
 * matching entity gets a box, a label and a tracer, each only if its own setting is enabled.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.addVec
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.render.drawTracer
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_238

internal object InactiveWaypointsRender {

    operator fun invoke(event: RenderEvent.Extract) {
        // Returns early and draws nothing unless the list is non-empty and the current phase is
        // P3.
        val wpEntities = if (InactiveWaypoints.waypointEntities.isNotEmpty() && DungeonUtils.currentPhase == M7Phases.P3) {
            InactiveWaypoints.waypointEntities
        } else return
        for (entity in wpEntities) {
            val name = entity.method_5477().string
            // Because && binds tighter than ||, each name check pairs only with the toggle next to
            // it.
            if (name == u3bau3c0u3b2u3b4u3b3.ξτ("") && InactiveWaypoints.showTerminals ||
                name == u3bau3c0u3b2u3b4u3b3.ξτ("") && InactiveWaypoints.showLevers ||
                name == u3bau3c0u3b2u3b4u3b3.ξτ("") && InactiveWaypoints.showDevices
            ) {
                // The first two names get their own labels. Any other name falls to the third
                // label, and here that can only be the third matched name.
                val customName = when {
                    name == u3bau3c0u3b2u3b4u3b3.ξτ("") -> u3bau3c0u3b2u3b4u3b3.ξτ("")
                    name == u3bau3c0u3b2u3b4u3b3.ξτ("") -> u3bau3c0u3b2u3b4u3b3.ξτ("")
                    else -> u3bau3c0u3b2u3b4u3b3.ξτ("")
                }
                // The position is shifted by -0.5 on x and z before the box is built, and the
                // filled setting is passed as the depth argument.
                if (InactiveWaypoints.drawBox) event.drawBox(class_238.method_29968(entity.method_73189().addVec(x = -0.5, z = -0.5)), InactiveWaypoints.boxColor, depth = InactiveWaypoints.filled)
                // The label is drawn 2.0 above the entity position at scale 1.5.
                if (InactiveWaypoints.drawName) event.drawString(customName, entity.method_73189().addVec(y = 2.0), 1.5f, true)
                if (InactiveWaypoints.drawTracer) event.drawTracer(entity.method_24515(), InactiveWaypoints.tracerColor)
            }
            // Glow state is updated for every listed stand, matched or not
            entity.method_5880(!InactiveWaypoints.glowEnabled)
        }
    }

}
