/*
 * On invoke, reads a PersonalBest through one linked call site and hands it to a second site. It
 * then makes a third linked call with a value from u3bau3c0u3b2u3b4u3b3.ξτ and the fixed arguments
 * null, null, 6 and null. All three sites link through one shared bootstrap handle, and each
 * result is cached in its own slot of Linkage.cells: 0 for consume, 1 for the bootstrap handle, 2
 * for currentBest and 3 for applyStyle. A slot holds either the linked target or the error raised
 * while linking it. The first entry stored in a slot is never replaced.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.PersonalBest

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object TerminalTimesReset : () -> Unit {
    override fun invoke() {
        // currentBest must run first because its result is consume's only argument; if either call
        // throws, invoke stops before applyStyle runs.
        consume(currentBest())
        applyStyle(u3bau3c0u3b2u3b4u3b3.ξτ(""), null, null, 6, null)
    }

    private fun consume(best: PersonalBest) {
        var linked: Linkage? = Linkage.cells.get(0)
        if (linked == null) {
            try {
                // The bootstrap arguments match those of the other two sites except the trailing
                // int, which is 1 here and 0 for currentBest and applyStyle.
                linked = Linkage.keep(
                    0,
                    Linkage.site(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        /* name: */ "",
                        consumeType(),
                        "",
                        "",
                        "",
                        1
                    ),
                    null
                )
            } catch (error: LinkageError) {
                linked = Linkage.keep(0, null, error)
            }
        }
        // The target's type must equal consumeType exactly: one PersonalBest parameter and no
        // result.
        try {
            (linked!!.get() as CallSite).target.invokeExact(best)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun bootstrapHandle(): MethodHandle {
        var linked: Linkage? = Linkage.cells.get(1)
        if (linked == null) {
            try {
                linked = Linkage.keep(
                    1,
                    MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, /* name: */ "", bootstrapType()),
                    null
                )
            } catch (error: ReflectiveOperationException) {
                linked = Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                linked = Linkage.keep(1, null, error)
            }
        }
        // All three sites share this handle, so a lookup failure cached in slot 1 makes each site
        // fail to link, and each then caches that same error in its own slot.
        return linked!!.get() as MethodHandle
    }

    private fun bootstrapType(): MethodType {
        val parameters = arrayOf<Class<*>>(
            MethodHandles.Lookup::class.java,
            String::class.java,
            MethodType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
        )
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    private fun consumeType(): MethodType {
        val parameters = arrayOf<Class<*>>(PersonalBest::class.java)
        return MethodType.methodType(Void.TYPE, parameters)
    }

    private fun currentBest(): PersonalBest {
        var linked: Linkage? = Linkage.cells.get(2)
        if (linked == null) {
            try {
                linked = Linkage.keep(
                    2,
                    Linkage.site(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        /* name: */ "",
                        currentBestType(),
                        "",
                        "",
                        "",
                        0
                    ),
                    null
                )
            } catch (error: LinkageError) {
                linked = Linkage.keep(2, null, error)
            }
        }
        try {
            // The site takes no arguments and returns a PersonalBest, as currentBestType declares,
            // and the result is cast back to PersonalBest.
            return (linked!!.get() as CallSite).target.invokeExact() as PersonalBest
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun currentBestType(): MethodType {
        val parameters = arrayOf<Class<*>>()
        return MethodType.methodType(PersonalBest::class.java, parameters)
    }

    /**
     * The five arguments go to the target unchanged; their types must line up with applyStyleType,
     * where the nullable parameters map to their reference classes and flags to a primitive int.
     */
    private fun applyStyle(target: Any?, text: String?, style: net.minecraft.class_2583?, flags: Int, extra: Any?) {
        var linked: Linkage? = Linkage.cells.get(3)
        if (linked == null) {
            try {
                linked = Linkage.keep(
                    3,
                    Linkage.site(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        /* name: */ "",
                        applyStyleType(),
                        "",
                        "",
                        "",
                        0
                    ),
                    null
                )
            } catch (error: LinkageError) {
                linked = Linkage.keep(3, null, error)
            }
        }
        try {
            (linked!!.get() as CallSite).target.invokeExact(target, text, style, flags, extra)
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun applyStyleType(): MethodType {
        val parameters = arrayOf<Class<*>>(
            Any::class.java,
            String::class.java,
            net.minecraft.class_2583::class.java,
            Int::class.javaPrimitiveType!!,
            Any::class.java,
        )
        return MethodType.methodType(Void.TYPE, parameters)
    }

    // Holds a resolved link target, or the error raised while resolving it.
    private class Linkage(val value: Any?, val error: LinkageError?) {
        /**
         * When linking failed, each call throws the stored error, so a broken slot never tries to
         * link again.
         */
        fun get(): Any? {
            if (error != null) throw error
            return value
        }

        companion object {
            val cells: AtomicReferenceArray<Linkage> = AtomicReferenceArray(5)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                // Losing the compareAndSet race does no harm, because the following read returns
                // whichever entry was stored first.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any): Any {
                return try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) throw ClassCastException()
                    // Comparing with arguments[2] works because each caller passes the MethodType
                    // third, after the lookup and the name.
                    if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
                    made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any): Any? {
                return try {
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                        throw BootstrapMethodError()
                    }
                    MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun failure(thrown: ReflectiveOperationException): LinkageError {
                // The checks below run in order and overwrite the IncompatibleClassChangeError
                // default; for example, an IllegalAccessException with no cause becomes an
                // IllegalAccessError whose cause is that exception.
                if (thrown.cause is LinkageError) return thrown.cause as LinkageError
                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
                error.initCause(thrown.cause ?: thrown)
                return error
            }

            fun pass(thrown: Throwable): RuntimeException {
                // Throws instead of returning, so checked throwables from invokeExact reach the
                // caller unwrapped, which Kotlin allows because it has no checked exceptions.
                throw thrown
            }
        }
    }
}
