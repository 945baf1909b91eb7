package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.PartyEvent
import com.gartano.odin.events.core.on

/**
 * The members of the player's party, followed from the party's chat lines; leaving the party posts [PartyEvent.Leave].
 */
object PartyUtils {
    private val memberNames = LinkedHashSet<String>()
    val members: Collection<String> get() = memberNames

    private const val NAME = "(?:\\[[^]]+] )?(\\w{1,16})"
    private val nameRegex = Regex(NAME)
    private val listHeaderRegex = Regex("Party Members \\(\\d+\\)")
    private val listRegex = Regex("Party (?:Leader|Moderators|Members): (.+)")
    private val joinRegex = Regex("$NAME joined the party\\.|You have joined $NAME's party!")
    private val removeRegex = Regex("$NAME has (?:left|been removed from) the party\\.")
    private val leaveRegex = Regex("You left the party\\.|The party was disbanded .+|$NAME has disbanded the party!|You have been kicked from the party by .+")

    fun init() {
        on<ChatPacketEvent> {
            if (listHeaderRegex.matches(value)) memberNames.clear()
            listRegex.matchEntire(value)?.let { line ->
                line.groupValues[1].split('●').forEach { entry -> nameRegex.matchEntire(entry.trim())?.let { memberNames.add(it.groupValues[1]) } }
            }
            joinRegex.matchEntire(value)?.let { memberNames.add(it.groupValues[1].ifEmpty { it.groupValues[2] }) }
            removeRegex.matchEntire(value)?.let { memberNames.remove(it.groupValues[1]) }
            if (leaveRegex.matches(value)) {
                memberNames.clear()
                PartyEvent.Leave.postAndCatch()
            }
        }
    }
}
