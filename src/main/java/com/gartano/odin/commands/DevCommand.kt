/*
 * Registers the developer command "odindev", whose literal subcommands each attach behaviour in
 * one of three ways: executes on the underlying builder with a runner, runs with a handler or
 * lambda, or executable with an argument object. The inline handlers print a module list from
 * ModuleManager.modulesByCategory, push a burst of test notifications, or call
 * compileSynchronously through reflection. Subcommands are independent and share no state.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.Commodore
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.ui.NotificationManager
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_310
import kotlin.time.Duration.Companion.milliseconds

/**
 * Builds the list category by category: a header line, one line per module, then a blank line. An
 * empty category map yields an empty string.
 */
private fun generateFeatureList(): String {
    val featureList = StringBuilder()
    ModuleManager.modulesByCategory.forEach { (category, modulesInCategory) ->
        featureList.appendLine("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${category.displayName}")

        // widest module names first
        modulesInCategory.sortedByDescending {
            // Widths are measured at size 16 in the default font. The sort is stable, so names of
            // equal width keep their map order.
            NVGRenderer.textWidth(
                it.name,
                16f,
                NVGRenderer.defaultFont
            )
        }
            .forEach { module -> featureList.appendLine("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${module.name}${u3bau3c0u3b2u3b4u3b3.ξτ("")}${module.description}") }

        // The trailing blank line separates one category's block from the next in chat.
        featureList.appendLine()
    }

    return featureList.toString()
}

val devCommand = Commodore("odindev") {
    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")) { }

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(DevCommandHeldItemDataRunner<Any>())

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs<Unit> {
        // The safe call skips everything when field_1769 is null. runCatching swallows reflection
        // failures, such as a missing field or method, so the subcommand silently does nothing
        // instead of throwing. getDeclaredField searches only the runtime class itself, not its
        // superclasses.
        class_310.method_1551().field_1769?.runCatching {
            javaClass.getDeclaredField("localChunkRenderer").apply { isAccessible = true }.get(this)?.apply {
                javaClass.getDeclaredMethod("compileSynchronously").apply { isAccessible = true }.invoke(this)
            }
        }
    }

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(DevCommandLambda3)

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs {
        // Pushes eleven notifications, ids 0 through 10, each lasting 1000 ms.
        NotificationManager.push("NOTIFICATION0: id 0", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION1: id 1", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION2: id 2", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION3: id 3", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION4: id 4", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION5: id 5", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION6: id 6", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION7: id 7", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION8: id 8", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION9: id 9", "*beep* *boop*", 1_000.milliseconds)
        NotificationManager.push("NOTIFICATION10: id 10", "*beep* *boop*", 1_000.milliseconds)
    }

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(DevCommandPlayerSizeRefreshRunner<Any>())

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(DevChatCommand)

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(DevCommandRoomInfoRunner<Any>())

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable(DevCommandArgument)

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(DevCommandRoomPosRunner<Any>())

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs {
        // Sends the whole multi-line list as a single message.
        modMessage(generateFeatureList())
    }

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(DragonListCommand())

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable(DevCommandTargetBlockArgument)

    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(DevCommandLambda14)
}
