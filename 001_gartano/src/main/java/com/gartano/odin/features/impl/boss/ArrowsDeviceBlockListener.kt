package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2680

internal object ArrowsDeviceBlockListener : (BlockUpdateEvent) -> Unit {

    override fun invoke(event: BlockUpdateEvent) {
        val onDevice = getPhase(DungeonUtils) == M7Phases.P3 && positions().contains(eventPos(event))
        if (!onDevice) return

        if (oldState(event).method_26204() == class_2246.field_10234 && newState(event).method_26204() == class_2246.field_10409) {
            pendingPositions().add(placedPos(event).method_10062())
            if (getSavedPos() == changedPos(event)) setSavedPos(null)
            if (isActive(ArrowsDevice)) setPending(linkedPositions(ArrowsDevice, targetPos(event)))
        } else if (currentState(event).method_26204() == class_2246.field_10409 && otherState(event).method_26204() == class_2246.field_10234) {
            trackedPositions().remove(removedPos(event))
            rememberPos(releasedPos(event).method_10062())
            if (isEnabled(ArrowsDevice)) updatePending(unlinkedPositions(ArrowsDevice, lastPos(event)))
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

    @JvmName("pendingPositions")
    private fun pendingPositions(): MutableSet<class_2338> = ArrowsDevice.trackedPositions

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

    @JvmName("setPending")
    private fun setPending(receiver: MutableList<class_2338>) {
        ArrowsDevice.blockPositions = receiver
    }

    @JvmName("linkedPositions")
    private fun linkedPositions(receiver: ArrowsDevice, pos: class_2338): MutableList<class_2338> = receiver.unlinkedPositions(pos)

    @JvmName("targetPos")
    private fun targetPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos

    @JvmName("currentState")
    private fun currentState(receiver: BlockUpdateEvent): class_2680 = receiver.oldState

    @JvmName("otherState")
    private fun otherState(receiver: BlockUpdateEvent): class_2680 = receiver.state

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

    @JvmName("updatePending")
    private fun updatePending(receiver: MutableList<class_2338>) {
        ArrowsDevice.blockPositions = receiver
    }

    @JvmName("unlinkedPositions")
    private fun unlinkedPositions(receiver: ArrowsDevice, pos: class_2338): MutableList<class_2338> = receiver.unlinkedPositions(pos)

    @JvmName("lastPos")
    private fun lastPos(receiver: BlockUpdateEvent): class_2338 = receiver.pos
}
