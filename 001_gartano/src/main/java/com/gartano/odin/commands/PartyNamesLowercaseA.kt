package com.gartano.odin.commands

import com.gartano.odin.utils.skyblock.PartyUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PartyNamesLowercaseA : Lambda<Collection<String>>(0), Function0<Collection<String>> {
    override fun invoke(): Collection<String> = invoke_2()

    fun invoke_2(): Collection<String> = PartyUtils.members.map { it.lowercase() }
}
