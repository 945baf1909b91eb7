/*
 * Reports WardrobeKeybinds' advanced flag as a no-argument boolean check, reading it through a
 * method-handle call site that is linked lazily instead of by a direct call. invoke hands the
 * WardrobeKeybinds object to site1. On first use, site1 gets a bootstrap handle from handle0 (a
 * static method on u3b3u3b1u3b5 found by name and type0), runs it through Linkage.site, and caches
 * the CallSite in slot 2 of Linkage.cells, while the bootstrap handle sits in slot 1. Failures are
 * cached as LinkageErrors that Linkage.get rethrows on every later call, so a failed link is never
 * retried.
 */
package com.gartano.odin.features.impl.skyblock

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5

/**
 * As a () -> Boolean object it fits anywhere a parameterless boolean check is expected; each call
 * reads the flag again, so the result follows changes in WardrobeKeybinds.
 */
object WardrobeKeybindsNextPageCondition : () -> Boolean {
    override fun invoke(): Boolean {
        return site1(WardrobeKeybinds)
    }

    private fun handle0(): MethodHandle {
        // Slot 1 holds either the bootstrap handle or the error from looking it up; null means no
        // attempt has been stored yet.
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "\u03b7\u03b5\u03b5", type0()), null)
            } catch (error: ReflectiveOperationException) {
                // failure turns the checked reflective exception into the matching LinkageError,
                // so get later throws an Error.
                linked = Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                linked = Linkage.keep(1, null, error)
            }
        }
        // If another thread stored first, keep returns that thread's entry, so all callers share
        // one handle or one error.
        return linked!!.get() as MethodHandle
    }

    private fun type0(): MethodType {
        // The bootstrap signature is lookup, name, type, three strings and an int, returning
        // CallSite; findStatic throws NoSuchMethodException if no static method has exactly this
        // type.
        val parameters = arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.java)
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    // Reads WardrobeKeybinds' private advanced flag through its synthetic accessor.
    private fun site1(p0: WardrobeKeybinds): Boolean {
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            try {
                // site only returns a CallSite whose target type equals type2,
                // (WardrobeKeybinds)boolean; a bootstrap error is stored in slot 2 by the catch
                // below.
                linked = Linkage.keep(2,
                        Linkage.site(handle0(), MethodHandles.lookup(), "access\$getAdvanced", type2(),
                        "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5e8\ub5f0\ub5e2\ub5f9\ub5f7\ub5f4\ub5f8\ub5f0\ub5b4\ub5cc\ub5fa\ub5e9\ub5ff\ub5e9\ub5f4\ub5f9\ub5fe\ub5d0\ub5fe\ub5e2\ub5f9\ub5f2\ub5f5\ub5ff\ub5e8",
                        "\ub5fa\ub5f8\ub5f8\ub5fe\ub5e8\ub5e8\ub5bf\ub5fc\ub5fe\ub5ef\ub5da\ub5ff\ub5ed\ub5fa\ub5f5\ub5f8\ub5fe\ub5ff",
                        "\ub5b3\ub5d7\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5e8\ub5f0\ub5e2\ub5f9\ub5f7\ub5f4\ub5f8\ub5f0\ub5b4\ub5cc\ub5fa\ub5e9\ub5ff\ub5e9\ub5f4\ub5f9\ub5fe\ub5d0\ub5fe\ub5e2\ub5f9\ub5f2\ub5f5\ub5ff\ub5e8\ub5a0\ub5b2\ub5c1",
                        0), null)
            } catch (error: LinkageError) {
                linked = Linkage.keep(2, null, error)
            }
        }
        try {
            // invokeExact requires the exact type (WardrobeKeybinds)boolean, which the Boolean
            // cast matches.
            return (linked!!.get() as CallSite).target.invokeExact(p0) as Boolean
        } catch (thrown: Throwable) {
            // pass rethrows the original throwable unchanged; its RuntimeException return type
            // only lets this line be written as a throw.
            throw Linkage.pass(thrown)
        }
    }

    private fun type2(): MethodType {
        val parameters = arrayOf<Class<*>>(WardrobeKeybinds::class.java)
        // Boolean::class.java is the primitive boolean class, matching the accessor's return type.
        return MethodType.methodType(Boolean::class.java, parameters)
    }

    /**
     * Holds the outcome of one linking attempt: a value, or the error that replaces it.
     */
    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            if (error != null) {
                throw error
            }
            return value
        }

        companion object {
            val cells = AtomicReferenceArray<Linkage?>(3)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage? {
                // compareAndSet fills only an empty slot, so the first result stored wins and
                // later ones are discarded.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) {
                        throw ClassCastException()
                    }
                    // arguments[2] is the requested MethodType, since arguments[0] is the lookup
                    // and arguments[1] the name.
                    if (made.target.type() != arguments[2]) {
                        throw WrongMethodTypeException()
                    }
                    return made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    // Needs a bootstrap taking at least two parameters with a Lookup first; its
                    // result goes through an identity handle for the class in arguments[2], which
                    // casts it to that class.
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

            fun failure(thrown: ReflectiveOperationException): LinkageError {
                // A LinkageError already carried as the cause is returned as it is.
                if (thrown.cause is LinkageError) {
                    return thrown.cause as LinkageError
                }
                // Example: NoSuchMethodException becomes NoSuchMethodError with the same message;
                // an unlisted kind stays IncompatibleClassChangeError.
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
                // The cause is the exception's own cause when there is one, otherwise the
                // exception itself.
                error.initCause(if (thrown.cause == null) thrown else thrown.cause)
                return error
            }

            fun pass(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }
}
