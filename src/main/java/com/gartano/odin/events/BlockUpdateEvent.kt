package com.gartano.odin.events

import com.gartano.odin.events.core.Event
import net.minecraft.class_2338
import net.minecraft.class_2680

/**
 * A block of a loaded chunk changed from [oldState] to [state].
 */
class BlockUpdateEvent(val pos: class_2338, val oldState: class_2680, val state: class_2680) : Event()
