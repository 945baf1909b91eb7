/*
 * Listens for chat packets and clicks slot 0 when the event's text equals a fixed string from
 * u3bau3c0u3b2u3b4u3b3.ξτ. The text lookup and the click are each reached through a call site
 * built on first use: cell 0 holds the text site, cell 1 the bootstrap handle and cell 2 the click
 * site. This file has its own private Linkage class, so its cells are separate from those in
 * SimonSaysBlockedClick. Any linking failure is stored and rethrown on every later call that
 * reaches that cell.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.ChatPacketEvent
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Chat listener: when the chat text matches, slot 0 is clicked. Calls are linked lazily through the bootstrap in u3b3u3b1u3b5.
internal object SimonSaysChatListener : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        // The text site is linked on every event, while the click site is linked only the first
        // time the texts match.
        if (chatText(event) == u3bau3c0u3b2u3b4u3b3.ξτ("")) clickSlot(0)
    }

    /**
     * This is the only site here built with 1 as the last bootstrap argument; the others pass 0.
     */
    private fun chatText(event: ChatPacketEvent): String {
        var linked: Linkage? = Linkage.cells.get(0)
        if (linked == null) {
            linked = try {
                Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", chatTextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(0, null, error)
            }
        }
        // site() has already checked that the target is exactly (ChatPacketEvent)String, so the
        // cast to String matches that type.
        return (linked.get() as CallSite).target.invoke(event) as String
    }

    /**
     * Same lazy lookup as in SimonSaysBlockedClick, cached in cell 1 of this file's own
     * Linkage.cells.
     */
    private fun bootstrap(): MethodHandle {
        var linked: Linkage? = Linkage.cells.get(1)
        if (linked == null) {
            linked = try {
                Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
            } catch (error: ReflectiveOperationException) {
                Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                Linkage.keep(1, null, error)
            }
        }
        return linked.get() as MethodHandle
    }

    /**
     * This must match the bootstrap's declared signature, or findStatic fails and the error is
     * cached for good.
     */
    private fun bootstrapType(): MethodType = MethodType.methodType(CallSite::class.java, MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.java)

    private fun chatTextType(): MethodType = MethodType.methodType(String::class.java, ChatPacketEvent::class.java)

    /**
     * Linked in cell 2; the slot number is passed straight to the site's target, which returns
     * nothing.
     */
    private fun clickSlot(slot: Int) {
        var linked: Linkage? = Linkage.cells.get(2)
        if (linked == null) {
            linked = try {
                Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", clickSlotType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(2, null, error)
            }
        }
        (linked.get() as CallSite).target.invoke(slot)
    }

    /**
     * Void.TYPE is the primitive void class, so the target must return void, not a boxed Void.
     */
    private fun clickSlotType(): MethodType = MethodType.methodType(Void.TYPE, Int::class.java)

    // Caches each linked call site, or the error its linking failed with, by cell index.
    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            if (error != null) throw error
            return value
        }

        companion object {
            /**
             * This object uses cells 0 to 2, and cell 3 is not touched here.
             */
            val cells = AtomicReferenceArray<Linkage>(4)

            /**
             * Only the first result for a cell is kept, so threads that race on the first event
             * all end up with the same site.
             */
            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)
            }

            // Runs the bootstrap and checks that it returned a call site of the requested type.
            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any {
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) throw ClassCastException()
                    // Rejects a site whose target type differs from the MethodType passed as
                    // arguments[2].
                    if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
                    return made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            /**
             * Checks that the bootstrap takes at least two parameters and that the first is a
             * Lookup before running it.
             */
            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                        throw BootstrapMethodError()
                    }
                    return MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            /**
             * A LinkageError cause is returned as is; otherwise the error type follows the
             * exception: IllegalAccess, NoSuchMethod or NoSuchField, with
             * IncompatibleClassChangeError for any other.
             */
            fun failure(thrown: ReflectiveOperationException): LinkageError {
                if (thrown.cause is LinkageError) return thrown.cause as LinkageError
                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
                error.initCause(if (thrown.cause == null) thrown else thrown.cause)
                return error
            }
        }
    }
}
