/*
 * Turns an optional amount into a call made through a dynamically linked call site. invoke fills
 * in a default amount and fixed arguments, then sendCommand links the site on first use by running
 * the static bootstrap handle from bootstrap(). The handle, the site, or the LinkageError raised
 * while making either is cached in Linkage.cells, so each is built at most once and later calls
 * reuse it or rethrow the stored error.
 */
package com.gartano.odin.commands

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MainCommandAmountHandler : (Int?) -> Unit {
    override fun invoke(amount: Int?) {
        // A null amount becomes 64, so invoke(null) sends 64 and invoke(5) sends 5; the two xor
        // constants differ, so their xor is nonzero and message is always true.
        sendCommand(
            amount ?: 64,
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            message = (0xb7c6a049L xor 0xb7c6a048L) != 0L,
        )
    }

    // Links the call site once through the bootstrap handle, then invokes its target.
    private fun sendCommand(amount: Int, symbol: String, command: String, message: Boolean) {
        var linked = Linkage.cells[2]
        if (linked == null) {
            linked = try {
                // Cell 2 holds the call site, and the MethodType passed third must equal the
                // site's target type, which site enforces.
                Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", sendCommandType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                // A failed link is cached as well, so later calls rethrow that error instead of
                // retrying.
                Linkage.keep(2, null, error)
            }
        }
        try {
            (linked!!.get() as CallSite).target.invokeWithArguments(amount, symbol, command, message)
        } catch (thrown: Throwable) {
            // Rethrows whatever the target threw, checked or not, without wrapping.
            Linkage.pass<Throwable>(thrown)
        }
    }

    private fun bootstrap(): MethodHandle {
        var linked = Linkage.cells[1]
        if (linked == null) {
            linked = try {
                Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
            } catch (error: ReflectiveOperationException) {
                // Reflective lookup failures become the matching LinkageError via failure before
                // being cached in cell 1.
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

    private fun sendCommandType(): MethodType = MethodType.methodType(
        Void.TYPE,
        arrayOf<Class<*>>(Int::class.java, String::class.java, String::class.java, Boolean::class.java),
    )

    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            if (error != null) throw error
            return value
        }

        companion object {
            val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray(3)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage? {
                // Only the first entry stored in a cell is kept; a thread losing the race gets the
                // winner's entry back, so the callers' !! cannot fail.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells[cell]
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    val made  = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) throw ClassCastException()
                    // arguments[2] is the requested MethodType; a site with a different target
                    // type is rejected.
                    if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
                    return made
                } catch (error: Error) {
                    // Errors pass through unchanged; any other throwable is wrapped in
                    // BootstrapMethodError.
                    throw error
                } catch (error: Throwable) {
                    throw BootstrapMethodError(error)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    // Requires a Lookup as first parameter, then casts the bootstrap's result to
                    // the Class given as arguments[2] through an identity handle.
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
                // A LinkageError cause is returned as is; otherwise each reflective exception maps
                // to its Error counterpart, anything else to IncompatibleClassChangeError, with
                // the original kept as cause.
                if (error.cause is LinkageError) return error.cause as LinkageError
                var result: LinkageError = IncompatibleClassChangeError(error.message)
                if (error is IllegalAccessException) result = IllegalAccessError(error.message)
                if (error is NoSuchMethodException) result = NoSuchMethodError(error.message)
                if (error is NoSuchFieldException) result = NoSuchFieldError(error.message)
                return result.apply { initCause(error.cause ?: error) }
            }

            fun <T : Throwable> pass(error: Throwable): Nothing {
                // T is erased, so the cast checks nothing and any throwable is rethrown unchanged.
                throw error as T
            }
        }
    }
}
