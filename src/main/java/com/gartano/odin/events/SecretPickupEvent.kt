package com.gartano.odin.events

import com.gartano.odin.events.core.Event
import net.minecraft.class_1542
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2767

/**
 * Three sources of a secret pickup; listeners tell them apart by subclass.
 */
abstract class SecretPickupEvent : Event() {
    class Item(val entity: class_1542) : SecretPickupEvent()
    class Bat(val packet: class_2767) : SecretPickupEvent()
    class Interact(val pos: class_2338, val state: class_2680) : SecretPickupEvent()
}
