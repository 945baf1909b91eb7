package com.gartano.odin

import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.features.ModuleManager
import com.mojang.brigadier.exceptions.CommandSyntaxException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DevCommandTest {
    private val game = TestGame.start()

    @Test
    fun `posmsg adds a sphere message from a typed line, the greedy message last`() {
        PositionalMessages.posMessages.clear()
        // All three command roots must be registered before the line is dispatched.
        assertTrue(game.dispatcher.rootNames.containsAll(listOf("odindev", "posmsg", "petkeys")))
        game.dispatcher.execute("posmsg add 1 2 3 20 4.5 ff0000 stand here please", Unit)
        val added = PositionalMessages.posMessages.single()
        // The sphere form leaves x2 null; ff0000 gives red 255, and everything after the colour is
        // the message.
        assertEquals(listOf(1.0, 2.0, 3.0, null, 20L, 4.5, 255, "stand here please"), listOf(added.x, added.y, added.z, added.x2, added.delay, added.maxDistance, added.color.red, added.message))
        // A colour that does not parse is dropped quietly instead of throwing.
        game.dispatcher.execute("posmsg add 1 2 3 20 4.5 notacolor hi", Unit)
        assertEquals(1, PositionalMessages.posMessages.size, "a colour that does not parse adds nothing")
        // A coordinate that is not a number fails while parsing and throws.
        assertThrows(CommandSyntaxException::class.java) { game.dispatcher.execute("posmsg add 1 2 x 20 4.5 ff0000 hi", Unit) }
        PositionalMessages.posMessages.clear()
        // Saving again keeps the added message out of the config file that other tests load.
        ModuleManager.saveConfig()
    }
}
