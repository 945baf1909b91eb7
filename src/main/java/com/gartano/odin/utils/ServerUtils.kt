package com.gartano.odin.utils

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.core.onReceive

/**
 * The server's ping and ticks per second, measured from the ping-result and world-time packets.
 */
object ServerUtils {
    /**
     * 0 means no world-time packet has come yet, so the first packet only records its time.
     */
    var lastReceive = 0L
    /**
     * Stays at 20 until two world-time packets have been timed.
     */
    var tps = 20f
    var lastPing = 0
        private set
    var averagePing = 0
        private set

    fun init() {
        onReceive(ServerUtilsPingResultHandler)
        onReceive(ServerUtilsWorldTimeHandler)
    }

    fun recordPingTime(ping: Int) {
        lastPing = ping
    }

    fun setAveragePing(ping: Int) {
        averagePing = ping
    }

    /** The address of the server the client is connected to, null in single player or the menus. */
    fun getServerID(): String? = mc.method_1558()?.field_3761
}
