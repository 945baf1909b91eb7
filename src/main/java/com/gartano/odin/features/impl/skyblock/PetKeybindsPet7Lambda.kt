/*
 * Runs two calls through dynamic call sites that are linked once, on first use. invoke passes this
 * object to a call site named "invoke" with type (PetKeybindsPet7Lambda) -> Boolean. invoke_2
 * passes PetKeybinds to a call site named "access$getAdvanced" with type (PetKeybinds) -> boolean.
 * The same bootstrap handle, a static method found on u3b3u3b1u3b5, builds both sites. That handle
 * and both sites live in one shared three-slot array, each stored with any linkage error, so later
 * calls reuse the result or rethrow the same error.
 */
package com.gartano.odin.features.impl.skyblock

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.jvm.functions.Function0

import kydpo.susg1.u3b3u3b1u3b5

/**
 * The class's linkage code and cell 0 name this class: it is the receiver type of the invoke call
 * site.
 */
internal object PetKeybindsPet7Lambda : Function0<Any?> {
    /**
     * The boxed Boolean from the linked target is returned as Any? to satisfy Function0.
     */
    override fun invoke(): Any? = site0(this)

    /**
     * The target returns a primitive boolean, which is boxed here to fit the nullable return type.
     */
    fun invoke_2(): Boolean? = site1(PetKeybinds)

    // Caches a linked call site or the linkage error per cell, so linking happens once.
    private class Linkage(private val value: Any?, private val error: LinkageError?) {
        // A stored error is rethrown on every call, so a failed link keeps failing the same way
        // and is never retried.
        fun get(): Any? = error?.let { throw it } ?: value

        companion object {
            /**
             * Slot 0 holds the "invoke" call site, slot 1 the bootstrap handle and slot 2 the
             * "access$getAdvanced" call site.
             */
            val cells = AtomicReferenceArray<Linkage?>(3)

            /**
             * The compare-and-set only fills an empty slot, so when two threads link at once the
             * first stored result wins, both get it back and the other result is dropped.
             */
            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage? {
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)
            }

            /**
             * The arguments are passed in the order lookup, name, expected MethodType, then
             * extras, so value[2] is the type the call site's target must match exactly. Errors
             * pass through unchanged, and any other throwable is wrapped in BootstrapMethodError.
             */
            fun site(bootstrap: MethodHandle, vararg value: Any?): Any? {
                try {
                    val made = bootstrap.invokeWithArguments(*value)
                    if (made !is CallSite) throw ClassCastException()
                    if (made.target.type() != value[2]) throw WrongMethodTypeException()
                    return made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            /**
             * The bootstrap must take at least two parameters with a Lookup first. value[2] is
             * read as a Class, and the identity handle casts the bootstrap's result to it.
             */
            fun constant(bootstrap: MethodHandle, vararg value: Any?): Any? {
                try {
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java)
                        throw BootstrapMethodError()

                    return MethodHandles.identity(value[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*value))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            /**
             * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the
             * same message and that exception as its cause. If the cause is already a
             * LinkageError, it is returned as is.
             */
            fun failure(thrown: ReflectiveOperationException): LinkageError {
                if (thrown.cause is LinkageError) return thrown.cause as LinkageError

                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)

                error.initCause(thrown.cause ?: thrown)
                return error
            }

            /**
             * Declared as Nothing so callers can write "throw throwing(x)" and end the branch,
             * while the throwable itself is rethrown unchanged.
             */
            fun throwing(thrown: Throwable): Nothing {
                throw thrown
            }
        }
    }

    private fun site0(receiver: PetKeybindsPet7Lambda): Boolean? {
        var linked = Linkage.cells.get(0)
        if (linked == null) {
            try {
                // The three strings and the final 1 fill the three String and int parameters of
                // type0 and are passed to the bootstrap untouched.
                linked = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "invoke", type1(), "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5e8\ub5f0\ub5e2\ub5f9\ub5f7\ub5f4\ub5f8\ub5f0\ub5b4\ub5cb\ub5fe\ub5ef\ub5d0\ub5fe\ub5e2\ub5f9\ub5f2\ub5f5\ub5ff\ub5e8\ub5bf\ub5eb\ub5fe\ub5ef\ub5ac\ub5bf\ub5a9", "\ub5f2\ub5f5\ub5ed\ub5f4\ub5f0\ub5fe", "\ub5b3\ub5b2\ub5d7\ub5f1\ub5fa\ub5ed\ub5fa\ub5b4\ub5f7\ub5fa\ub5f5\ub5fc\ub5b4\ub5d9\ub5f4\ub5f4\ub5f7\ub5fe\ub5fa\ub5f5\ub5a0", 1), null)
            } catch (error: LinkageError) {
                // The error is cached so that every later call rethrows it from get.
                linked = Linkage.keep(0, null, error)
            }
        }
        try {
            // invokeExact needs the call type to match exactly, and site has already checked the
            // target against type1.
            return (linked!!.get() as CallSite).target.invokeExact(receiver) as Boolean?
        } catch (thrown: Throwable) {
            throw Linkage.throwing(thrown)
        }
    }

    /**
     * Both call sites share this handle, so a lookup failure here breaks both of them.
     */
    private fun handle0(): MethodHandle {
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "\u03b7\u03b5\u03b5", type0()), null)
            } catch (error: ReflectiveOperationException) {
                // Reflective failures are turned into the matching LinkageError before caching, so
                // get only ever rethrows errors.
                linked = Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                linked = Linkage.keep(1, null, error)
            }
        }
        return linked!!.get() as MethodHandle
    }

    /**
     * Bootstrap signature: a Lookup, a name, a MethodType, three Strings and an int, returning a
     * CallSite.
     */
    private fun type0(): MethodType = MethodType.methodType(CallSite::class.java, arrayOf(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!))

    /**
     * The return type is the boxed Boolean, so the "invoke" site may yield null.
     */
    private fun type1(): MethodType = MethodType.methodType(Boolean::class.javaObjectType, arrayOf<Class<*>>(PetKeybindsPet7Lambda::class.java))

    private fun site1(keybinds: PetKeybinds): Boolean {
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            try {
                // This call passes 0 as its final int where the "invoke" site passes 1.
                linked = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "access\$getAdvanced", type2(), "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5e8\ub5f0\ub5e2\ub5f9\ub5f7\ub5f4\ub5f8\ub5f0\ub5b4\ub5cb\ub5fe\ub5ef\ub5d0\ub5fe\ub5e2\ub5f9\ub5f2\ub5f5\ub5ff\ub5e8", "\ub5fa\ub5f8\ub5f8\ub5fe\ub5e8\ub5e8\ub5bf\ub5fc\ub5fe\ub5ef\ub5da\ub5ff\ub5ed\ub5fa\ub5f5\ub5f8\ub5fe\ub5ff", "\ub5b3\ub5d7\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5e8\ub5f0\ub5e2\ub5f9\ub5f7\ub5f4\ub5f8\ub5f0\ub5b4\ub5cb\ub5fe\ub5ef\ub5d0\ub5fe\ub5e2\ub5f9\ub5f2\ub5f5\ub5ff\ub5e8\ub5a0\ub5b2\ub5c1", 0), null)
            } catch (error: LinkageError) {
                linked = Linkage.keep(2, null, error)
            }
        }
        try {
            // type2 returns a primitive boolean, so the result can be cast to a non-null Boolean.
            return (linked!!.get() as CallSite).target.invokeExact(keybinds) as Boolean
        } catch (thrown: Throwable) {
            throw Linkage.throwing(thrown)
        }
    }

    private fun type2(): MethodType = MethodType.methodType(Boolean::class.javaPrimitiveType!!, arrayOf<Class<*>>(PetKeybinds::class.java))
}
