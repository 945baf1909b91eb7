package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.features.Module
import net.minecraft.class_2767

/**
 * The Ragnarock axe: an alert when its cast is cancelled, and on the cast sound a message and the strength it gives.
 */
object Ragnarock : Module("Ragnarock", "Alerts and messages for the Ragnarock axe's cast.") {
    val alert by BooleanSetting("Cancel Alert", true, "Shows an alert when the cast is cancelled.")
    val castMessage by BooleanSetting("Cast Message", false, "Shows a message when you cast the axe.")
    val strengthGainedMessage by BooleanSetting("Strength Gained", true, "Shows the strength the cast gives as a title.")
    /**
     * Read only inside the Strength Gained branch of RagnarockOnReceive, so it has no effect while
     * that setting is off.
     */
    val announceStrengthGained by BooleanSetting("Strength In Chat", false, "Also shows the strength gained in chat.")
        .withDependency(AnnounceStrengthGainedLambda)

    /**
     * Used with matches(), so the whole chat line must fit. Any text before "Ragnarock" gives no
     * match.
     */
    val cancelRegex = Regex("Ragnarock was cancelled due to .+")
    /** The strength on the axe's lore line, e.g. "Strength: +120": group 1 is the number. */
    val strengthRegex = Regex("\\+(\\d+)")

    init {
        on<ChatPacketEvent>(RagnarockChatHandler)
        onReceive<class_2767>(RagnarockOnReceive)
    }
}
