/*
 * On a party leave event, clears the dungeon queue flag, but only while it is currently queued and
 * in a party.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PartyEvent

internal object DungeonQueueLeaveHandler : (PartyEvent.Leave) -> Unit {
    override fun invoke(event: PartyEvent.Leave) {
        if (DungeonQueue.isInQueue && DungeonQueue.isInParty) DungeonQueue.setInQueue(false)
    }
}
