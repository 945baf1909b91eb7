package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Sets up the root action and the subcommands of the dungeon waypoints command.
internal object DungeonWaypointsCommandLambda : (LiteralNode) -> Unit {
    override fun invoke(root: LiteralNode) {
        root.builder
            .executes(DungeonWaypointRuns1())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointRuns2())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(DungeonWaypointRuns3)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointRuns4())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(DungeonWaypointRuns5)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointRuns6())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointRuns7())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(DungeonWaypointRuns8)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointRuns9())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(DungeonWaypointRuns10)
    }
}
