/*
 * Builds a text line and hands it to a printing call, both reached through dynamically linked call
 * sites. invoke joins the text returned by messageText with either a prefixed user string or a
 * fixed fallback, then passes the result to printMessage. Each of the two sites, and the bootstrap
 * handle they share, is created on first use and cached in its own slot of Linkage.cells together
 * with any LinkageError, so linking runs once and a failure is rethrown on every later call.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.utils.GreedyString

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MainCommandMessageHandler : (GreedyString?) -> Unit {
    override fun invoke(message: GreedyString?) {
        printMessage(
            messageText() + (message?.string?.let { u3bau3c0u3b2u3b4u3b3.ξτ("") + it } ?: u3bau3c0u3b2u3b4u3b3.ξτ(""))
        )
    }

    // Links the call site once through the bootstrap handle, then invokes its target.
    private fun messageText(): String {
        var linked = Linkage.cells[2]
        if (linked == null) {
            linked = try {
                // Cell 2 caches the text site, whose target must take no arguments and return
                // String.
                Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", messageTextType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                // Storing the error means a broken link fails the same way on each call without
                // re-running the bootstrap.
                Linkage.keep(2, null, error)
            }
        }
        return try {
            (linked!!.get() as CallSite).target.invokeWithArguments() as String
        } catch (thrown: Throwable) {
            // The target's exception propagates as is, checked exceptions included.
            Linkage.pass<Throwable>(thrown)
        }
    }

    private fun printMessage(message: Any) {
        var linked = Linkage.cells[3]
        if (linked == null) {
            linked = try {
                // Cell 3 caches the printing site, typed to accept one Object and return nothing.
                Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", printMessageType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(3, null, error)
            }
        }
        try {
            (linked!!.get() as CallSite).target.invokeWithArguments(message)
        } catch (thrown: Throwable) {
            Linkage.pass<Throwable>(thrown)
        }
    }

    private fun bootstrap(): MethodHandle {
        var linked = Linkage.cells[1]
        if (linked == null) {
            linked = try {
                // Cell 1 caches the bootstrap handle reused by both sites; the lookup needs a
                // static method whose type equals bootstrapType.
                Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
            } catch (error: ReflectiveOperationException) {
                // Lookup exceptions are turned into LinkageErrors so they fit the cached error
                // slot.
                Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                Linkage.keep(1, null, error)
            }
        }
        return linked!!.get() as MethodHandle
    }

    private fun bootstrapType(): MethodType = MethodType.methodType(
        CallSite::class.java,
        arrayOf<Class<*>>(
            MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.java,
        ),
    )

    private fun messageTextType(): MethodType = MethodType.methodType(String::class.java, arrayOf<Class<*>>())

    private fun printMessageType(): MethodType = MethodType.methodType(Void.TYPE, arrayOf<Class<*>>(Any::class.java))

    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            if (error != null) throw error
            return value
        }

        companion object {
            /**
             * Four slots: 1 for the bootstrap handle, 2 and 3 for the two call sites.
             */
            val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray(4)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage? {
                // compareAndSet from null lets only the first result win, so concurrent first
                // calls end up sharing one entry.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells[cell]
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    val made  = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) throw ClassCastException()
                    // The third argument is the expected MethodType, compared with the produced
                    // site's target type.
                    if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
                    return made
                } catch (error: Error) {
                    // Errors keep their type; other throwables are wrapped in
                    // BootstrapMethodError.
                    throw error
                } catch (error: Throwable) {
                    throw BootstrapMethodError(error)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                        throw BootstrapMethodError()
                    }
                    return MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (error: Throwable) {
                    throw BootstrapMethodError(error)
                }
            }

            fun failure(error: ReflectiveOperationException): LinkageError {
                // Maps IllegalAccessException, NoSuchMethodException and NoSuchFieldException to
                // their Error forms and anything else to IncompatibleClassChangeError.
                if (error.cause is LinkageError) return error.cause as LinkageError
                var result: LinkageError = IncompatibleClassChangeError(error.message)
                if (error is IllegalAccessException) result = IllegalAccessError(error.message)
                if (error is NoSuchMethodException) result = NoSuchMethodError(error.message)
                if (error is NoSuchFieldException) result = NoSuchFieldError(error.message)
                return result.apply { initCause(error.cause ?: error) }
            }

            fun <T : Throwable> pass(error: Throwable): Nothing {
                // The erased cast lets any throwable leave without being declared or wrapped.
                throw error as T
            }
        }
    }
}
