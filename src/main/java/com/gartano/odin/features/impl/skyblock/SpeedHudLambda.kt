/*
 * Works out the size of a speed HUD element: a preview uses a fixed sample of 100, and live
 * drawing uses the player's speed, but only after a location check passes and a player value is
 * non-zero. Every outside call goes through a private helper. On first use, each helper links a
 * call site through a shared bootstrap handle and caches the result, or the linkage error, in its
 * own slot of a shared cell array. Later calls reuse that cell and invoke the target with an exact
 * type. The sample is formatted to text, then drawn, and the drawing call's pair is returned.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.Color
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

internal object SpeedHudLambda : (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        val sample = when {
            example -> 100
            // A failed location check or a zero player value returns 0 to 0 before text or
            // drawPair is linked or called, so nothing is drawn.
            !locationCheck(LocationUtils) -> return 0 to 0
            playerValue(SkyblockPlayer) == 0 -> return 0 to 0
            else -> playerSpeed(SkyblockPlayer)
        }
        // 1 == 1 always passes true as the last argument.
        val value = text(PlayerDisplay, sample, u3bau3c0u3b2u3b4u3b3.ξτ(""), 1 == 1)
        // 16 is the default-argument mask: p5 takes its default value
        return drawPair(hud, value, 0, 0, colorOf(PlayerDisplay), false, 16, null)
    }

    private fun locationCheck(p0: LocationUtils): Boolean {
        // A null cell means this site was never linked. Racing threads may both link, but keep
        // keeps only the first stored result.
        var linked = Linkage.cells.get(0)
        if (linked == null) {
            linked = try {
                Linkage.keep(0,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationCheckType(),
                        "",
                        "",
                        "", 1), null)
            } catch (error: LinkageError) {
                // The error is stored instead of thrown, so every later call rethrows this same
                // error from get and never retries linking.
                Linkage.keep(0, null, error)
            }
        }
        try {
            // invokeExact needs an exact (LocationUtils)Boolean signature. site has already
            // checked the target's type against locationCheckType, so a mismatch fails at link
            // time, not here.
            return (linked.get() as CallSite).target.invokeExact(p0) as Boolean
        } catch (thrown: Throwable) {
            // pass throws its argument itself, so this throw is never reached. It only gives the
            // compiler a terminating statement.
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Cell 1 holds the bootstrap handle, which every linking helper calls first, so it is looked
     * up at most once whichever helper runs first.
     */
    private fun bootstrapHandle(): MethodHandle {
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            linked = try {
                Linkage.keep(1,
                    MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
            } catch (error: ReflectiveOperationException) {
                // A reflective failure is turned into a LinkageError so it can be cached and
                // rethrown like the other link failures.
                Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                Linkage.keep(1, null, error)
            }
        }
        return linked.get() as MethodHandle
    }

    /**
     * The order is Lookup, name, MethodType, three Strings, int, returning a CallSite. The site
     * calls pass their arguments in exactly this order.
     */
    private fun bootstrapType(): MethodType {
        val parameters = arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.java)
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    private fun locationCheckType(): MethodType {
        val parameters = arrayOf<Class<*>>(LocationUtils::class.java)
        return MethodType.methodType(Boolean::class.java, parameters)
    }

    private fun playerValue(p0: SkyblockPlayer): Int {
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            linked = try {
                Linkage.keep(2,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intPlayerType(),
                        "",
                        "",
                        "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(2, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(p0) as Int
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Shared by playerValue and playerSpeed. They use the same type but separate cells, 2 and 3,
     * so each links its own call site.
     */
    private fun intPlayerType(): MethodType {
        val parameters = arrayOf<Class<*>>(SkyblockPlayer::class.java)
        return MethodType.methodType(Int::class.java, parameters)
    }

    private fun playerSpeed(p0: SkyblockPlayer): Int {
        var linked = Linkage.cells.get(3)
        if (linked == null) {
            linked = try {
                Linkage.keep(3,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intPlayerType(),
                        "",
                        "",
                        "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(3, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(p0) as Int
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * The cast to Pair<Int, Int> is unchecked because the generic arguments are erased at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun drawPair(p0: class_332, p1: String, p2: Int, p3: Int, p4: Color, p5: Boolean, p6: Int, p7: Any?):
            Pair<Int, Int> {
        var linked = Linkage.cells.get(4)
        if (linked == null) {
            linked = try {
                Linkage.keep(4,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawPairType(),
                        "",
                        "",
                        "",
                        0), null)
            } catch (error: LinkageError) {
                Linkage.keep(4, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(p0, p1, p2, p3, p4, p5, p6, p7) as Pair<Int, Int>
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun drawPairType(): MethodType {
        // The last parameter is typed Any so that null can be passed through. The types must equal
        // the call's arguments exactly, or the type check in site throws.
        val parameters = arrayOf<Class<*>>(class_332::class.java, String::class.java, Int::class.java, Int::class.java,
            Color::class.java, Boolean::class.java, Int::class.java, Any::class.java)
        return MethodType.methodType(Pair::class.java, parameters)
    }

    private fun text(p0: PlayerDisplay, p1: Int, p2: String, p3: Boolean): String {
        var linked = Linkage.cells.get(5)
        if (linked == null) {
            linked = try {
                Linkage.keep(5,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(),
                        "",
                        "",
                        "",
                        0), null)
            } catch (error: LinkageError) {
                Linkage.keep(5, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(p0, p1, p2, p3) as String
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun textType(): MethodType {
        val parameters = arrayOf<Class<*>>(PlayerDisplay::class.java, Int::class.java, String::class.java,
            Boolean::class.java)
        return MethodType.methodType(String::class.java, parameters)
    }

    private fun colorOf(p0: PlayerDisplay): Color {
        var linked = Linkage.cells.get(6)
        if (linked == null) {
            linked = try {
                Linkage.keep(6,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorType(),
                        "",
                        "",
                        "",
                        0), null)
            } catch (error: LinkageError) {
                Linkage.keep(6, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(p0) as Color
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun colorType(): MethodType {
        val parameters = arrayOf<Class<*>>(PlayerDisplay::class.java)
        return MethodType.methodType(Color::class.java, parameters)
    }

    // Holds a linked value, or the error from linking it, per call-site cell
    private class Linkage(private val value: Any?, private val error: LinkageError?) {
        /**
         * The stored error takes precedence, so a cell that failed to link never yields a value.
         */
        fun get(): Any? {
            error?.let { throw it }
            return value
        }

        companion object {
            /**
             * Cells 0 to 6 are each owned by one helper above. Each slot starts null and is
             * written at most once.
             */
            val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray(8)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                // compareAndSet installs only into an empty cell. A losing caller's Linkage is
                // dropped, and the read below returns the winner.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)!!
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    // arguments[2] is the MethodType the caller passed. A non-CallSite result
                    // throws ClassCastException, and a target of another type throws
                    // WrongMethodTypeException, both wrapped below.
                    return (bootstrap.invokeWithArguments(*arguments) as? CallSite ?: throw ClassCastException())
                        .takeIf { it.target.type() == arguments[2] } ?: throw WrongMethodTypeException()
                } catch (error: Error) {
                    // Errors, including LinkageErrors, pass through unchanged. Any other throwable
                    // becomes a BootstrapMethodError, which is a LinkageError, so the callers'
                    // catch blocks can cache it.
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    when {
                        // The bootstrap runs only if it takes at least two parameters and the
                        // first is a Lookup. Its result goes through identity of the class in
                        // arguments[2], which checks it against that type.
                        bootstrap.type().parameterCount() >= 2 &&
                                bootstrap.type().parameterType(0) == MethodHandles.Lookup::class.java ->
                            return MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
                    }
                    // A bootstrap without a leading Lookup parameter ends here, and the error is
                    // rethrown as it is by the Error catch.
                    throw BootstrapMethodError()
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            /**
             * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
             * cause is that exception. A cause that is already a LinkageError is returned
             * directly.
             */
            fun failure(thrown: ReflectiveOperationException): LinkageError = when {
                thrown.cause is LinkageError -> thrown.cause as LinkageError
                else -> {
                    // IncompatibleClassChangeError is the fallback when none of the three checks
                    // below matches.
                    var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                    if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                    if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                    if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
                    error.initCause(thrown.cause ?: thrown)
                    error
                }
            }

            /**
             * The return type lets callers write throw pass(t) while the original throwable,
             * checked or not, propagates unwrapped.
             */
            fun pass(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }
}
