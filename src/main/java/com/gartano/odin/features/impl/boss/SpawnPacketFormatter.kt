package com.gartano.odin.features.impl.boss

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Formats a dragon as a prefix, its colour code and its name
object SpawnPacketFormatter : (WitherDragonsEnum) -> CharSequence {
    override fun invoke(dragon: WitherDragonsEnum): CharSequence {
        val teamColor: Char = dragon.colorCode
        val dragonName: String = dragon.name
        // The prefix comes from the decoding call; only colour and name vary per dragon.
        return u3bau3c0u3b2u3b4u3b3.ξτ("\ud16c") + teamColor + dragonName
    }
}
