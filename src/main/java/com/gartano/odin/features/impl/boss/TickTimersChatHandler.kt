/*
 * Sets countdowns on TickTimers when a chat message matches one of its patterns, each only if its
 * HUD is enabled. The tests form one else-if chain, so a message acts on only the first pattern it
 * matches.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.ChatPacketEvent

internal object TickTimersChatHandler : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        with(TickTimers) {
            if (necronHud.enabled && event.value matches necronRegex) necronTickTime = 60
            else if (goldorHud.enabled && event.value matches goldorRegex) goldorTickTime = 60
            else if (goldorHud.enabled && event.value.matches(goldorEndRegex)) {
                goldorTickTime = -1
                goldorStartTime = -1
            }
            else if (event.value matches goldorStartRegex) {
                // This pattern is tested even with both HUDs off, and a match then just ends the
                // chain.
                if (goldorHud.enabled) goldorStartTime = 104
                if (stormHud.enabled) stormTickTime = -1
            } else if ((stormHud.enabled || outboundsHud.enabled) && event.value matches stormRegex) {
                if (stormHud.enabled) stormTickTime = 20
                if (outboundsHud.enabled) outboundsTickTime = 560
            } else if (pyHud.enabled && !pyStarted && event.value matches pyRegex) {
                // pyStarted stays true here, so later pyRegex matches skip this branch.
                pyStarted = true
                pyTickTime = 95
            }
        }
    }
}
