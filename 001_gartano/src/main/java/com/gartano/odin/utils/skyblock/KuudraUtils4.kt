package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.WorldEvent

// Resets all tracked Kuudra state when a new world is loaded
object KuudraUtils4 : (WorldEvent.Load) -> Unit {
    override fun invoke(on: WorldEvent.Load) {
        Supply.entries.forEach { it.reset(true) }
        KuudraUtils.counter1 = 0
        KuudraUtils.counter2 = 0
        KuudraUtils.list1.clear()
        KuudraUtils.list2.clear()
        KuudraUtils.entity = null
        KuudraUtils.map1.clear()
        KuudraUtils.counter3 = 0
        KuudraUtils.counter4 = 0
    }
}
