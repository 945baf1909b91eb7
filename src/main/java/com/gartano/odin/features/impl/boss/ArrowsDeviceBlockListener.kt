/*
 * Reacts to block updates during M7 phase P3 at any of ArrowsDevice's device positions, keeping
 * that object's shared state in sync. A change from field_10234 to field_10409 adds the position
 * to trackedPositions and clears nearestPosition if it pointed there, while the reverse change
 * removes the position and saves it as nearestPosition. After either change, if ArrowsDevice is
 * enabled, blockPositions is replaced with unlinkedPositions computed from that position. Each
 * private helper only reads an event field or reads or writes one ArrowsDevice property.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2680

/**
 * Usable directly as a function value that takes a BlockUpdateEvent; it keeps no state of its own,
 * so every effect lands on ArrowsDevice.
 */
internal object ArrowsDeviceBlockListener : (BlockUpdateEvent) -> Unit {

    override fun invoke(event: BlockUpdateEvent) {
        // The phase is checked first, and positions() is a list, so contains does a linear scan;
        // updates outside P3 or off the device positions change nothing.
        val onDevice = getPhase(DungeonUtils) == M7Phases.P3 && positions().contains(eventPos(event))
        if (!onDevice) return

        // Blocks are compared by identity of the method_26204 result, so any other transition,
        // including a state change within the same block, skips both branches.
        if (oldState(event).method_26204() == class_2246.field_10234 && newState(event).method_26204() == class_2246.field_10409) {
            unlitPositions().add(placedPos(event).method_10062())
            // Clears nearestPosition only when it equals this position, so a saved position
            // elsewhere is kept.
            if (getSavedPos() == changedPos(event)) setSavedPos(null)
            // Replaces the whole blockPositions list rather than merging into it; when disabled,
            // the old list stays as it was.
            if (isActive(ArrowsDevice)) setLitPositions(nearestUnlinkedPositions(ArrowsDevice, targetPos(event)))
        } else if (priorState(event).method_26204() == class_2246.field_10409 && nextState(event).method_26204() == class_2246.field_10234) {
            // Removing a position that is not in the set leaves the set unchanged, so a repeated
            // reverse update does nothing here.
            trackedPositions().remove(removedPos(event))
            // Overwrites nearestPosition every time, so it always holds the latest position from
            // this branch.
            rememberPos(releasedPos(event).method_10062())
            if (isEnabled(ArrowsDevice)) updateLitPositions(unlinkedPositions(ArrowsDevice, lastPos(event)))
        }
    }

    @JvmName("getPhase")
    private fun getPhase(receiver: DungeonUtils): M7Phases = receiver.currentPhase

    @JvmName("eventPos")
    private fun eventPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos

    @JvmName("positions")
    private fun positions(): MutableList<class_2338> = ArrowsDevice.devicePositions

    @JvmName("oldState")
    private fun oldState(receiver: BlockUpdateEvent): class_2680 = receiver.oldState

    @JvmName("newState")
    private fun newState(receiver: BlockUpdateEvent): class_2680 = receiver.state

    /**
     * Returns the same set as trackedPositions(), so adds in the first branch and removes in the
     * second act on one collection.
     */
    @JvmName("unlitPositions")
    private fun unlitPositions(): MutableSet<class_2338> = ArrowsDevice.trackedPositions

    @JvmName("placedPos")
    private fun placedPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos

    @JvmName("getSavedPos")
    private fun getSavedPos(): class_2338? = ArrowsDevice.nearestPosition

    @JvmName("changedPos")
    private fun changedPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos

    @JvmName("setSavedPos")
    private fun setSavedPos(receiver: class_2338?) {
        ArrowsDevice.nearestPosition = receiver
    }

    @JvmName("isActive")
    private fun isActive(receiver: ArrowsDevice): Boolean = receiver.enabled

    @JvmName("setLitPositions")
    private fun setLitPositions(receiver: MutableList<class_2338>) {
        ArrowsDevice.blockPositions = receiver
    }

    @JvmName("nearestUnlinkedPositions")
    private fun nearestUnlinkedPositions(receiver: ArrowsDevice, pos: class_2338): MutableList<class_2338> = receiver.unlinkedPositions(pos)

    @JvmName("targetPos")
    private fun targetPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos

    @JvmName("priorState")
    private fun priorState(receiver: BlockUpdateEvent): class_2680 = receiver.oldState

    @JvmName("nextState")
    private fun nextState(receiver: BlockUpdateEvent): class_2680 = receiver.state

    @JvmName("removedPos")
    private fun removedPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos

    @JvmName("trackedPositions")
    private fun trackedPositions(): MutableSet<class_2338> = ArrowsDevice.trackedPositions

    @JvmName("rememberPos")
    private fun rememberPos(receiver: class_2338?) {
        ArrowsDevice.nearestPosition = receiver
    }

    @JvmName("releasedPos")
    private fun releasedPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos

    @JvmName("isEnabled")
    private fun isEnabled(receiver: ArrowsDevice): Boolean = receiver.enabled

    @JvmName("updateLitPositions")
    private fun updateLitPositions(receiver: MutableList<class_2338>) {
        ArrowsDevice.blockPositions = receiver
    }

    @JvmName("unlinkedPositions")
    private fun unlinkedPositions(receiver: ArrowsDevice, pos: class_2338): MutableList<class_2338> = receiver.unlinkedPositions(pos)

    @JvmName("lastPos")
    private fun lastPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos
}
