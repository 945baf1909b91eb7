package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.ChatPacketEvent

internal object TickTimersChatHandler : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        with(TickTimers) {
            if (hudElement1.enabled && event.message matches regex1) value1 = 60
            else if (hudElement2.enabled && event.message matches regex2) value2 = 60
            else if (hudElement3.enabled && event.message.matches(regex3)) {
                value3 = -1
                value4 = -1
            }
            else if (event.message matches regex4) {
                if (hudElement4.enabled) value5 = 104
                if (hudElement5.enabled) value6 = -1
            } else if ((hudElement6.enabled || hudElement7.enabled) && event.message matches regex5) {
                if (hudElement8.enabled) value7 = 20
                if (hudElement9.enabled) value8 = 560
            } else if (hudElement10.enabled && !flag && event.message matches regex6) {
                flag = true
                value9 = 95
            }
        }
    }
}
