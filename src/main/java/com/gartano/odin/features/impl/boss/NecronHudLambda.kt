/*
 * Draws one HUD timer line through cached dynamic call sites instead of direct calls. In example
 * mode it builds text from the fixed sample 35 against 60 and draws it. Otherwise it reads an int,
 * and only when that int is 0 or more does it read a second int, build text from it and draw that.
 * Each helper keeps its own slot in a shared array of Linkage cells. On first use it asks the
 * bootstrap handle, cached in slot 1, for a CallSite and stores either that site or the
 * LinkageError, so later calls reuse the cell and a failed link rethrows the same error every
 * time.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

/**
 * TickTimers passes this object as the render function of its "Necron Timer" HUD element, so its
 * result is the Pair that HudElement expects.
 */
object NecronHudLambda : (class_332, Boolean) -> Pair<Int, Int> {

    override fun invoke(gfx: class_332, example: Boolean): Pair<Int, Int> {
        // Example mode draws a fixed sample timer; otherwise the live timer is drawn while it is running.
        if (example) {
            // The example path links through slots 2 and 3; the live path uses slots 4 to 7, so
            // each call has its own site even where the method types are the same.
            return linkHudPair(
                gfx,
                linkTimerText(TickTimers, 35, 60, u3bau3c0u3b2u3b4u3b3.ξτ("")),
                0, 0,
                Colors.MINECRAFT_DARK_RED, false, 16,
                null
            )
        } else {
            // A negative value skips drawing and falls through to the (0, 0) below.
            if (linkInt0() >= 0) {
                return linkLiveHudPair(
                    gfx,
                    linkLiveTimerText(TickTimers, linkInt1(), 60, u3bau3c0u3b2u3b4u3b3.ξτ("")),
                    0, 0,
                    Colors.MINECRAFT_DARK_RED, false, 16,
                    null
                )
            }
        }

        return Pair(0, 0)
    }
}

/**
 * Finds a static method with an empty name on u3b3u3b1u3b5 with the signature from bootstrapType
 * and caches it in slot 1. A lookup failure is stored as a LinkageError, so every later call
 * throws it again instead of retrying.
 */
private fun NecronHudLambda.bootstrapHandle(): MethodHandle {
    // The read takes no lock, so two threads may both look the handle up, but keep stores only the
    // first result and both threads then use that stored cell.
    val linked = Linkage.cells.get(1) ?: run {
        try {
            Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", NecronHudLambda.bootstrapType()), null)
        } catch (error: ReflectiveOperationException) {
            // Reflective exceptions are turned into the matching LinkageError kind by failure
            // before they are cached.
            Linkage.keep(1, null, Linkage.failure(error))
        } catch (error: LinkageError) {
            Linkage.keep(1, null, error)
        }
    }

    return linked.get() as MethodHandle
}

private fun NecronHudLambda.bootstrapType(): MethodType {
    // The order is Lookup, name, MethodType, three Strings and an int, the same as the seven
    // arguments each helper passes to Linkage.site.
    val parameters = arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!)
    return MethodType.methodType(CallSite::class.java, parameters)
}

// The last two arguments are a default-argument mask and its unused marker.
@Suppress("UNCHECKED_CAST")
private fun NecronHudLambda.linkHudPair(p0: class_332, p1: String, p2: Int, p3: Int, p4: Color, p5: Boolean, p6: Int, p7: Any?): Pair<Int, Int> {
    // Slot 2 holds the site for the example path's drawing call.
    val linked = Linkage.cells.get(2) ?: run {
        try {
            // The argument at index 2 is the MethodType, which site compares with the returned
            // target's type.
            Linkage.keep(2, Linkage.site(NecronHudLambda.bootstrapHandle(), MethodHandles.lookup(), "", NecronHudLambda.hudPairType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(2, null, error)
        }
    }

    try {
        // invokeExact needs the exact type, so these argument types must stay in step with
        // hudPairType, which the target was checked against at link time.
        return (linked.get() as CallSite).target.invokeExact(p0, p1, p2, p3, p4, p5, p6, p7) as Pair<Int, Int>
    } catch (thrown: Throwable) {
        // pass rethrows the caught throwable unchanged, checked ones included, so the outer throw
        // is only there to satisfy the compiler.
        throw Linkage.pass<RuntimeException>(thrown)
    }
}

/**
 * Eight parameters in the same order as the link helpers' arguments. Slots 2 and 5 share this
 * type.
 */
private fun NecronHudLambda.hudPairType(): MethodType {
    val parameters = arrayOf<Class<*>>(class_332::class.java, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Color::class.java, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
    return MethodType.methodType(Pair::class.java, parameters)
}

private fun NecronHudLambda.linkTimerText(p0: TickTimers, p1: Int, p2: Int, p3: String): String {
    val linked = Linkage.cells.get(3) ?: run {
        try {
            Linkage.keep(3, Linkage.site(NecronHudLambda.bootstrapHandle(), MethodHandles.lookup(), "", NecronHudLambda.timerTextType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(3, null, error)
        }
    }

    try {
        return (linked.get() as CallSite).target.invokeExact(p0, p1, p2, p3) as String
    } catch (thrown: Throwable) {
        throw Linkage.pass<RuntimeException>(thrown)
    }
}

/**
 * Slots 3 and 6 share this type.
 */
private fun NecronHudLambda.timerTextType(): MethodType {
    val parameters = arrayOf<Class<*>>(TickTimers::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java)
    return MethodType.methodType(String::class.java, parameters)
}

private fun NecronHudLambda.linkInt0(): Int {
    val linked = Linkage.cells.get(4) ?: run {
        try {
            Linkage.keep(4, Linkage.site(NecronHudLambda.bootstrapHandle(), MethodHandles.lookup(), "", NecronHudLambda.intNoArgType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(4, null, error)
        }
    }

    try {
        return (linked.get() as CallSite).target.invokeExact() as Int
    } catch (thrown: Throwable) {
        throw Linkage.pass<RuntimeException>(thrown)
    }
}

/**
 * A call with no arguments that returns a primitive int. Slots 4 and 7 share this type.
 */
private fun NecronHudLambda.intNoArgType(): MethodType {
    val parameters = arrayOf<Class<*>>()
    return MethodType.methodType(Int::class.javaPrimitiveType!!, parameters)
}

@Suppress("UNCHECKED_CAST")
private fun NecronHudLambda.linkLiveHudPair(p0: class_332, p1: String, p2: Int, p3: Int, p4: Color, p5: Boolean, p6: Int, p7: Any?): Pair<Int, Int> {
    val linked = Linkage.cells.get(5) ?: run {
        try {
            Linkage.keep(5, Linkage.site(NecronHudLambda.bootstrapHandle(), MethodHandles.lookup(), "", NecronHudLambda.hudPairType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(5, null, error)
        }
    }

    try {
        return (linked.get() as CallSite).target.invokeExact(p0, p1, p2, p3, p4, p5, p6, p7) as Pair<Int, Int>
    } catch (thrown: Throwable) {
        throw Linkage.pass<RuntimeException>(thrown)
    }
}

private fun NecronHudLambda.linkLiveTimerText(p0: TickTimers, p1: Int, p2: Int, p3: String): String {
    val linked = Linkage.cells.get(6) ?: run {
        try {
            Linkage.keep(6, Linkage.site(NecronHudLambda.bootstrapHandle(), MethodHandles.lookup(), "", NecronHudLambda.timerTextType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(6, null, error)
        }
    }

    try {
        return (linked.get() as CallSite).target.invokeExact(p0, p1, p2, p3) as String
    } catch (thrown: Throwable) {
        throw Linkage.pass<RuntimeException>(thrown)
    }
}

private fun NecronHudLambda.linkInt1(): Int {
    val linked = Linkage.cells.get(7) ?: run {
        try {
            Linkage.keep(7, Linkage.site(NecronHudLambda.bootstrapHandle(), MethodHandles.lookup(), "", NecronHudLambda.intNoArgType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(7, null, error)
        }
    }

    try {
        return (linked.get() as CallSite).target.invokeExact() as Int
    } catch (thrown: Throwable) {
        throw Linkage.pass<RuntimeException>(thrown)
    }
}

/**
 * Holds either a linked value or the error from linking it. Once a cell is stored it never
 * changes.
 */
private class Linkage private constructor(private val value: Any?, private val error: LinkageError?) {
    @Throws(LinkageError::class)
    fun get(): Any? {
        val error = error
        if (error != null) throw error
        return value
    }

    companion object {
        /**
         * Slots 1 to 7 are filled by the helpers in this file.
         */
        val cells = AtomicReferenceArray<Linkage?>(8)

        @JvmStatic
        fun keep(slot: Int, constant: Any?, error: LinkageError?): Linkage {
            // The store happens only if the slot is still empty. A thread that loses the race
            // drops its own cell and gets back the one that won.
            cells.compareAndSet(slot, null, Linkage(constant, error))
            return cells.get(slot)!!
        }

        @Throws(Throwable::class)
        @JvmStatic
        fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
            return try {
                val site = bootstrap.invokeWithArguments(*arguments)
                if (site !is CallSite) throw ClassCastException()
                // Rejects a site whose target type differs from the requested MethodType, so the
                // later invokeExact calls cannot meet a different type.
                if (site.target.type() != arguments[2]) throw WrongMethodTypeException()
                site
            } catch (error: Error) {
                throw error
            } catch (error: Throwable) {
                throw BootstrapMethodError(error)
            }
        }

        @Throws(Throwable::class)
        @JvmStatic
        fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
            return try {
                // The bootstrap must take at least two parameters and a Lookup first. The result
                // is then passed through identity for the Class found at index 2.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                    throw BootstrapMethodError()
                }
                MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
            } catch (error: Error) {
                throw error
            } catch (error: Throwable) {
                throw BootstrapMethodError(error)
            }
        }

        /**
         * If the reflective exception already wraps a LinkageError, that error is returned as it
         * is.
         */
        fun failure(error: ReflectiveOperationException): LinkageError {
            (error.cause as? LinkageError)?.let { return it }

            val rebuilt: LinkageError = when (error) {
                is IllegalAccessException -> IllegalAccessError(error.message)
                is NoSuchMethodException -> NoSuchMethodError(error.message)
                is NoSuchFieldException -> NoSuchFieldError(error.message)
                else -> IncompatibleClassChangeError(error.message)
            }
            // The cause is the wrapped cause when there is one, otherwise the reflective exception
            // itself. For example, a NoSuchMethodException with no cause becomes a
            // NoSuchMethodError caused by that exception.
            return rebuilt.apply { initCause(error.cause ?: error) }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : Throwable> pass(error: Throwable): RuntimeException {
            throw (error as T)
        }
    }
}
