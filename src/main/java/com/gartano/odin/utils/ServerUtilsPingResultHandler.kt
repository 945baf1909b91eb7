/*
 * Turns each received class_2923 packet into a ping, records it with ServerUtils, then sets
 * ServerUtils' average from the class_9191 log.
 */
package com.gartano.odin.utils

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_156
import net.minecraft.class_2923
import net.minecraft.class_310
import net.minecraft.class_9191

internal object ServerUtilsPingResultHandler : Function2<class_2923, PacketEvent.Receive, Unit> {
    override fun invoke(packet: class_2923, event: PacketEvent.Receive) {
        // Negative differences clamp to zero: 95 minus 100 records 0.
        val pingMs = (class_156.method_658() - packet.comp_2201()).toInt().coerceAtLeast(0)
        ServerUtils.recordPingTime(pingMs)

        val pingFrequency: class_9191 = minecraft().method_53526().method_53543()
        // Average over at most 20 logged samples
        val currentPing = minOf(pingFrequency.method_56663(), 20)

        // With no logged samples, the new ping becomes the average.
        if (currentPing == 0) {
            ServerUtils.setAveragePing(pingMs)
            return
        }

        var pingSum = 0L
        for (i in 0 until currentPing) {
            pingSum += pingFrequency.method_56659(i)
        }

        // Integer division truncates: a sum of 101 over 2 samples gives 50.
        ServerUtils.setAveragePing((pingSum / currentPing).toInt())
    }

    private fun minecraft(): class_310 = class_310.method_1551()
}
