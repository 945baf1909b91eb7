/*
 * On each server tick, reads a long from one call site, adds one, and passes the sum to a second
 * call site. Each call site is created the first time it is needed by calling a static bootstrap
 * method found on u3b3u3b1u3b5. The result, or the LinkageError raised while making it, is cached
 * in a slot of Linkage.cells: slot 1 holds the bootstrap handle and slots 2 and 3 hold the two
 * call sites. Later calls reuse the cached entry, so a failed link is never retried and its error
 * is rethrown on every tick.
 */
package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.TickEvent

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5

internal object SplitsManagerTickHandler : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        // site1 runs before site2, so the value read is the one written back plus one; a read of
        // 41 stores 42.
        site2(site1() + 1L)
    }

    private fun site1(): Long {
        // A null slot means this site has not been linked yet; two threads can both see null, but
        // keep lets only the first stored entry stand.
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            try {
                // If handle0 has cached a failure, its get throws that LinkageError here, and the
                // same error is then cached in slot 2.
                linked = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type2(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                linked = Linkage.keep(2, null, error)
            }
        }
        // invokeExact needs the target type to be exactly ()long; site already rejected any call
        // site whose target type differs from type2.
        return try {
            (linked!!.get() as CallSite).target.invokeExact() as Long
        } catch (thrown: Throwable) {
            // pass throws the original Throwable itself, so the throw here never runs and callers
            // see the error unwrapped.
            throw Linkage.pass(thrown)
        }
    }

    private fun type2(): MethodType =
        MethodType.methodType(java.lang.Long.TYPE, emptyArray<Class<*>>())

    private fun site2(p0: Long) {
        var linked = Linkage.cells.get(3)
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(handle0(), MethodHandles.lookup(), "", type3(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                linked = Linkage.keep(3, null, error)
            }
        }
        try {
            (linked!!.get() as CallSite).target.invokeExact(p0)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * This type takes one primitive long and returns nothing, matching the argument passed by
     * invoke.
     */
    private fun type3(): MethodType =
        MethodType.methodType(java.lang.Void.TYPE, java.lang.Long.TYPE)

    /**
     * The bootstrap handle is resolved once and shared by both call sites through slot 1.
     */
    private fun handle0(): MethodHandle {
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            linked = try {
                Linkage.keep(
                    1,
                    MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", type0()),
                    null
                )
            } catch (error: ReflectiveOperationException) {
                // Reflective lookup exceptions are converted to a LinkageError so they can be
                // cached like any other link failure.
                Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                Linkage.keep(1, null, error)
            }
        }
        return linked.get() as MethodHandle
    }

    private fun type0(): MethodType =
        MethodType.methodType(
            CallSite::class.java,
            MethodHandles.Lookup::class.java,
            String::class.java,
            MethodType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE
        )

    // Caches each linked call site, or the error raised while linking it.
    private class Linkage(
        val value: Any?,
        val error: LinkageError?,
    ) {
        // A cached error is thrown again on every call, so one failed link fails every later use
        // of that slot.
        fun get(): Any? {
            if (error != null) {
                throw error
            }
            return value
        }

        companion object {
            val cells = AtomicReferenceArray<Linkage?>(4)

            /**
             * The first entry stored in a slot wins; a thread that loses the race gets the
             * winner's entry, even if its own attempt had a different outcome.
             */
            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)!!
            }

            /**
             * arguments[2] is the MethodType the caller expects; a bootstrap result that is not a
             * CallSite, or whose target type differs, is rejected. Errors pass through unchanged,
             * and any other Throwable is wrapped in BootstrapMethodError.
             */
            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? =
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    when {
                        made !is CallSite -> throw ClassCastException()
                        made.target.type() != arguments[2] -> throw WrongMethodTypeException()
                        else -> made
                    }
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? =
                try {
                    when {
                        bootstrap.type().parameterCount() < 2 ||
                            bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java ->
                            throw BootstrapMethodError()
                        else -> MethodHandles.identity(arguments[2] as Class<*>)
                            .invoke(bootstrap.invokeWithArguments(*arguments))
                    }
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }

            /**
             * A LinkageError cause is returned as it is. Otherwise, for example, a
             * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same
             * message, and the exception itself becomes its cause.
             */
            fun failure(thrown: ReflectiveOperationException): LinkageError {
                val cause = thrown.cause
                if (cause is LinkageError) {
                    return cause
                }
                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) {
                    error = IllegalAccessError(thrown.message)
                }
                if (thrown is NoSuchMethodException) {
                    error = NoSuchMethodError(thrown.message)
                }
                if (thrown is NoSuchFieldException) {
                    error = NoSuchFieldError(thrown.message)
                }
                return (
                    error.initCause(if (thrown.cause == null) {
                        thrown
                    } else {
                        thrown.cause
                    })
                ) as LinkageError
            }

            /**
             * The RuntimeException return type is never produced; it only lets callers write throw
             * pass(...) for a Throwable of any kind.
             */
            fun pass(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }
}
