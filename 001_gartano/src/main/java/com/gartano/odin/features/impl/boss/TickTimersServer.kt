package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.impl.boss.TickTimers.element0
import com.gartano.odin.features.impl.boss.TickTimers.element1
import com.gartano.odin.features.impl.boss.TickTimers.element2
import com.gartano.odin.features.impl.boss.TickTimers.element3
import com.gartano.odin.features.impl.boss.TickTimers.element4
import com.gartano.odin.features.impl.boss.TickTimers.element5
import com.gartano.odin.features.impl.boss.TickTimers.element6
import com.gartano.odin.features.impl.boss.TickTimers.element7
import com.gartano.odin.features.impl.boss.TickTimers.element8
import com.gartano.odin.features.impl.boss.TickTimers.element9
import com.gartano.odin.features.impl.boss.TickTimers.element10
import com.gartano.odin.features.impl.boss.TickTimers.timer0
import com.gartano.odin.features.impl.boss.TickTimers.timer1
import com.gartano.odin.features.impl.boss.TickTimers.timer2
import com.gartano.odin.features.impl.boss.TickTimers.timer3
import com.gartano.odin.features.impl.boss.TickTimers.timer4
import com.gartano.odin.features.impl.boss.TickTimers.timer5
import com.gartano.odin.features.impl.boss.TickTimers.timer6
import com.gartano.odin.features.impl.boss.TickTimers.timer7
import com.gartano.odin.features.impl.boss.TickTimers.timer8
import com.gartano.odin.features.impl.boss.TickTimers.timer9
import com.gartano.odin.features.impl.boss.TickTimers.timer10
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

internal object TickTimersServer : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        if (!DungeonUtils.inDungeons) return

        if (timer0 == 0 && element0.enabled) timer0 = 2 * 20
        if (timer0 >= 0 && element0.enabled) timer0--

        if (timer1 == 0 && element1.enabled) {
            if (!DungeonUtils.inBoss) {
                timer1 = 20
            }
        }

        if (timer2 >= 0 && element2.enabled) timer2--

        if (!DungeonUtils.inBoss) return

        if (timer3 == 0 && timer4 <= 0 && element3.enabled) timer3 = 3 * 20
        if (timer4 >= 0 && element4.enabled) timer4--
        if (timer5 >= 0 && element5.enabled) timer5--
        if (timer6 == 0 && element6.enabled) timer6 = 20
        if (timer7 >= 0 && element7.enabled) timer7--
        if (timer8 >= 0 && element8.enabled) timer8--
        if (timer9 >= 0 && element9.enabled) timer9--
        if (timer10 >= 0 && element10.enabled) timer10--
    }
}
