package com.gartano.odin.features.impl.boss

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5

internal object `TerminalSolver$melodyBackgroundColor$2` : () -> Any? {
    override fun invoke(): Any? = invokeSite(this)

    /**
     * && short-circuits, so cell 2 is resolved only once showColors is true. While it is false,
     * cancelMelodySolver is never looked up. The result is never null despite the Boolean? type.
     */
    fun invoke_2(): Boolean? = showColorsSite(TerminalSolver) && !cancelMelodySolverSite(TerminalSolver)

    // Holds either a resolved value or the linkage error raised while resolving it.
    private class Linkage private constructor(
        private val value: Any?,
        private val error: LinkageError?,
    ) {
        // Rethrows the stored error on every call. Otherwise returns the value, which may be null.
        fun get(): Any? = error?.let { throw it } ?: value

        companion object {
            /**
             * One cell per cached item, at indexes 0 to 3. The size must cover the highest index
             * used.
             */
            val cells = AtomicReferenceArray<Linkage>(4)

            fun keep(
                cell: Int,
                value: Any?,
                error: LinkageError?,
            ): Linkage {
                // Only the first writer for a cell wins. A thread that loses the race drops its
                // own result and returns the stored one, so every caller sees one value or one
                // error.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)!!
            }

            @JvmStatic fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) throw ClassCastException()
                    // arguments[2] is the requested MethodType. The target must match it exactly
                    // because callers invoke it with invokeExact at that type.
                    if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
                    return made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    // Non-Error throwables are wrapped in BootstrapMethodError, a LinkageError, so
                    // the caller's catch stores them in the cell.
                    throw BootstrapMethodError(thrown)
                }
            }

            @JvmStatic private fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java
                    ) throw BootstrapMethodError()
                    return MethodHandles.identity(arguments[2] as Class<*>)
                        .invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun failure(thrown: ReflectiveOperationException): LinkageError {
                thrown.cause.let {
                    // A LinkageError already carried as the cause is returned as is rather than
                    // wrapped again.
                    if (it is LinkageError) return it
                }
                // This is the default for other reflective failures. The checks below swap in the
                // matching error, for example IllegalAccessException becomes IllegalAccessError.
                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
                error.initCause(thrown.cause ?: thrown)
                return error
            }

            /**
             * Declared as Nothing so that "throw pass(...)" compiles. The throwable is rethrown
             * unchanged.
             */
            fun pass(thrown: Throwable): Nothing = throw thrown
        }
    }

    // Resolves the call site once and caches it in cell 0.
    private fun showColorsSite(solver: TerminalSolver): Boolean {
        var linked = Linkage.cells.get(0)
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "access\$getShowColors", settingType(),
                        "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5f9\ub5f4\ub5e8\ub5e8\ub5b4\ub5cf\ub5fe\ub5e9\ub5f6\ub5f2\ub5f5\ub5fa\ub5f7\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9",
                        "\ub5fa\ub5f8\ub5f8\ub5fe\ub5e8\ub5e8\ub5bf\ub5fc\ub5fe\ub5ef\ub5c8\ub5f3\ub5f4\ub5ec\ub5d8\ub5f4\ub5f7\ub5f4\ub5e9\ub5e8",
                        "\ub5b3\ub5d7\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5f9\ub5f4\ub5e8\ub5e8\ub5b4\ub5cf\ub5fe\ub5e9\ub5f6\ub5f2\ub5f5\ub5fa\ub5f7\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9\ub5a0\ub5b2\ub5c1",
                        0), null)
            } catch (error: LinkageError) {
                // Failures are cached too, so this cell rethrows the same error on every later
                // call instead of retrying. Errors that are not LinkageError escape uncached, and
                // the next call tries again.
                linked = Linkage.keep(0, null, error)
            }
        }
        try {
            // The cast fixes the invokeExact result as primitive boolean, matching settingType().
            // Any other type throws WrongMethodTypeException.
            return (linked.get() as CallSite).target.invokeExact(solver) as Boolean
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    // Looks up the shared bootstrap method once and caches it in cell 1.
    private fun bootstrapHandle(): MethodHandle {
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                    MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "\u03b7\u03b5\u03b5", bootstrapType()), null)
            } catch (error: ReflectiveOperationException) {
                // A failed lookup is cached in cell 1. It then also reaches all three sites, and
                // each site stores it in its own cell.
                linked = Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                linked = Linkage.keep(1, null, error)
            }
        }
        return linked.get() as MethodHandle
    }

    /**
     * Must equal the bootstrap's declared signature exactly: lookup, name, type, three strings and
     * an int, in the order each site call passes them.
     */
    private fun bootstrapType(): MethodType =
        MethodType.methodType(
            CallSite::class.java,
            arrayOf<Class<*>>(
                MethodHandles.Lookup::class.java,
                String::class.java,
                MethodType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
            ),
        )

    /**
     * Shared by both setting sites, so each target must take a TerminalSolver and return primitive
     * boolean.
     */
    private fun settingType(): MethodType =
        MethodType.methodType(
            Boolean::class.javaPrimitiveType!!,
            arrayOf<Class<*>>(TerminalSolver::class.java),
        )

    // Resolves the call site once and caches it in cell 2.
    private fun cancelMelodySolverSite(solver: TerminalSolver): Boolean {
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "access\$getCancelMelodySolver", settingType(),
                        "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5f9\ub5f4\ub5e8\ub5e8\ub5b4\ub5cf\ub5fe\ub5e9\ub5f6\ub5f2\ub5f5\ub5fa\ub5f7\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9",
                        "\ub5fa\ub5f8\ub5f8\ub5fe\ub5e8\ub5e8\ub5bf\ub5fc\ub5fe\ub5ef\ub5d8\ub5fa\ub5f5\ub5f8\ub5fe\ub5f7\ub5d6\ub5fe\ub5f7\ub5f4\ub5ff\ub5e2\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9",
                        "\ub5b3\ub5d7\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5f9\ub5f4\ub5e8\ub5e8\ub5b4\ub5cf\ub5fe\ub5e9\ub5f6\ub5f2\ub5f5\ub5fa\ub5f7\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9\ub5a0\ub5b2\ub5c1",
                        0), null)
            } catch (error: LinkageError) {
                linked = Linkage.keep(2, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(solver) as Boolean
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    // Resolves the call site once and caches it in cell 3.
    private fun invokeSite(receiver: `TerminalSolver$melodyBackgroundColor$2`): Boolean? {
        var linked = Linkage.cells.get(3)
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", invokeType(),
                        "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5f9\ub5f4\ub5e8\ub5e8\ub5b4\ub5cf\ub5fe\ub5e9\ub5f6\ub5f2\ub5f5\ub5fa\ub5f7\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9\ub5bf\ub5f6\ub5fe\ub5f7\ub5f4\ub5ff\ub5e2\ub5d9\ub5fa\ub5f8\ub5f0\ub5fc\ub5e9\ub5f4\ub5ee\ub5f5\ub5ff\ub5d8\ub5f4\ub5f7\ub5f4\ub5e9\ub5bf\ub5a9",
                        "\ub5f2\ub5f5\ub5ed\ub5f4\ub5f0\ub5fe",
                        "\ub5b3\ub5b2\ub5d7\ub5f1\ub5fa\ub5ed\ub5fa\ub5b4\ub5f7\ub5fa\ub5f5\ub5fc\ub5b4\ub5d9\ub5f4\ub5f4\ub5f7\ub5fe\ub5fa\ub5f5\ub5a0",
                        1), null)
            } catch (error: LinkageError) {
                linked = Linkage.keep(3, null, error)
            }
        }
        try {
            // Here the result type is Boolean?, matching invokeType() rather than settingType().
            return (linked.get() as CallSite).target.invokeExact(receiver) as Boolean?
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun invokeType(): MethodType =
        MethodType.methodType(
            Boolean::class.javaObjectType,
            arrayOf<Class<*>>(`TerminalSolver$melodyBackgroundColor$2`::class.java),
        )
}
