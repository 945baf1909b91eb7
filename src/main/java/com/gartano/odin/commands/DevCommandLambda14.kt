/*
 * Runs a command action that hands the greedy argument text, then a second message, to two call
 * sites that are linked at run time. Each site is resolved lazily through a shared bootstrap
 * method handle and stored in a slot of Linkage.cells, so linking happens once and later calls
 * reuse the stored CallSite. Cell 0 holds the text site, cell 1 the bootstrap handle and cell 2
 * the message site, and both sites call handle0 before they link. A failed link is stored as its
 * error and rethrown on each later call instead of being retried.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.utils.GreedyString
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2583
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

internal object DevCommandLambda14 : Function1<GreedyString, Unit> {
    override operator fun invoke(greedyString: GreedyString) {
        // Only the string inside the greedy argument is passed on, matching the single String
        // parameter that type1 declares.
        site0(greedyString.string)
        site1(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }

    // Holds either the linked value or the linkage error of one call site cell.
    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            if (error != null) throw error
            return value
        }
        companion object {
            val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray(4)
            /**
             * The first writer wins: compareAndSet fills only an empty cell and the read-back
             * returns whatever is stored, so threads racing to link all use the same value or
             * error.
             */
            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage? {
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)
            }
            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? = try {
                val made: Any? = bootstrap.invokeWithArguments(*arguments)
                if (!(made is CallSite)) {
                    throw ClassCastException()
                }
                // The produced site's target type must equal the MethodType given as the third
                // argument, or invoking it with the declared parameters would fail.
                if (!made.target.type().equals(arguments[2])) {
                    throw WrongMethodTypeException()
                }
                made
            } catch (error: Error) {
                throw error
            } catch (thrown: Throwable) {
                throw BootstrapMethodError(thrown)
            }
            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? = try {
                if (bootstrap.type().parameterCount() < 2 || !bootstrap.type().parameterType(0).equals(MethodHandles.Lookup::class.java)) {
                    throw BootstrapMethodError()
                }
                MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
            } catch (error: Error) {
                throw error
            } catch (thrown: Throwable) {
                throw BootstrapMethodError(thrown)
            }
            fun failure(thrown: ReflectiveOperationException): LinkageError {
                // An underlying LinkageError is reused as is; otherwise the reflective exception
                // maps to the matching error type, with IncompatibleClassChangeError as the
                // fallback.
                if (thrown.cause is LinkageError) return thrown.cause as LinkageError
                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
                error.initCause(if (thrown.cause != null) thrown.cause else thrown)
                return error
            }
            /**
             * Rethrows its argument unchanged; the declared return type only lets callers write
             * throw Linkage.pass(...).
             */
            fun pass(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }

    // Links the call site on first use, then calls through it.
    private fun site0(text: String) {
        var linked: Linkage? = Linkage.cells.get(0)
        if (linked == null) linked = try {
            Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(0, null, error)
        }
        try {
            (linked!!.get() as CallSite).target.invoke(text)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }
    private fun handle0() = run {
        var linked: Linkage? = Linkage.cells.get(1)
        if (linked == null) linked = try {
            Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", type0()), null)
        } catch (error: ReflectiveOperationException) {
            Linkage.keep(1, null, Linkage.failure(error))
        } catch (error: LinkageError) {
            Linkage.keep(1, null, error)
        }
        linked!!.get() as MethodHandle
    }
    private fun type0() = MethodType.methodType(CallSite::class.java, arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.java))
    private fun type1() = MethodType.methodType(java.lang.Void.TYPE, arrayOf<Class<*>>(String::class.java))
    /**
     * The defaults fill the trailing parameters, so the call from invoke passes one message with
     * prefix null, style null, mask 6 and marker null; all five go to a target typed by type2.
     */
    private fun site1(message: Any?, prefix: String? = null, style: class_2583? = null, mask: Int = 6, marker: Any? = null) {
        var linked: Linkage? = Linkage.cells.get(2)
        if (linked == null) linked = try {
            Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type2(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(2, null, error)
        }
        try {
            (linked!!.get() as CallSite).target.invoke(message, prefix, style, mask, marker)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }
    private fun type2() = MethodType.methodType(java.lang.Void.TYPE, arrayOf<Class<*>>(Any::class.java, String::class.java, class_2583::class.java, Int::class.java, Any::class.java))
}
