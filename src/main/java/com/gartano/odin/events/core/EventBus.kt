package com.gartano.odin.events.core

import com.gartano.odin.OdinMod
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.features.Module
import net.minecraft.class_2596
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Delivers posted events to the listeners registered with [on], [onReceive] and [onSend].
 * A listener owned by a [Module] hears events only while that module is enabled; other owners always hear them.
 */
object EventBus {
    private class Listener(val owner: Any, val type: Class<*>, val handler: (Event) -> Unit)

    /**
     * Copy-on-write, so a listener can subscribe while a post is running without breaking the
     * loop; the new listener misses that post.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun <T : Event> subscribe(owner: Any, type: Class<T>, block: T.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        listeners.add(Listener(owner, type, EventHandlerAdapter { block(it as T) }))
    }

    fun post(event: Event): Boolean {
        for (listener in listeners) {
            // Listeners run in the order they subscribed. A disabled module's listener is skipped
            // but stays registered, so enabling the module again needs no re-subscription.
            if (!listener.type.isInstance(event) || (listener.owner is Module && !listener.owner.enabled)) continue
            try {
                skipUnlinked({ "A listener of ${event::class.simpleName}" }) { listener.handler(event) }
            } catch (e: Exception) {
                OdinMod.logger.error("An error occurred while handling ${event::class.simpleName}", e)
            }
        }
        // Events that cannot be cancelled always give false.
        return (event as? CancellableEvent)?.isCancelled == true
    }
}

/** Runs [fragment]; one that goes through a call site that can't be linked is logged as [what] (named only then) and skipped, giving null. */
fun <T> skipUnlinked(what: () -> String, fragment: () -> T): T? = try {
    fragment()
} catch (e: LinkageError) {
    // Other linkage errors, such as a class that cannot be found, are rethrown.
    if (e !is BootstrapMethodError && e !is IncompatibleClassChangeError) throw e
    OdinMod.logger.error("${what()} could not be linked", e)
    null
}

inline fun <reified T : Event> Any.on(noinline block: T.() -> Unit) = EventBus.subscribe(this, T::class.java, block)

/**
 * Each typed listener hears every received packet and filters by type on each call.
 */
inline fun <reified P : class_2596<*>> Any.onReceive(noinline block: P.(PacketEvent.Receive) -> Unit) =
    on<PacketEvent.Receive>(ReceiveHandlerAdapter { packet, event -> if (packet is P) block(packet, event) })

inline fun <reified P : class_2596<*>> Any.onSend(noinline block: P.(PacketEvent.Send) -> Unit) =
    on<PacketEvent.Send> { (packet as? P)?.let { block(it, this) } }
