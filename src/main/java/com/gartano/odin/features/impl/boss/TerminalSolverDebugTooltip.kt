package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_465

/**
 * Draws debug text and a copy of the open container's items over the tooltip layer.
 */
internal object TerminalSolverDebugTooltip : (GuiEvent.DrawTooltip) -> Unit {

    // Draws terminal debug lines and the open container's items over the tooltip layer.
    override fun invoke(event: GuiEvent.DrawTooltip) {
        // Nothing is drawn while the module is off, no terminal is open, or the screen is not a
        // container screen.
        if (!isEnabled(TerminalSolver)) return
        val terminal = currentHandler() ?: return
        val menu = (minecraft().field_1755 as? class_465<*>)?.method_17577() ?: return

        val debugInfo = listOf(
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${titleOf(typeOf(terminal))}",
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${minecraftAt6().field_1755?.method_25440()?.string}",
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${menu.field_7763}",
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${System.currentTimeMillis() - openedAt(terminal)}${u3bau3c0u3b2u3b4u3b3.ξτ("")}",
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${isFlagged(terminal)}",
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${sizeOf(terminal)}",
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${entries(terminal).joinToString(u3bau3c0u3b2u3b4u3b3.ξτ(""))}"
        )

        // This push is paired with popMatrix at the end, so the scaling below cannot leak into
        // later drawing.
        drawContext(event).method_51448().pushMatrix()
        // Scaling by 1 over the GUI scale and then by 3 gives a size independent of the GUI scale.
        // At GUI scale 2 this is 1/2 × 3 = 1.5.
        val scaleFactor = minecraftAt12().method_22683().method_4495()
        drawContextAt13(event).method_51448().scale(1.0f / scaleFactor, 1.0f / scaleFactor)
        drawContextAt14(event).method_51448().scale(3.0f)

        // Line n sits at y = 20 + 10n, so the seventh line is at y = 80.
        debugInfo.forEachIndexed { index, line ->
            drawContextAt15(event).method_65179(
                minecraftAt16().field_1772,
                class_2561.method_43470(line),
                5,
                20 + index * 10,
                300,
                colorInt(Colors.WHITE)
            )
        }

        // Items are laid out 9 per row on an 18 unit grid from (5, 250), so slot 10 lands at (23,
        // 268). The second call draws over the first at the same spot.
        menu.method_7602().forEachIndexed { index, stack ->
            drawContextAt18(event).method_51427(stack, 5 + index % 9 * 18, 250 + index / 9 * 18)
            drawContextAt19(event).method_51431(minecraftAt20().field_1772, stack, 5 + index % 9 * 18, 250 + index / 9 * 18)
        }
        // This must match the pushMatrix above. No return lies between the two.
        drawContextAt21(event).method_51448().popMatrix()
    }

    /**
     * The call site is resolved on first use and kept in cell 0. A failed resolution is kept as
     * well, so every later call rethrows the same error instead of retrying.
     */
    private fun isEnabled(module: TerminalSolver): Boolean {
        var linked = Linkage.cells.get(0)
        if (linked == null) {
            linked = try {
                Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", enabledType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(0, null, error)
            }
        }
        try {
            // invokeExact needs an exact type match, and site has already checked that the
            // target's type equals enabledType().
            return (linked.get() as CallSite).target.invokeExact(module) as Boolean
        } catch (thrown: Throwable) {
            // pass rethrows thrown unchanged. Its return type only lets it stand after throw.
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Cell 1 holds the bootstrap handle that every other cell links through. If it fails, that
     * failure is kept and reaches all of them.
     */
    private fun bootstrapHandle(): MethodHandle {
        var linked = Linkage.cells.get(1)
        if (linked == null) {
            linked = try {
                Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
            } catch (error: ReflectiveOperationException) {
                // failure turns the reflective exception into the matching LinkageError before it
                // is kept.
                Linkage.keep(1, null, Linkage.failure(error))
            } catch (error: LinkageError) {
                Linkage.keep(1, null, error)
            }
        }
        return linked.get() as MethodHandle
    }

    /**
     * This must equal the bootstrap's declared signature exactly. Otherwise findStatic fails, and
     * the failure is kept as NoSuchMethodError.
     */
    private fun bootstrapType(): MethodType {
        val parameters = arrayOf<Class<*>>(
            MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.java
        )
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    /**
     * Boolean::class.java here is the primitive boolean class, matching the target's unboxed
     * result.
     */
    private fun enabledType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalSolver::class.java)
        return MethodType.methodType(Boolean::class.java, parameters)
    }

    /**
     * Cell 2 follows the same resolve-once pattern as isEnabled.
     */
    private fun currentHandler(): TerminalHandler? {
        var linked = Linkage.cells.get(2)
        if (linked == null) {
            linked = try {
                Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", currentHandlerType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(2, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact() as TerminalHandler?
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * This type takes no arguments, so the call site produces the handler by itself.
     */
    private fun currentHandlerType(): MethodType {
        val parameters = arrayOf<Class<*>>()
        return MethodType.methodType(TerminalHandler::class.java, parameters)
    }

    private fun minecraft(): class_310 {
        var linked = Linkage.cells.get(3)
        if (linked == null) {
            linked = try {
                Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(3, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact() as class_310
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun minecraftType(): MethodType {
        val parameters = arrayOf<Class<*>>()
        return MethodType.methodType(class_310::class.java, parameters)
    }

    private fun titleOf(type: TerminalTypes): String {
        var linked = Linkage.cells.get(4)
        if (linked == null) {
            linked = try {
                Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", titleOfType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(4, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(type) as String
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun titleOfType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalTypes::class.java)
        return MethodType.methodType(String::class.java, parameters)
    }

    private fun typeOf(handler: TerminalHandler): TerminalTypes {
        var linked = Linkage.cells.get(5)
        if (linked == null) {
            linked = try {
                Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeOfType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(5, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(handler) as TerminalTypes
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun typeOfType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalHandler::class.java)
        return MethodType.methodType(TerminalTypes::class.java, parameters)
    }

    /**
     * This has the same type as minecraft() but its own cell 6. Each call site has its own cell,
     * and cells are never shared.
     */
    private fun minecraftAt6(): class_310 {
        var linked = Linkage.cells.get(6)
        if (linked == null) {
            linked = try {
                Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(6, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact() as class_310
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun openedAt(handler: TerminalHandler): Long {
        var linked = Linkage.cells.get(7)
        if (linked == null) {
            linked = try {
                Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", openedAtType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(7, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(handler) as Long
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun openedAtType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalHandler::class.java)
        return MethodType.methodType(Long::class.java, parameters)
    }

    private fun isFlagged(handler: TerminalHandler): Boolean {
        var linked = Linkage.cells.get(8)
        if (linked == null) {
            linked = try {
                Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isFlaggedType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(8, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(handler) as Boolean
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun isFlaggedType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalHandler::class.java)
        return MethodType.methodType(Boolean::class.java, parameters)
    }

    private fun sizeOf(handler: TerminalHandler): Int {
        var linked = Linkage.cells.get(9)
        if (linked == null) {
            linked = try {
                Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sizeOfType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(9, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(handler) as Int
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun sizeOfType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalHandler::class.java)
        return MethodType.methodType(Int::class.java, parameters)
    }

    /**
     * The result is iterated once by joinToString. A CopyOnWriteArrayList iterator works on a
     * snapshot, so changes made meanwhile do not disturb it.
     */
    private fun entries(handler: TerminalHandler): CopyOnWriteArrayList<*> {
        var linked = Linkage.cells.get(10)
        if (linked == null) {
            linked = try {
                Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", entriesType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(10, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(handler) as CopyOnWriteArrayList<*>
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun entriesType(): MethodType {
        val parameters = arrayOf<Class<*>>(TerminalHandler::class.java)
        return MethodType.methodType(CopyOnWriteArrayList::class.java, parameters)
    }

    /**
     * Each draw step fetches the context through its own cell: 11, 13 to 15, 18, 19 and 21.
     */
    private fun drawContext(event: GuiEvent.DrawTooltip): class_332 {
        var linked = Linkage.cells.get(11)
        if (linked == null) {
            linked = try {
                Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawContextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(11, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(event) as class_332
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun drawContextType(): MethodType {
        val parameters = arrayOf<Class<*>>(GuiEvent.DrawTooltip::class.java)
        return MethodType.methodType(class_332::class.java, parameters)
    }

    /**
     * Cells 12, 16 and 20 repeat minecraft() with their own call sites.
     */
    private fun minecraftAt12(): class_310 {
        var linked = Linkage.cells.get(12)
        if (linked == null) {
            linked = try {
                Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(12, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact() as class_310
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun drawContextAt13(event: GuiEvent.DrawTooltip): class_332 {
        var linked = Linkage.cells.get(13)
        if (linked == null) {
            linked = try {
                Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawContextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(13, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(event) as class_332
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun drawContextAt14(event: GuiEvent.DrawTooltip): class_332 {
        var linked = Linkage.cells.get(14)
        if (linked == null) {
            linked = try {
                Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawContextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(14, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(event) as class_332
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun drawContextAt15(event: GuiEvent.DrawTooltip): class_332 {
        var linked = Linkage.cells.get(15)
        if (linked == null) {
            linked = try {
                Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawContextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(15, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(event) as class_332
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun minecraftAt16(): class_310 {
        var linked = Linkage.cells.get(16)
        if (linked == null) {
            linked = try {
                Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(16, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact() as class_310
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun colorInt(color: Color): Int {
        var linked = Linkage.cells.get(17)
        if (linked == null) {
            linked = try {
                Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorIntType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(17, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(color) as Int
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun colorIntType(): MethodType {
        val parameters = arrayOf<Class<*>>(Color::class.java)
        return MethodType.methodType(Int::class.java, parameters)
    }

    private fun drawContextAt18(event: GuiEvent.DrawTooltip): class_332 {
        var linked = Linkage.cells.get(18)
        if (linked == null) {
            linked = try {
                Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawContextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(18, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(event) as class_332
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun drawContextAt19(event: GuiEvent.DrawTooltip): class_332 {
        var linked = Linkage.cells.get(19)
        if (linked == null) {
            linked = try {
                Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawContextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(19, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(event) as class_332
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun minecraftAt20(): class_310 {
        var linked = Linkage.cells.get(20)
        if (linked == null) {
            linked = try {
                Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(20, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact() as class_310
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun drawContextAt21(event: GuiEvent.DrawTooltip): class_332 {
        var linked = Linkage.cells.get(21)
        if (linked == null) {
            linked = try {
                Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawContextType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(21, null, error)
            }
        }
        try {
            return (linked.get() as CallSite).target.invokeExact(event) as class_332
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    // Caches each resolved call site, or the error from resolving it, in its own cell.
    private class Linkage(private val value: Any?, private val error: LinkageError?) {

        /**
         * The kept error is rethrown on every call, so a failed link fails the same way each time.
         */
        fun get(): Any? {
            if (error != null) {
                throw error
            }
            return value
        }

        companion object {
            /**
             * One cell per call site; an index must never be used by two call sites.
             */
            val cells = AtomicReferenceArray<Linkage?>(23)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                // compareAndSet keeps the first Linkage stored. A thread that lost the race gets
                // the winner's, so all threads see one result.
                cells.compareAndSet(cell, null, Linkage(value, error))
                // The !! cannot fail, since the cell was filled just above, by this call or
                // another.
                return cells.get(cell)!!
            }

            /**
             * Runs the bootstrap and checks that it returned a CallSite whose type is exactly
             * arguments[2]. Errors pass through, and any other throwable is wrapped in
             * BootstrapMethodError.
             */
            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any =
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) {
                        throw ClassCastException()
                    } else if (made.target.type() != arguments[2]) {
                        throw WrongMethodTypeException()
                    } else {
                        made
                    }
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? =
                try {
                    // A bootstrap here must take at least two parameters, with a Lookup first.
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
                        throw BootstrapMethodError()
                    } else {
                        // identity over the class in arguments[2] casts the bootstrap's result to
                        // that class.
                        MethodHandles.identity(arguments[2] as Class<*>)
                            .invoke(bootstrap.invokeWithArguments(*arguments))
                    }
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }

            /**
             * A LinkageError cause is returned as it is. Otherwise the default is replaced by the
             * matching error, for example NoSuchMethodException becomes NoSuchMethodError.
             */
            fun failure(thrown: ReflectiveOperationException): LinkageError {
                val cause: Throwable? = thrown.cause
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
                // The error was built with a message only, so it has no cause yet and initCause
                // cannot fail.
                error.initCause(cause ?: thrown)
                return error
            }

            /**
             * Rethrows thrown unchanged, with no wrapping. Callers write throw pass(...) so each
             * catch block visibly ends the function.
             */
            fun pass(thrown: Throwable): RuntimeException = throw thrown
        }
    }
}
