/*
 * Runs a command that clears the list held by PositionalMessages, routing each outside call
 * through a call site that is linked the first time it is used. Each site helper checks its cell
 * in Linkage.cells. On first use, it links a CallSite through the shared bootstrap handle, which
 * is itself cached in cell 1, and stores either the site or the LinkageError raised while linking.
 * Later calls reuse that stored outcome and invoke the site's target with the helper's arguments.
 * Anything the target throws is rethrown unchanged.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2583

class PosMsgClearRunner<S> : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // The fourth argument evaluates to 6 (56695 - 56689); this site returns nothing.
        callSite0(u3bau3c0u3b2u3b4u3b3.ξτ(""), null, null, 56695 - 56689, null)
        // The site yields the list for PositionalMessages, and clear() empties it in place.
        this.positionalMessagesSite(PositionalMessages).clear()
        this.moduleManagerSite(ModuleManager)
        return -1958313717 - 9286 xor 0x8b465cc4.toInt()
    }

    /**
     * invoke rather than invokeExact lets the arguments adapt to the void signature from
     * callSiteType.
     */
    private fun callSite0(p0: Any?, p1: String?, p2: class_2583?, p3: Int, p4: Any?) {
        // If another thread stored this cell first, keep discards this result and returns the
        // stored one, so every caller sees a single outcome.
        val linked = Linkage.cells.get(0) ?: try {
            Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", callSiteType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(0, null, error)
        }
        try {
            (linked.get() as CallSite).target.invoke(p0, p1, p2, p3, p4)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Cell 1 caches the static bootstrap method looked up on u3b3u3b1u3b5, which all three call
     * sites share.
     */
    private fun bootstrapHandle(): MethodHandle {
        val linked = Linkage.cells.get(1) ?: try {
            Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
        } catch (error: ReflectiveOperationException) {
            // failure turns the reflective exception into a LinkageError so it can be cached like
            // one.
            Linkage.keep(1, null, Linkage.failure(error))
        } catch (error: LinkageError) {
            Linkage.keep(1, null, error)
        }
        return linked.get() as MethodHandle
    }

    /**
     * site compares the linked target against the third bootstrap argument, which is the
     * MethodType this shape expects.
     */
    private fun bootstrapType(): java.lang.invoke.MethodType = arrayOf(java.lang.invoke.MethodHandles.Lookup::class.java, java.lang.String::class.java, java.lang.invoke.MethodType::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.Integer.TYPE).let { java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite::class.java, it) }

    private fun callSiteType(): java.lang.invoke.MethodType = arrayOf(java.lang.Object::class.java, java.lang.String::class.java, net.minecraft.class_2583::class.java, java.lang.Integer.TYPE, java.lang.Object::class.java).let { java.lang.invoke.MethodType.methodType(java.lang.Void.TYPE, it) }

    /**
     * invokeExact needs the target type to be exactly (PositionalMessages)List, and site has
     * already checked this against positionalMessagesType.
     */
    private fun positionalMessagesSite(p0: PositionalMessages): MutableList<*> {
        val linked = Linkage.cells.get(2) ?: try {
            Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", positionalMessagesType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(2, null, error)
        }
        return try {
            (linked.get() as CallSite).target.invokeExact(p0) as MutableList<*>
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun positionalMessagesType(): java.lang.invoke.MethodType = arrayOf(PositionalMessages::class.java).let { java.lang.invoke.MethodType.methodType(List::class.java, it) }

    private fun moduleManagerSite(p0: ModuleManager) {
        val linked = Linkage.cells.get(3) ?: try {
            Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", moduleManagerType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(3, null, error)
        }
        try {
            (linked.get() as CallSite).target.invoke(p0)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun moduleManagerType(): java.lang.invoke.MethodType = arrayOf(ModuleManager::class.java).let { java.lang.invoke.MethodType.methodType(java.lang.Void.TYPE, it) }
}

// Holds a linked call site or handle per cell, or the error raised while linking it.
private class Linkage(val value: Any?, val error: LinkageError?) {
    /**
     * A failed link throws the same error on every call.
     */
    fun get(): Any? { if (error != null) throw error; return value }

    companion object {
        /**
         * Cells 0, 2 and 3 hold call sites, and cell 1 holds the bootstrap handle.
         */
        val cells = AtomicReferenceArray<Linkage?>(4)

        fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage { cells.compareAndSet(cell, null, Linkage(value, error)); return cells.get(cell)!! }

        /**
         * Runs the bootstrap and requires a CallSite whose target type equals arguments[2]. Any
         * Error passes through as it is, and any other Throwable is wrapped in
         * BootstrapMethodError.
         */
        fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? = try {
            val made = bootstrap.invokeWithArguments(*arguments)
            if (made !is CallSite) throw ClassCastException()
            if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
            made
        } catch (error: Error) { throw error } catch (thrown: Throwable) { throw BootstrapMethodError(thrown) }

        /**
         * Requires a bootstrap with at least two parameters whose first is a Lookup. It then casts
         * the bootstrap's result to the Class in arguments[2] through an identity handle.
         */
        fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? = try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) throw BootstrapMethodError()
            MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
        } catch (error: Error) { throw error } catch (thrown: Throwable) { throw BootstrapMethodError(thrown) }

        /**
         * A LinkageError cause is returned as it is. Otherwise the error type depends on the
         * exception; for example, NoSuchMethodException becomes NoSuchMethodError, and unlisted
         * types become IncompatibleClassChangeError.
         */
        fun failure(thrown: ReflectiveOperationException): LinkageError {
            if (thrown.cause is LinkageError) return thrown.cause as LinkageError
            var error: LinkageError = IncompatibleClassChangeError(thrown.message)
            if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
            if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
            if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
            // The original cause is kept, or the exception itself when it has no cause.
            error.initCause(thrown.cause ?: thrown)
            return error
        }

        /**
         * This always throws its argument. The declared return type lets callers write throw
         * pass(...) so that branch visibly ends.
         */
        fun pass(thrown: Throwable): RuntimeException { throw thrown }
    }
}
