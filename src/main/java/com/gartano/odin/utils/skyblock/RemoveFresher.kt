package com.gartano.odin.utils.skyblock

internal class RemoveFresher(private val playerName: String) : () -> Unit {

    override fun invoke() {

        // Stores null under this name rather than removing the key, so the entry stays.
        KuudraUtils.freshTimes[playerName] = null
    }
}
