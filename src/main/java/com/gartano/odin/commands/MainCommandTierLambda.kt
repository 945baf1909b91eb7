/*
 * Prints one line per KuudraTier value, starting with the result of u3bau3c0u3b2u3b4u3b3.ξτ and
 * ending with a name for the tier; both the name and the printing come from call sites linked at
 * run time. The bootstrap handle, found once on u3b3u3b1u3b5, sits in cell 1 of this object's own
 * Linkage.cells, the tier-name site in cell 2 and the print site in cell 3. Each cell is filled
 * once and then returns the linked object or rethrows the error that linking raised.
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

internal object MainCommandTierLambda : Function1<KuudraTier, Unit> {
    override fun invoke(tier: KuudraTier) {
        printLine("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${tierName(tier)}")
    }

    /**
     * Reuses cell 1 when it is set; otherwise looks the bootstrap up once. A
     * ReflectiveOperationException is mapped to a LinkageError so the failure can be stored and
     * rethrown like any other.
     */
    private fun bootstrapHandle(): MethodHandle {
        val cell = Linkage.cells[1]
        return (cell
            ?: try {
                Linkage.keep(
                    1,
                    MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()),
                    null
                )
            } catch (exception: ReflectiveOperationException) {
                Linkage.keep(1, null, Linkage.failure(exception))
            } catch (error: LinkageError) {
                Linkage.keep(1, null, error)
            }).get() as MethodHandle
    }

    /**
     * findStatic needs this exact shape: a Lookup, a name, the site's MethodType, three strings
     * and an int flag, returning a CallSite.
     */
    private fun bootstrapType(): MethodType =
        MethodType.methodType(
            CallSite::class.java,
            MethodHandles.Lookup::class.java,
            String::class.java,
            MethodType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType
        )

    // Links the call site of the given cell once through the bootstrap and keeps it, or the linkage error.
    private fun linkedSite(index: Int, type: MethodType, flag: Int): CallSite {
        val cell = Linkage.cells[index]
        return (cell
            ?: try {
                Linkage.keep(
                    index,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type, "", "", "", flag),
                    null
                )
            } catch (error: LinkageError) {
                Linkage.keep(index, null, error)
            }).get() as CallSite
    }

    /**
     * Flag 1 is the bootstrap's last argument, and invokeExact relies on site() having checked
     * that the target type equals tierNameType().
     */
    private fun tierName(tier: KuudraTier): String =
        linkedSite(2, tierNameType(), 1).target.invokeExact(tier) as String

    private fun tierNameType(): MethodType = MethodType.methodType(String::class.java, KuudraTier::class.java)

    private fun printLine(message: String) {
        // invoke, unlike invokeExact, lets the call be adapted to the target's type.
        linkedSite(3, printLineType(), 0).target.invoke(message)
    }

    private fun printLineType(): MethodType = MethodType.methodType(Void.TYPE, String::class.java)

    private class Linkage private constructor(
        private val value: Any?,
        private val error: LinkageError?,
    ) {
        // Throws the stored error whenever one is set, so a site that failed to link never runs
        // the bootstrap again.
        fun get(): Any? {
            if (error != null) {
                throw error
            }
            return value
        }

        companion object {
            val cells = AtomicReferenceArray<Linkage>(4)

            fun keep(index: Int, value: Any?, error: LinkageError?): Linkage {
                // The slot changes only from null, so a second result from a racing thread is
                // discarded and every caller gets the first stored Linkage.
                cells.compareAndSet(index, null, Linkage(value, error))
                return cells.get(index)
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any {
                try {
                    // The bootstrap receives the Lookup, name, type, three strings and flag in
                    // that order, which is why arguments[2] is the expected type checked below.
                    val result = bootstrap.invokeWithArguments(*arguments)
                    if (result !is CallSite) {
                        throw ClassCastException()
                    }
                    if (result.target.type() != arguments[2]) {
                        throw WrongMethodTypeException()
                    }
                    return result
                } catch (error: Error) {
                    // Errors, including LinkageErrors, are passed on unchanged; everything else is
                    // wrapped in BootstrapMethodError.
                    throw error
                } catch (throwable: Throwable) {
                    throw BootstrapMethodError(throwable)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java
                    ) {
                        throw BootstrapMethodError()
                    }
                    return MethodHandles.identity(arguments[2] as Class<*>).invoke(
                        bootstrap.invokeWithArguments(*arguments)
                    )
                } catch (error: Error) {
                    throw error
                } catch (throwable: Throwable) {
                    throw BootstrapMethodError(throwable)
                }
            }

            /**
             * Example: an IllegalAccessException whose cause is null yields an IllegalAccessError
             * with the same message and that exception as its cause. A cause that is already a
             * LinkageError is returned instead.
             */
            fun failure(exception: ReflectiveOperationException): LinkageError {
                val nested = exception.cause
                if (nested is LinkageError) {
                    return nested
                }
                var linkage: LinkageError = IncompatibleClassChangeError(exception.message)
                if (exception is IllegalAccessException) {
                    linkage = IllegalAccessError(exception.message)
                }
                if (exception is NoSuchMethodException) {
                    linkage = NoSuchMethodError(exception.message)
                }
                if (exception is NoSuchFieldException) {
                    linkage = NoSuchFieldError(exception.message)
                }
                linkage.initCause(nested ?: exception)
                return linkage
            }
        }
    }
}
