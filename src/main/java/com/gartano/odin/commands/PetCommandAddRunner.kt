/*
 * Handles a command that reads a string from the held item's custom data, checks it against a list
 * reached through PetKeybinds, then either sends one of three failure messages or appends the
 * string, reports its 1-based position and saves through ModuleManager. Every call to the client,
 * the lists, the messages and the save goes through a private helper that links a CallSite on
 * first use and caches it in Linkage.cells. Each helper owns its own slot, so the first call per
 * slot pays for linking and later calls reuse the cached site. A linking error is cached in the
 * same way, so every later call through that slot rethrows the same error.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.skyblock.PetKeybinds
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2583
import net.minecraft.class_310
import net.minecraft.class_9279
import net.minecraft.class_9334

class PetCommandAddRunner<S> : Command<Any> {
    /**
     * The checks run in a fixed order: missing ID, a full list, a duplicate, and only then the add
     * and the save. The add is therefore skipped whenever an earlier check fails.
     */
    override fun run(context: CommandContext<Any>): Int {
        val player = client().field_1724
        val heldItem = player?.method_6047()
        // itemId is null when either the player or the held item is null. Otherwise it is the tag
        // string, or the ξτ fallback from orElse when the key is absent.
        val itemId = if (player != null && heldItem != null) {
            val customData = heldItem.method_58695(class_9334.field_49628, class_9279.field_49302)
            val tag = customData.method_57461()
            // method_10558 yields an Optional here, so a missing key produces the fallback value
            // rather than null.
            tag.method_10558(u3bau3c0u3b2u3b4u3b3.ξτ("")).orElse(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        } else {
            null
        }
        // petID is non-null only when itemId equals the ξτ value and the second read through
        // clientAgain finds a held item. Every other path leaves petID null and leads to
        // sendFailure.
        val petID = if (itemId == u3bau3c0u3b2u3b4u3b3.ξτ("")) {
            val player2 = clientAgain().field_1724
            val heldItem2 = player2?.method_6047()
            if (heldItem2 != null) {
                val customData = heldItem2.method_58695(class_9334.field_49628, class_9279.field_49302)
                val tag = customData.method_57461()
                tag.method_10558(u3bau3c0u3b2u3b4u3b3.ξτ("")).orElse(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            } else {
                null
            }
        } else {
            null
        }
        // 6 marks the second and third message arguments as defaulted
        if (petID == null) {
            sendFailure(u3bau3c0u3b2u3b4u3b3.ξτ(""), null, null, 6, null)
        } else if (petKeybindList(PetKeybinds).size >= 9) {
            sendTooMany(u3bau3c0u3b2u3b4u3b3.ξτ(""), null, null, 6, null)
        } else if (containsPetKeybind(PetKeybinds).contains(petID)) {
            sendDuplicate(u3bau3c0u3b2u3b4u3b3.ξτ(""), null, null, 6, null)
        } else {
            addPetKeybindList(PetKeybinds).add(petID)
            // indexOf is 0-based, so adding 1 turns it into a 1-based position. For example, index
            // 3 becomes position 4. If the string is not found, indexOf returns -1 and the
            // position is 0.
            val position = indexOfPetKeybind(PetKeybinds).indexOf(petID) + 1
            sendMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + position + u3bau3c0u3b2u3b4u3b3.ξτ(""), null, null, 6, null)
            // The save runs only after a successful add, so rejected attempts never write
            // anything.
            saveModules(ModuleManager)
        }
        // SINGLE_SUCCESS is returned on every branch, including the rejections. Failures reach the
        // user only through the messages sent above.
        return Command.SINGLE_SUCCESS
    }

    /**
     * Reads slot 0 and links it on a miss. The order is: read the slot, link only if it is empty,
     * store through keep, then invoke.
     */
    private fun client(): class_310 {
        val cell0 = Linkage.cells.get(0)
        val linked = if (cell0 === null) {
            try {
                // After the handle, site receives seven values: the lookup, a name, clientType(),
                // three strings and 0. site compares the linked target's type with the third of
                // these, the MethodType.
                Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", clientType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                // The error is stored rather than thrown here. It surfaces when linked.get() runs
                // just below, and again on every later call.
                Linkage.keep(0, null, error)
            }
        } else {
            cell0
        }

        try {
            // invokeExact needs the call-site signature to match exactly. The cast to class_310
            // and the empty argument list line up with clientType().
            return (linked.get() as CallSite).target.invokeExact() as class_310
        } catch (thrown: Throwable) {
            // pass rethrows thrown unchanged. The outer throw only lets the compiler treat this
            // branch as ending the method.
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Finds the static method on u3b3u3b1u3b5 that has bootstrapType() and caches it in slot 1.
     * Every site-linking helper calls this, and it resolves at most once per successful store.
     */
    private fun bootstrapHandle(): MethodHandle {
        val cell1 = Linkage.cells.get(1)
        return (
                if (cell1 === null) {
                    try {
                        Linkage.keep(
                            1,
                            MethodHandles.lookup()
                                .findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()),
                            null
                        )
                    } catch (error: ReflectiveOperationException) {
                        // Reflection failures are converted into a LinkageError by failure, so
                        // they can be cached and rethrown like any other linking error.
                        Linkage.keep(1, null, Linkage.failure(error))
                    } catch (error: LinkageError) {
                        Linkage.keep(1, null, error)
                    }
                } else {
                    cell1
                }
                ).get() as MethodHandle
    }

    /**
     * The parameter list matches the seven values each helper passes to site after the handle:
     * Lookup, String, MethodType, three Strings and an int.
     */
    private fun bootstrapType(): MethodType {
        return MethodType.methodType(
            CallSite::class.java,
            arrayOf(
                MethodHandles.Lookup::class.java,
                String::class.java,
                MethodType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!
            )
        )
    }

    private fun clientType(): MethodType {
        // The type takes no arguments and returns class_310. It serves as the expected target type
        // for slots 0 and 2.
        return MethodType.methodType(class_310::class.java, arrayOf<Class<*>>())
    }

    /**
     * Behaves the same as client(), but uses slot 2, so its call site is linked and cached
     * separately from slot 0.
     */
    private fun clientAgain(): class_310 {
        val cell2 = Linkage.cells.get(2)
        val linked = if (cell2 === null) {
            try {
                Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", clientType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(2, null, error)
            }
        } else {
            cell2
        }

        try {
            return (linked.get() as CallSite).target.invokeExact() as class_310
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Uses slot 3. The five arguments are passed straight through to the site's target, which has
     * the shape given by messageType().
     */
    private fun sendFailure(message: Any?, text: String?, style: class_2583?, flag: Int, extra: Any?) {
        val cell3 = Linkage.cells.get(3)
        val linked = if (cell3 === null) {
            try {
                Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", messageType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(3, null, error)
            }
        } else {
            cell3
        }

        try {
            (linked.get() as CallSite).target.invokeExact(message, text, style, flag, extra) as Unit
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun messageType(): MethodType {
        // This is a void type over (Any, String, class_2583, int, Any). It must match the five
        // parameters of sendFailure, sendTooMany, sendDuplicate and sendMessage for invokeExact to
        // succeed.
        return MethodType.methodType(
            Void.TYPE,
            arrayOf(
                Any::class.java,
                String::class.java,
                class_2583::class.java,
                Int::class.javaPrimitiveType!!,
                Any::class.java
            )
        )
    }

    /**
     * Uses slot 4 and links with a trailing 1 instead of the 0 that the client and message helpers
     * pass.
     */
    private fun petKeybindList(p0: PetKeybinds?): List<String> {
        val cell4 = Linkage.cells.get(4)
        val linked = if (cell4 === null) {
            try {
                Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(4, null, error)
            }
        } else {
            cell4
        }

        try {
            // The returned object is cast unchecked to List<String>, so its element type is not
            // verified at this point.
            return (linked.get() as CallSite).target.invokeExact(p0) as List<String>
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun listType(): MethodType {
        // The type takes a PetKeybinds and returns List. Slots 4, 6, 8 and 9 are all linked with
        // it.
        return MethodType.methodType(List::class.java, arrayOf(PetKeybinds::class.java))
    }

    /**
     * Uses slot 5 and has the same message signature as sendFailure.
     */
    private fun sendTooMany(message: Any?, text: String?, style: class_2583?, flag: Int, extra: Any?) {
        val cell5 = Linkage.cells.get(5)
        val linked = if (cell5 === null) {
            try {
                Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", messageType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(5, null, error)
            }
        } else {
            cell5
        }

        try {
            (linked.get() as CallSite).target.invokeExact(message, text, style, flag, extra) as Unit
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Uses slot 6. run calls contains on its result.
     */
    private fun containsPetKeybind(p0: PetKeybinds?): List<String> {
        val cell6 = Linkage.cells.get(6)
        val linked = if (cell6 === null) {
            try {
                Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(6, null, error)
            }
        } else {
            cell6
        }

        try {
            return (linked.get() as CallSite).target.invokeExact(p0) as List<String>
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Uses slot 7 and has the same message signature as sendFailure.
     */
    private fun sendDuplicate(message: Any?, text: String?, style: class_2583?, flag: Int, extra: Any?) {
        val cell7 = Linkage.cells.get(7)
        val linked = if (cell7 === null) {
            try {
                Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", messageType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(7, null, error)
            }
        } else {
            cell7
        }

        try {
            (linked.get() as CallSite).target.invokeExact(message, text, style, flag, extra) as Unit
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Uses slot 8. The result is cast to MutableList so that run can call add on it.
     */
    private fun addPetKeybindList(p0: PetKeybinds?): MutableList<String> {
        val cell8 = Linkage.cells.get(8)
        val linked = if (cell8 === null) {
            try {
                Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(8, null, error)
            }
        } else {
            cell8
        }

        try {
            return (linked.get() as CallSite).target.invokeExact(p0) as MutableList<String>
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Uses slot 9. run calls indexOf on its result after the add.
     */
    private fun indexOfPetKeybind(p0: PetKeybinds?): List<String> {
        val cell9 = Linkage.cells.get(9)
        val linked = if (cell9 === null) {
            try {
                Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listType(), "", "", "", 1), null)
            } catch (error: LinkageError) {
                Linkage.keep(9, null, error)
            }
        } else {
            cell9
        }

        try {
            return (linked.get() as CallSite).target.invokeExact(p0) as List<String>
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Uses slot 10. It reports the position after a successful add.
     */
    private fun sendMessage(message: Any?, text: String?, style: class_2583?, flag: Int, extra: Any?) {
        val cell10 = Linkage.cells.get(10)
        val linked = if (cell10 === null) {
            try {
                Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", messageType(), "", "", "", 0), null)
            } catch (error: LinkageError) {
                Linkage.keep(10, null, error)
            }
        } else {
            cell10
        }

        try {
            (linked.get() as CallSite).target.invokeExact(message, text, style, flag, extra) as Unit
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    /**
     * Uses slot 11 and is linked with moduleManagerType() and a trailing 1.
     */
    private fun saveModules(p0: ModuleManager?) {
        val cell11 = Linkage.cells.get(11)
        val linked = if (cell11 === null) {
            try {
                Linkage.keep(
                    11,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", moduleManagerType(), "", "", "", 1),
                    null
                )
            } catch (error: LinkageError) {
                Linkage.keep(11, null, error)
            }
        } else {
            cell11
        }

        try {
            (linked.get() as CallSite).target.invokeExact(p0) as Unit
        } catch (thrown: Throwable) {
            throw Linkage.pass(thrown)
        }
    }

    private fun moduleManagerType(): MethodType {
        // The type is void with a single ModuleManager parameter, matching saveModules.
        return MethodType.methodType(Void.TYPE, arrayOf(ModuleManager::class.java))
    }

    // Holds a linked call site or handle per cell, or the error raised while linking it
    private class Linkage(val value: Any?, val error: LinkageError?) {
        /**
         * Throws the stored error when one is present and otherwise returns the value. A slot that
         * failed to link therefore keeps failing on every call.
         */
        fun get(): Any? {
            if (error != null) {
                throw error
            }
            return value
        }

        companion object {
            /**
             * There are 12 slots, indexed 0 to 11, and each index is used by exactly one helper in
             * this class.
             */
            val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray<Linkage?>(12)

            /**
             * compareAndSet stores only into an empty slot. If two threads link the same slot at
             * once, the first store wins and both callers get that stored Linkage back. A later
             * failure can never replace a stored success.
             */
            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)!!
            }

            /**
             * The first vararg is the lookup, the second the name and the third the expected
             * MethodType. A result that is not a CallSite raises ClassCastException. A target
             * whose type differs from the third argument raises WrongMethodTypeException.
             */
            fun site(bootstrap: MethodHandle, vararg arguments: Any): Any {
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) {
                        throw ClassCastException()
                    } else if (made.target.type() != arguments[2]) {
                        throw WrongMethodTypeException()
                    } else {
                        return made
                    }
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun constant(bootstrap: MethodHandle, vararg arguments: Any): Any {
                try {
                    if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) !== MethodHandles.Lookup::class.java
                    ) {
                        throw BootstrapMethodError()
                    } else {
                        return MethodHandles.identity(arguments[2] as Class<*>).invoke(
                            bootstrap.invokeWithArguments(*arguments)
                        )
                    }
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            /**
             * A LinkageError cause is returned as it is. Otherwise the checks run in order, and
             * each later matching check replaces the error chosen so far. For example, a
             * NoSuchMethodException ends up as a NoSuchMethodError, and any other type stays an
             * IncompatibleClassChangeError.
             */
            fun failure(thrown: ReflectiveOperationException): LinkageError {
                val cause = thrown.cause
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

                // The cause is set to the original cause when there is one, and otherwise to
                // thrown itself.
                error.initCause(thrown.cause ?: thrown)
                return error
            }

            @Throws(Throwable::class)
            fun pass(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }
}
