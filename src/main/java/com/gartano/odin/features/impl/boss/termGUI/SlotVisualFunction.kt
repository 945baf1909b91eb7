/*
 * Produces an optional color-and-text pair for the slot index fixed at construction, routing each
 * real call through call sites that a static bootstrap method returns. invoke2 asks one site for a
 * TerminalHandler and, when one comes back, passes it with the slot index to a second site; invoke
 * hands the function object itself to a third site. The bootstrap handle and the three sites are
 * each built on first use and stored in one of four slots of a shared atomic array, so later calls
 * reuse them. bootstrapHandle always runs before a site is linked, and a stored linkage error is
 * rethrown on every later use instead of being retried.
 */
package com.gartano.odin.features.impl.boss.termGUI

import com.gartano.odin.utils.Color
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.internal.Lambda
import kydpo.susg1.u3b3u3b1u3b5

internal class SlotVisualFunction(private val slotIndex: Int) :
    Lambda<Pair<Color, String>?>(-97025339 - 53673 xor 0xFA36B11C.toInt()), Function0<Pair<Color, String>?> {

    fun invoke2(): Pair<Color, String>? {
        // A null handler short-circuits the let, so the result is null and the second site is
        // never linked or called.
        return this.lookupHandler()?.let { handler: TerminalHandler -> this.lookupVisual(handler, slotIndex) }
    }

    override fun invoke(): Pair<Color, String>? {
        return this.lookupSelf(this)
    }

    private fun lookupHandler(): TerminalHandler? {
        // Slot 0 holds the call site that yields the handler; it is null only until the first
        // successful or failed link.
        var linkage_cell = Linkage.cells.get(0)

        if (linkage_cell == null) {
            try {
                val bootstrap_method = bootstrapHandle()
                val lookup = MethodHandles.lookup()
                val invoker_type = handlerType()

                // The seven arguments follow bootstrapType: lookup, a String, the expected
                // MethodType, three Strings and an int; site checks the returned target against
                // the third of these, invoker_type.
                linkage_cell = Linkage.keep(
                    0,
                    Linkage.site(bootstrap_method, lookup, "", invoker_type, "", "", "", 0),
                    null
                )
            } catch (error: LinkageError) {
                // The error is cached as well, so every later call rethrows this same LinkageError
                // from get instead of linking again.
                linkage_cell = Linkage.keep(0, null, error)
            }
        }

        try {
            // invokeExact needs the exact type from handlerType, with no arguments and a
            // TerminalHandler result, so this call shape and that method must change together.
            return (linkage_cell!!.get() as CallSite).target.invokeExact() as TerminalHandler?
        } catch (thrown: Throwable) {
            // pass never returns; its RuntimeException return type only lets this be written as a
            // throw, and the original throwable propagates unchanged.
            throw Linkage.pass(thrown)
        }
    }

    private fun bootstrapHandle(): MethodHandle {
        var linkage_cell = Linkage.cells.get(1)

        if (linkage_cell == null) {
            try {
                val lookup = MethodHandles.lookup()
                val descriptor = bootstrapType()

                // Reflective lookup failures are turned into LinkageErrors by failure, so they can
                // be cached in the same slot as errors raised directly.
                linkage_cell = Linkage.keep(1, lookup.findStatic(u3b3u3b1u3b5::class.java, "", descriptor), null)
            } catch (reflection_error: ReflectiveOperationException) {
                linkage_cell = Linkage.keep(1, null, Linkage.failure(reflection_error))
            } catch (error: LinkageError) {
                linkage_cell = Linkage.keep(1, null, error)
            }
        }

        // get rethrows a cached error, so each site lookup fails in the same way once the handle
        // could not be found.
        return linkage_cell!!.get() as MethodHandle
    }

    private fun bootstrapType(): MethodType {
        // The order and types must match the arguments that each Linkage.site call passes, or
        // invokeWithArguments fails when the site is linked.
        val types = arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.java)
        return MethodType.methodType(CallSite::class.java, types.asList())
    }

    private fun handlerType(): MethodType {
        val types = arrayOf<Class<*>>()
        return MethodType.methodType(TerminalHandler::class.java, types.asList())
    }

    private fun lookupVisual(handler: TerminalHandler, slot: Int): Pair<Color, String>? {
        var linkage_cell = Linkage.cells.get(2)

        if (linkage_cell == null) {
            try {
                val bootstrap_method = bootstrapHandle()
                val lookup = MethodHandles.lookup()
                val invoker_type = visualType()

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
            // The slot Int is passed as a primitive int to match visualType; the generic Pair cast
            // is unchecked because visualType declares only the erased Pair.
            return (linkage_cell!!.get() as CallSite).target.invokeExact(handler, slot) as Pair<Color, String>?
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun visualType(): MethodType {
        val types = arrayOf<Class<*>>(TerminalHandler::class.java, Int::class.java)
        return MethodType.methodType(Pair::class.java, types.asList())
    }

    private fun lookupSelf(function: SlotVisualFunction): Pair<Color, String>? {
        // Slot 3 is separate from slot 0 because its site has a different type, taking this
        // function object, and a different trailing int, 1 instead of 0.
        var linkage_cell = Linkage.cells.get(3)

        if (linkage_cell == null) {
            try {
                val bootstrap_method = bootstrapHandle()
                val lookup = MethodHandles.lookup()
                val invoker_type = selfType()

                linkage_cell = Linkage.keep(
                    3,
                    Linkage.site(bootstrap_method, lookup, "", invoker_type, "", "", "", 1),
                    null
                )
            } catch (error: LinkageError) {
                linkage_cell = Linkage.keep(3, null, error)
            }
        }

        try {
            return (linkage_cell!!.get() as CallSite).target.invokeExact(function) as Pair<Color, String>?
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun selfType(): MethodType {
        val types = arrayOf<Class<*>>(SlotVisualFunction::class.java)
        return MethodType.methodType(Pair::class.java, types.asList())
    }

/**
 * Holds the outcome of one link attempt, either a result or an error; every call passes null for
 * one of the two.
 */
private class Linkage {
    val result: Any?
    val error: LinkageError?

    constructor(result: Any?, error: LinkageError?) {
        this.result = result
        this.error = error
    }

    fun get(): Any? {
        // An error takes precedence, so a slot that stores a failure never hands out a result.
        if (error != null) {
            throw error
        }
        return result
    }

    companion object {
        /**
         * Four slots, indexed 0 to 3, shared by all instances through the companion, so one link
         * serves every slot index.
         */
        val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray<Linkage?>(4)

        fun keep(
            cell: Int,
            result: Any?,
            error: LinkageError?,
        ): Linkage? {
            // Stores only into an empty slot, then returns whatever the slot holds, so threads
            // racing to link all end up using the first stored value and later ones are discarded.
            cells.compareAndSet(cell, null, Linkage(result, error))
            return cells.get(cell)
        }

        fun site(bootstrap_method: MethodHandle, vararg arguments: Any?): Any? {
            try {
                val site = bootstrap_method.invokeWithArguments(*arguments)
                if (site !is CallSite) throw ClassCastException()
                // arguments[2] is the invoker MethodType; a target of any other type is rejected
                // before it reaches invokeExact.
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
                // Requires a bootstrap that takes at least two parameters with a Lookup first,
                // before invoking it.
                if (bootstrap_method.type().parameterCount() < 2 || bootstrap_method.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                    throw BootstrapMethodError()
                }

                val value = bootstrap_method.invokeWithArguments(*arguments)
                // Passing the value through identity for the Class in arguments[2] casts or
                // converts it to that type, throwing if it does not fit.
                return MethodHandles.identity(arguments[2] as Class<*>).invoke(value)
            } catch (error: Error) {
                throw error
            } catch (error: Throwable) {
                throw BootstrapMethodError(error)
            }
        }

        fun failure(reflection_error: ReflectiveOperationException): LinkageError {
            // A reflective exception that already wraps a LinkageError yields that cause directly.
            if (reflection_error.cause is LinkageError) return reflection_error.cause as LinkageError

            var error: LinkageError = IncompatibleClassChangeError(reflection_error.message)
            if (reflection_error is IllegalAccessException) error = IllegalAccessError(reflection_error.message)
            if (reflection_error is NoSuchMethodException) error = NoSuchMethodError(reflection_error.message)
            if (reflection_error is NoSuchFieldException) error = NoSuchFieldError(reflection_error.message)
            // The new error's cause is the original cause when there is one, otherwise the
            // reflective exception itself.
            error.initCause(reflection_error.cause ?: reflection_error)
            return error
        }

        fun pass(error: Throwable): RuntimeException {
            throw error
        }
    }
}
}
