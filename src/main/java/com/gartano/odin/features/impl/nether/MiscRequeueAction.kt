/*
 * Routes both entry points of this no-argument callable through lazily linked call sites instead
 * of direct calls. invoke passes the object itself to the site in cell 2, and run passes the
 * String from u3bau3c0u3b2u3b4u3b3.ξτ to the site in cell 0. Both sites are built by the same
 * bootstrap handle in cell 1, which is found as a static method on u3b3u3b1u3b5. Each cell of the
 * shared array is set once, to either the linked value or the LinkageError that linking raised, so
 * a failed link is rethrown on every later call and never retried.
 */
package com.gartano.odin.features.impl.nether

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MiscRequeueAction : () -> Unit {
    override operator fun invoke() {
        site1(this)
    }

    fun run() {
        site0(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }

    // Each call site is bootstrapped once and cached in its own cell.
    private fun site0(text: String) {
        // A null cell means linking has not happened yet, so the bootstrap runs here; the call
        // site it returns, or the error it throws, is stored for every later call.
        var linked = Linkage.cells.get(0)
        if (linked == null) {
            linked = try {
                // The third argument, type1, is (String) -> void; site compares it with the
                // returned target's type, so the target must take exactly one String and return
                // nothing.
                Linkage.keep(0,
                    Linkage.site(handle0(), MethodHandles.lookup(), "", type1(),
                        "",
                        "",
                        "",
                        0), null)
            } catch (error: LinkageError) {
                // Caching the error makes later calls throw it from get instead of running the
                // bootstrap again.
                Linkage.keep(0, null, error)
            }
        }
        (linked.get() as CallSite).target.invoke(text)
    }

    private fun handle0(): MethodHandle {
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            linked = try {
                Linkage.keep(1,
                    MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", type0()), null)
            } catch (error: ReflectiveOperationException) {
                // failure turns the reflective exception from findStatic into a LinkageError, so
                // it can be cached and rethrown like one raised directly.
                Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                Linkage.keep(1, null, error)
            }
        }
        return linked.get() as MethodHandle
    }

    private fun type0(): MethodType {
        val parameters = arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.java)
        // findStatic needs an exact match: a static method taking a lookup, a String, a
        // MethodType, three Strings and an int, and returning a CallSite.
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    private fun type1(): MethodType {
        val parameters = arrayOf<Class<*>>(String::class.java)
        return MethodType.methodType(Void.TYPE, parameters)
    }

    private fun site1(lambda: MiscRequeueAction) {
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            linked = try {
                // This works like site0, but type2 makes the target take this object and return
                // nothing, and the final int argument is 1 rather than 0.
                Linkage.keep(2,
                    Linkage.site(handle0(), MethodHandles.lookup(), "", type2(),
                        "",
                        "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(2, null, error)
            }
        }
        (linked.get() as CallSite).target.invoke(lambda)
    }

    private fun type2(): MethodType {
        val parameters = arrayOf<Class<*>>(MiscRequeueAction::class.java)
        return MethodType.methodType(Void.TYPE, parameters)
    }

    /**
     * A cell's outcome never changes once set: get returns the stored value, or rethrows the
     * stored error.
     */
    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            if (error != null) {
                throw error
            }
            return value
        }

        companion object {
            val cells = AtomicReferenceArray<Linkage>(3)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                // Only the first thread to fill the cell succeeds; a thread that loses the race
                // reads the winner's entry, so all callers share one result.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any {
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) {
                        throw ClassCastException()
                    }
                    // The callers place the expected MethodType at index 2, after the lookup and
                    // the name, so a target of any other type is rejected.
                    if (made.target.type() != arguments[2]) {
                        throw WrongMethodTypeException()
                    }
                    return made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    // Errors pass through unchanged. ClassCastException and
                    // WrongMethodTypeException are not Errors, so they are wrapped here in
                    // BootstrapMethodError, which is a LinkageError the callers cache.
                    throw BootstrapMethodError(thrown)
                }
            }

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
             * A LinkageError cause is returned as is. Otherwise the exception maps to
             * IllegalAccessError, NoSuchMethodError or NoSuchFieldError, and anything else becomes
             * IncompatibleClassChangeError.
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
                // The new error's cause is the exception's own cause when it has one, and the
                // exception itself otherwise.
                error.initCause(thrown.cause ?: thrown)
                return error
            }
        }
    }
}
