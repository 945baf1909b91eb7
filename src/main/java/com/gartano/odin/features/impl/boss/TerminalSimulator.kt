package com.gartano.odin.features.impl.boss

import com.gartano.odin.features.Module
import com.gartano.odin.utils.PersonalBest

/**
 * The terminal simulator (termsim.StartGUI, opened by its command): simulated terminal windows to practise on, with their own best
 * times.
 */
object TerminalSimulator : Module("Terminal Simulator", "Practise the Floor 7 terminals in simulated windows; keeps your best times.") {
    /**
     * This is public so code outside this object can record and read the simulator's best times.
     */
    val personalBest = PersonalBest(this, "Simulator PBs")
}
