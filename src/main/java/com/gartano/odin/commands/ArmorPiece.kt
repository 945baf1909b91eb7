/*
 * Pairs a slot name with its item data, which may be null; visible only within this file.
 */
package com.gartano.odin.commands

import com.gartano.odin.utils.network.hypixelapi.HypixelData

private data class ArmorPiece(
    val slot: String,
    val itemStack: HypixelData.ItemData?,
)
