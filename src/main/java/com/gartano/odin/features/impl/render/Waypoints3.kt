/*
 * Handles a WorldEvent.Load by clearing a list, with the list and the handler call both reached
 * through call sites linked at runtime. The untyped invoke casts the incoming event and hands it
 * to dispatch, while the typed invoke gets the list from waypoints() and empties it. Linking is
 * done by a bootstrap handle looked up once on u3b3u3b1u3b5. The list site, the handle and the
 * dispatch site are each kept in their own cell of a three-slot array, cells 0, 1 and 2, and later
 * calls reuse them.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.WorldEvent

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5

internal object `Waypoints$3` : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        run {
            // Fails for null or any event that is not WorldEvent.Load before dispatch is reached.
            dispatch(this, event as WorldEvent.Load)
        }
    }
    fun invoke(event: WorldEvent.Load) {
        // Empties the returned list in place; nothing is recreated.
        waypoints().clear()
    }
    // Each call site is linked on first use and cached in its cell, failures included.
    private fun waypoints(): MutableList<Any?> {
        var linked = Linkage.cells.get(0)
        if (linked == null) {
            linked = try {
                // The int 0 and the type () -> List go to the bootstrap, and site rejects a target
                // of any other type.
                Linkage.bind(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                // Caching the failure means later calls throw the same error without calling the
                // bootstrap again.
                Linkage.bind(0, null, error)
            }
        }
        // Any throwable from the target, or the cached linkage error from get, is rethrown
        // unchanged.
        return try {
            (linked.get() as CallSite).target.invokeExact() as MutableList<Any?>
        } catch (thrown: Throwable) {
            Linkage.throwError(thrown)
        }
    }
    private fun dispatch(p0: `Waypoints$3`, p1: WorldEvent.Load): Unit {
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            linked = try {
                // Uses int 1 and the type (Waypoints$3, WorldEvent.Load) -> void, which are the
                // exact arguments passed to invokeExact below.
                Linkage.bind(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", dispatchType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.bind(2, null, error)
            }
        }
        try {
            (linked.get() as CallSite).target.invokeExact(p0, p1)
        } catch (thrown: Throwable) {
            Linkage.throwError(thrown)
        }
    }
    private fun listType(): MethodType = MethodType.methodType(List::class.java)
    private fun bootstrapHandle(): MethodHandle {
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            linked = try {
                Linkage.bind(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
            } catch (error: ReflectiveOperationException) {
                // The reflective exception is mapped to a LinkageError so the cell can store it.
                Linkage.bind(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                Linkage.bind(1, null, error)
            }
        }
        return linked.get() as MethodHandle
    }
    private fun dispatchType(): MethodType = MethodType.methodType(Void.TYPE, `Waypoints$3`::class.java, WorldEvent.Load::class.java)
    /**
     * Matches the seven arguments that waypoints and dispatch pass to site.
     */
    private fun bootstrapType(): MethodType = MethodType.methodType(CallSite::class.java, MethodHandles.Lookup::class.java, String::class.java,
        MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!)
    /**
     * A cached outcome that has either a value or a LinkageError, never used half-set.
     */
    private class Linkage(private val value: Any?, private val error: LinkageError?) {
        fun get(): Any? {
            val e = if (error == null) value else Linkage.throwError(error)
            return e
        }
        companion object {
            val cells = AtomicReferenceArray<Linkage>(3)
            internal fun bind(cell: Int, value: Any?, error: LinkageError?): Linkage {
                // Only the first Linkage stored in a cell survives, so racing threads all use one
                // result.
                cells.compareAndSet(cell, null, Linkage(value, error))
                val linkage = cells.get(cell)
                return linkage
            }
            internal fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any {
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) {
                        throw ClassCastException()
                    }
                    // arguments[2] is the MethodType the caller asked for, so a target with
                    // another type is refused.
                    if (made.target.type() != arguments[2]) {
                        throw WrongMethodTypeException()
                    }
                    return made
                } catch (error: Error) {
                    // Errors propagate as they are, while checked and runtime exceptions become a
                    // BootstrapMethodError.
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }
            internal fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    // Checks the bootstrap shape before calling it, then adapts the result to the
                    // class given as arguments[2].
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                        throw BootstrapMethodError()
                    }
                    val methodHandle = MethodHandles.identity(arguments[2] as Class<*>)
                    val result = bootstrap.invokeWithArguments(*arguments)
                    return methodHandle.invoke(result)
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }
            /**
             * Returns Nothing, which lets it stand where a value is expected.
             */
            internal fun throwError(failure: Throwable): Nothing {
                throw failure
            }
            internal fun failure(error: ReflectiveOperationException): LinkageError {
                if (error.cause is LinkageError) return error.cause as LinkageError
                // Each reflective exception kind maps to its error twin, for example
                // IllegalAccessException to IllegalAccessError; any other kind becomes
                // IncompatibleClassChangeError.
                val cause = (if (error is IllegalAccessException) IllegalAccessError(error.message) else (if (error is NoSuchMethodException) NoSuchMethodError(error.message) else (if (error is NoSuchFieldException) NoSuchFieldError(error.message) else IncompatibleClassChangeError(error.message))))
                val throwable = (if (error.cause == null) error else error.cause!!)
                cause.initCause(throwable)
                return cause
            }
        }
    }
}
