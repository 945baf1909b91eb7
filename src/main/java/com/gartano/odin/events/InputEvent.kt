package com.gartano.odin.events

import com.gartano.odin.events.core.CancellableEvent
import net.minecraft.class_3675

/**
 * A key or mouse button pressed outside screens.
 */
class InputEvent(val key: class_3675.class_306) : CancellableEvent()
