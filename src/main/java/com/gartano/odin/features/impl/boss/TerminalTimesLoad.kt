/*
 * Runs on each world load event and calls a two-argument setter on TerminalTimes with the value
 * true. The setter is reached through a call site made by a bootstrap method, not called directly.
 * The call site and the bootstrap handle are each resolved on first use and stored in their own
 * slot of Linkage.cells, slot 0 and slot 1, and later calls reuse them. A failed resolution stores
 * the error itself, so each later call rethrows it without linking again.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5

internal object TerminalTimesLoad : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        // The flag is true, since 56579 - 56578 is 1 and 1 != 0.
        callSetter(TerminalTimes, 56579 - 56578 != 0)
    }

    private fun callSetter(terminal: TerminalTimes, enabled: Boolean) {
        // A null slot 0 means no call has linked the setter's call site yet.
        var linked: Linkage? = Linkage.cells.get(0)
        if (linked == null) {
            try {
                // The lookup, name and expected MethodType come first, matching the first three
                // parameters of bootstrapType; site later checks the result's target type against
                // this third argument.
                linked = Linkage.keep(
                    0,
                    Linkage.site(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        /* name: */ "",
                        setterType(),
                        "",
                        "",
                        "",
                        0
                    ),
                    null
                )
            } catch (error: LinkageError) {
                // Storing the error makes every later call throw it from get() instead of retrying
                // the bootstrap.
                linked = Linkage.keep(0, null, error)
            }
        }
        // invokeExact needs the argument types to match setterType exactly, TerminalTimes and a
        // primitive boolean with no result; anything the target throws leaves unchanged through
        // pass.
        try {
            (linked!!.get() as CallSite).target.invokeExact(terminal, enabled)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Finds the static bootstrap method on u3b3u3b1u3b5 with the bootstrapType signature, then
     * caches either the handle or the failure in slot 1.
     */
    private fun bootstrapHandle(): MethodHandle {
        var linked: Linkage? = Linkage.cells.get(1)
        if (linked == null) {
            try {
                linked = Linkage.keep(
                    1,
                    MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, /* name: */ "", bootstrapType()),
                    null
                )
            } catch (error: ReflectiveOperationException) {
                linked = Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                linked = Linkage.keep(1, null, error)
            }
        }
        return linked!!.get() as MethodHandle
    }

    private fun bootstrapType(): MethodType {
        val parameters = arrayOf<Class<*>>(
            MethodHandles.Lookup::class.java,
            String::class.java,
            MethodType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
        )
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    private fun setterType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalTimes::class.java, Boolean::class.javaPrimitiveType!!)
        return MethodType.methodType(Void.TYPE, parameters)
    }

    // Holds a resolved link target, or the error raised while resolving it.
    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            if (error != null) throw error
            return value
        }

        companion object {
            val cells: AtomicReferenceArray<Linkage> = AtomicReferenceArray(3)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                // compareAndSet only fills an empty slot, so if two threads link at once the first
                // stored entry wins and the read below returns it to both.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any): Any {
                return try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    // The result is rejected if it is not a CallSite or its target type differs
                    // from the requested MethodType; Errors pass through and other throwables are
                    // wrapped in BootstrapMethodError.
                    if (made !is CallSite) throw ClassCastException()
                    if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
                    made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any): Any? {
                return try {
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                        throw BootstrapMethodError()
                    }
                    MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun failure(thrown: ReflectiveOperationException): LinkageError {
                // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError
                // caused by that exception, and a cause that already is a LinkageError is returned
                // as is.
                if (thrown.cause is LinkageError) return thrown.cause as LinkageError
                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
                error.initCause(thrown.cause ?: thrown)
                return error
            }

            fun pass(thrown: Throwable): RuntimeException {
                // Rethrows and never returns; the RuntimeException return type only lets callers
                // write throw pass(...).
                throw thrown
            }
        }
    }
}
