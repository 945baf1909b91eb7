/*
 * Attaches a dungeon waypoints command tree to a given root node. The root itself gets one action,
 * and nine literal subcommands each get their own action. Some actions are attached through the
 * builder with a newly constructed runner, and others through runs with a singleton object or a
 * function reference.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Sets up the root action and the subcommands of the dungeon waypoints command.
internal object DungeonWaypointsCommandLambda : (LiteralNode) -> Unit {
    override fun invoke(root: LiteralNode) {
        root.builder
            .executes(DungeonWaypointCommand())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointStatusCommand<Any>())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(DungeonWaypointColorHandler)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointReloadRunner<Any>())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(DungeonWaypointSizeSetter)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(::exportDungeonWaypoints)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .builder
            .executes(DungeonWaypointImportRunner<Any>())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(WaypointTypeHandler)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(OpenWaypointPackSelector)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            .runs(DungeonWaypointImportAction)
    }
}
