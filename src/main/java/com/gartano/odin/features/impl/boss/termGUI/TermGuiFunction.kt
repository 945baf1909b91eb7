/*
 * Wraps a bound reference over a TermGui receiver as a zero-argument function whose answer comes
 * from call sites returned by a static bootstrap method. invoke2 casts the receiver to TermGui and
 * passes it to a site that returns a primitive boolean; invoke passes the function object itself
 * to a second site that returns a boxed Boolean. Slot 1 of a three-slot atomic array holds the
 * bootstrap handle, which each site needs before it can be linked; slots 0 and 2 hold the two
 * sites. Each slot is filled once, with either a result or a LinkageError that every later call
 * rethrows.
 */
package com.gartano.odin.features.impl.boss.termGUI

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal class TermGuiFunction(receiver: Any?) : FunctionReferenceImpl(
    92497716 - 30509 xor 0x582F007,
    receiver,
    TermGui::class.java, u3bau3c0u3b2u3b4u3b3.ξτ(""), u3bau3c0u3b2u3b4u3b3.ξτ(""),
    0
), Function0<Any?> {

    /**
     * The cast throws ClassCastException when the receiver is null or not a TermGui; the declared
     * nullable result only widens the non-null boolean that checkReceiver returns.
     */
    fun invoke2(): Boolean? = this.checkReceiver(receiver as TermGui)

    override fun invoke(): Any? = this.checkBoxed(this)

    private fun checkReceiver(gui: TermGui): Boolean {
        // Slot 0 holds the site typed (TermGui) to boolean; an empty slot means no link has been
        // attempted yet.
        var linkage_cell = Linkage.cells.get(0)

        if (linkage_cell == null) {
            try {
                val bootstrap_method = bootstrapHandle()
                val lookup = MethodHandles.lookup()
                val invoker_type = checkType()

                // The trailing int 0 distinguishes this site from the one in slot 2, which passes
                // 1 along with a different invoker type.
                linkage_cell = Linkage.keep(
                    0,
                    Linkage.site(bootstrap_method, lookup, "", invoker_type, "", "", "", 0),
                    null
                )
            } catch (error: LinkageError) {
                // Caching the error means a failed link is not retried; each later call rethrows
                // it from get.
                linkage_cell = Linkage.keep(0, null, error)
            }
        }

        try {
            // The cast to primitive Boolean matches checkType's boolean result, which invokeExact
            // requires exactly.
            return (linkage_cell!!.get() as CallSite).target.invokeExact(gui) as Boolean
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun bootstrapHandle(): MethodHandle {
        var linkage_cell = Linkage.cells.get(1)

        if (linkage_cell == null) {
            try {
                val lookup = MethodHandles.lookup()
                val descriptor = bootstrapType()

                // The target is a static method with an empty name on the bootstrap class, looked
                // up with the descriptor from bootstrapType.
                linkage_cell = Linkage.keep(1, lookup.findStatic(u3b3u3b1u3b5::class.java, "", descriptor), null)
            } catch (reflection_error: ReflectiveOperationException) {
                // failure maps the reflective exception to the matching LinkageError so it can be
                // stored like any other link failure.
                linkage_cell = Linkage.keep(1, null, Linkage.failure(reflection_error))
            } catch (error: LinkageError) {
                linkage_cell = Linkage.keep(1, null, error)
            }
        }

        return linkage_cell!!.get() as MethodHandle
    }

    private fun bootstrapType(): MethodType {
        // These seven parameter types must line up with the lookup, String, MethodType, three
        // Strings and int passed to each site call.
        val types = arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.java)
        return MethodType.methodType(CallSite::class.java, types.asList())
    }

    private fun checkType(): MethodType {
        val types = arrayOf<Class<*>>(TermGui::class.java)
        return MethodType.methodType(Boolean::class.java, types.asList())
    }

    private fun checkBoxed(function: TermGuiFunction): Boolean? {
        var linkage_cell = Linkage.cells.get(2)

        if (linkage_cell == null) {
            try {
                val bootstrap_method = bootstrapHandle()
                val lookup = MethodHandles.lookup()
                val invoker_type = checkBoxedType()

                linkage_cell = Linkage.keep(
                    2,
                    Linkage.site(bootstrap_method, lookup, "", invoker_type, "", "", "", 1),
                    null
                )
            } catch (error: LinkageError) {
                linkage_cell = Linkage.keep(2, null, error)
            }
        }

        try {
            // The nullable Boolean cast matches the boxed return type in checkBoxedType; using
            // primitive Boolean here would break the exact type match.
            return (linkage_cell!!.get() as CallSite).target.invokeExact(function) as Boolean?
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun checkBoxedType(): MethodType {
        val types = arrayOf<Class<*>>(TermGuiFunction::class.java)
        // javaObjectType gives java.lang.Boolean, so this site may return null, unlike the
        // primitive boolean of checkType.
        return MethodType.methodType(Boolean::class.javaObjectType, types.asList())
    }

private class Linkage {
    val result: Any?
    val error: LinkageError?

    constructor(result: Any?, error: LinkageError?) {
        this.result = result
        this.error = error
    }

    fun get(): Any? {
        if (error != null) {
            throw error
        }
        return result
    }

    companion object {
        /**
         * Three slots, indexed 0 to 2, shared by every instance through the companion object.
         */
        val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray<Linkage?>(3)

        fun keep(
            cell: Int,
            result: Any?,
            error: LinkageError?,
        ): Linkage? {
            // The first value stored wins, and every racing caller gets that stored instance back.
            cells.compareAndSet(cell, null, Linkage(result, error))
            return cells.get(cell)
        }

        fun site(bootstrap_method: MethodHandle, vararg arguments: Any?): Any? {
            try {
                val site = bootstrap_method.invokeWithArguments(*arguments)
                if (site !is CallSite) throw ClassCastException()
                // arguments[2] is the invoker type passed by the caller, so a site whose target
                // type differs is refused here.
                if (site.target.type() != arguments[2]) throw WrongMethodTypeException()
                return site
            } catch (error: Error) {
                throw error
            } catch (error: Throwable) {
                throw BootstrapMethodError(error)
            }
        }

        fun constant(bootstrap_method: MethodHandle, vararg arguments: Any?): Any? {
            try {
                // Rejects a bootstrap method with fewer than two parameters or without a Lookup as
                // the first.
                if (bootstrap_method.type().parameterCount() < 2 || bootstrap_method.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                    throw BootstrapMethodError()
                }

                val value = bootstrap_method.invokeWithArguments(*arguments)
                // identity on the Class in arguments[2] converts the bootstrap result to that
                // type, or throws when it cannot.
                return MethodHandles.identity(arguments[2] as Class<*>).invoke(value)
            } catch (error: Error) {
                throw error
            } catch (error: Throwable) {
                throw BootstrapMethodError(error)
            }
        }

        fun failure(reflection_error: ReflectiveOperationException): LinkageError {
            if (reflection_error.cause is LinkageError) return reflection_error.cause as LinkageError

            // IncompatibleClassChangeError is the fallback; the checks below replace it for the
            // three specific reflective exception kinds.
            var error: LinkageError = IncompatibleClassChangeError(reflection_error.message)
            if (reflection_error is IllegalAccessException) error = IllegalAccessError(reflection_error.message)
            if (reflection_error is NoSuchMethodException) error = NoSuchMethodError(reflection_error.message)
            if (reflection_error is NoSuchFieldException) error = NoSuchFieldError(reflection_error.message)
            error.initCause(reflection_error.cause ?: reflection_error)
            return error
        }

        /**
         * Always throws its argument, so the return type is never produced.
         */
        fun pass(error: Throwable): RuntimeException {
            throw error
        }
    }
}
}
