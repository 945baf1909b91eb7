package com.gartano.odin.events

import com.gartano.odin.events.core.CancellableEvent
import net.minecraft.class_2338

/**
 * The player right-clicked the block at [pos].
 */
class BlockInteractEvent(val pos: class_2338) : CancellableEvent()
