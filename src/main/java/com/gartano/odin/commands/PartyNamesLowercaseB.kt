/*
 * Returns party member names lowercased; invoke delegates to invoke_2, which re-reads
 * PartyUtils.members on every call.
 */
package com.gartano.odin.commands

import com.gartano.odin.utils.skyblock.PartyUtils

internal object PartyNamesLowercaseB : Function0<Collection<String>> {
    override fun invoke(): Collection<String> = invoke_2()

    fun invoke_2(): Collection<String> = PartyUtils.members.map { it.lowercase() }
}
