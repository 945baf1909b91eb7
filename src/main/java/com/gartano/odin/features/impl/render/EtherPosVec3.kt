package com.gartano.odin.features.impl.render

import net.minecraft.class_2338
import net.minecraft.class_243

/**
 * Reads owner.pos again on every call, so the vector follows later position changes.
 */
class EtherPosVec3(private val owner: Etherwarp.EtherPos) : () -> class_243 {
    // Falls back to the origin block when no position is set
    override fun invoke(): class_243 = class_243(owner.pos ?: class_2338.field_10980)
}
