/*
 * Implements a command that reads the player's position and the chunk under it, gathers dungeon
 * room details through ScanUtils, and prints them in three chat messages. Every outside call in
 * run goes through a companion helper, which builds a CallSite from a shared bootstrap method
 * handle, stores it in a fixed slot of an atomic array, and invokes its target. A slot keeps only
 * the first linking result stored, either the site or its error, so a failed link fails again on
 * each later call. Slot 1 must resolve before any other slot can link.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.utils.Vec2
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomData
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2583
import net.minecraft.class_2818
import net.minecraft.class_310

/**
 * The class is generic over the command source type, and run never reads its context argument.
 */
class DevCommandRoomInfoRunner<S> : Command<S?> {
    override fun run(context: CommandContext<S?>): Int {
        val player = client().field_1724
        if (player != null) {
            // toInt truncates toward zero, so x = -3.7 becomes -3. Arithmetic shr 4 then gives -1
            // for -3 and 2 for 37.
            val roomPos = Vec2(player.method_23317().toInt(), player.method_23321().toInt())
            // block coordinates to chunk coordinates
            val chunk = clientForWorld().field_1687?.method_8497(vecX(roomPos) shr 4, vecZ(roomPos) shr 4)
            if (chunk != null) {
                // The center comes from roomX and roomZ of the player position. findRoom,
                // findRoomIndex, centerXOf and centerZOf all read that same center.
                val center = findRoomCenter(ScanUtils, roomX(roomPos), roomZ(roomPos))
                val room = findRoom(ScanUtils, center)
                val roomId = findRoomIndex(ScanUtils, center)
                val centerX = centerXOf(center)
                val centerZ = centerZOf(center)
                // A missing key or a null name leaves roomName null, and string concatenation then
                // prints it as "null".
                val roomName = roomDataMap(ScanUtils)[roomId]?.let { roomName(it) }
                // Without a room, rotation and roomSet fall back to fixed strings instead of null,
                // so the message always has text in those places.
                val rotation: Any = room?.let { roomRotations(it) } ?: u3bau3c0u3b2u3b4u3b3.ξτ("")
                val roomSet = room?.let { roomSet(it) }?.joinToString { it.toString() } ?: u3bau3c0u3b2u3b4u3b3.ξτ("")
                // scanChunk gets the player position and the loaded chunk, not the room center.
                val chunkNum = scanChunk(ScanUtils, roomPos, chunk)
                // trimIndent runs on the whole joined text. It strips common leading indentation
                // and blank first and last lines before the text goes out with the fixed trailing
                // arguments.
                sendMessage((u3bau3c0u3b2u3b4u3b3.ξτ("") + centerX +
                        u3bau3c0u3b2u3b4u3b3.ξτ("") + centerZ +
                        u3bau3c0u3b2u3b4u3b3.ξτ("") + roomName +
                        u3bau3c0u3b2u3b4u3b3.ξτ("") + roomId +
                        u3bau3c0u3b2u3b4u3b3.ξτ("") + rotation +
                        u3bau3c0u3b2u3b4u3b3.ξτ("") + roomSet +
                        u3bau3c0u3b2u3b4u3b3.ξτ("") + chunkNum +
                        u3bau3c0u3b2u3b4u3b3.ξτ("")).trimIndent(), u3bau3c0u3b2u3b4u3b3.ξτ(""), null, 4, null)
                sendPlain("$roomId")
                sendMessage2(u3bau3c0u3b2u3b4u3b3.ξτ("") + roomId + u3bau3c0u3b2u3b4u3b3.ξτ(""), null, null, 6, null)
            }
        }
        // Success is returned even when the player or chunk is null, and in that case nothing is
        // printed.
        return Command.SINGLE_SUCCESS
    }

    companion object {
        // One slot per call site (slot 1 holds the bootstrap handle); a slot keeps either the linked value or the linking error
        private val cells = AtomicReferenceArray<Linkage>(20)

        /**
         * Holds either a linked value or the error from linking. get rethrows the stored error on
         * every call.
         */
        private class Linkage(val value: Any?, val error: LinkageError?) {
            fun get(): Any? {
                if (error != null) {
                    throw error
                }
                return value
            }
        }

        private fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
            // compareAndSet fills only an empty slot. When two threads race, the first stored
            // Linkage wins, and both threads get it back from the following get.
            cells.compareAndSet(cell, null, Linkage(value, error))
            return cells.get(cell)
        }

        /**
         * Runs the bootstrap handle and accepts only a CallSite whose target type equals
         * arguments[2], the MethodType that callSite passes in third position.
         */
        private fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any {
            try {
                val made = bootstrap.invokeWithArguments(*arguments)
                if (made !is CallSite) {
                    throw ClassCastException()
                }
                if (made.target.type() != arguments[2]) {
                    throw WrongMethodTypeException()
                }
                return made
            } catch (error: Error) {
                throw error
            } catch (thrown: Throwable) {
                throw BootstrapMethodError(thrown)
            }
        }

        /**
         * Turns a reflective exception into a LinkageError. A cause that is already a LinkageError
         * is returned as is.
         */
        private fun failure(thrown: ReflectiveOperationException): LinkageError {
            val cause = thrown.cause
            if (cause is LinkageError) {
                return cause
            }
            // The default is IncompatibleClassChangeError, and the checks below narrow it. For
            // example, a NoSuchFieldException with no cause becomes a NoSuchFieldError whose cause
            // is that exception.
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
            error.initCause(cause ?: thrown)
            return error
        }

        /**
         * Links the slot on first use. It passes a fresh lookup, the method type and kind to the
         * bootstrap through site.
         */
        private fun callSite(cell: Int, type: MethodType, kind: Int): CallSite {
            var linked = cells.get(cell)
            if (linked == null) {
                linked = try {
                    keep(cell, site(bootstrapHandle(), MethodHandles.lookup(), "", type, "", "", "", kind), null)
                } catch (error: LinkageError) {
                    keep(cell, null, error)
                }
            }
            // The cast assumes every slot besides 1 holds a CallSite.
            return linked.get() as CallSite
        }

        private fun client(): class_310 {
            // client and clientForWorld share type and kind but use slots 0 and 2, so each is
            // linked and stored on its own.
            return callSite(0, MethodType.methodType(class_310::class.java), 0).target.invokeWithArguments() as class_310
        }

        /**
         * Looks up a static method on u3b3u3b1u3b5 whose parameters match the seven arguments site
         * passes in, returning CallSite. Reflective failures are mapped by failure and stored in
         * slot 1 like any other link.
         */
        private fun bootstrapHandle(): MethodHandle {
            var linked = cells.get(1)
            if (linked == null) {
                linked = try {
                    keep(1, MethodHandles.lookup()
                        .findStatic(u3b3u3b1u3b5::class.java, "", MethodType.methodType(CallSite::class.java, MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!)), null)
                } catch (error: ReflectiveOperationException) {
                    keep(1, null, failure(error))
                } catch (error: LinkageError) {
                    keep(1, null, error)
                }
            }
            return linked.get() as MethodHandle
        }

        private fun clientForWorld(): class_310 {
            return callSite(2, MethodType.methodType(class_310::class.java), 0).target.invokeWithArguments() as class_310
        }

        private fun vecX(vec: Vec2): Int {
            // vecX, vecZ, roomX, roomZ, centerXOf and centerZOf all take the type (Vec2)int with
            // kind 1. They differ only in slot, so each links its own site.
            return callSite(3, MethodType.methodType(Int::class.javaPrimitiveType!!, Vec2::class.java), 1).target.invokeWithArguments(vec) as Int
        }

        private fun vecZ(vec: Vec2): Int {
            return callSite(4, MethodType.methodType(Int::class.javaPrimitiveType!!, Vec2::class.java), 1).target.invokeWithArguments(vec) as Int
        }

        private fun findRoomCenter(utils: ScanUtils, x: Int, z: Int): Vec2 {
            // Boxed ints are passed to invokeWithArguments, which adapts them to the target's
            // primitive parameters.
            return callSite(5, MethodType.methodType(Vec2::class.java, ScanUtils::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), 1).target.invokeWithArguments(utils, x, z) as Vec2
        }

        private fun roomX(vec: Vec2): Int {
            return callSite(6, MethodType.methodType(Int::class.javaPrimitiveType!!, Vec2::class.java), 1).target.invokeWithArguments(vec) as Int
        }

        private fun roomZ(vec: Vec2): Int {
            return callSite(7, MethodType.methodType(Int::class.javaPrimitiveType!!, Vec2::class.java), 1).target.invokeWithArguments(vec) as Int
        }

        private fun findRoom(utils: ScanUtils, vec: Vec2): Room? {
            // A null from the target is kept as a null Room. run uses that null to choose the
            // fallback texts.
            return callSite(8, MethodType.methodType(Room::class.java, ScanUtils::class.java, Vec2::class.java), 1).target.invokeWithArguments(utils, vec) as Room?
        }

        private fun findRoomIndex(utils: ScanUtils, vec: Vec2): Int {
            return callSite(9, MethodType.methodType(Int::class.javaPrimitiveType!!, ScanUtils::class.java, Vec2::class.java), 1).target.invokeWithArguments(utils, vec) as Int
        }

        private fun centerXOf(vec: Vec2): Int {
            return callSite(10, MethodType.methodType(Int::class.javaPrimitiveType!!, Vec2::class.java), 1).target.invokeWithArguments(vec) as Int
        }

        private fun centerZOf(vec: Vec2): Int {
            return callSite(11, MethodType.methodType(Int::class.javaPrimitiveType!!, Vec2::class.java), 1).target.invokeWithArguments(vec) as Int
        }

        /**
         * The cast checks only that the result is a Map. Key and value types are not verified
         * here.
         */
        @Suppress("UNCHECKED_CAST")
        private fun roomDataMap(utils: ScanUtils): Map<Int?, RoomData> {
            return callSite(12, MethodType.methodType(Map::class.java, ScanUtils::class.java), 1).target.invokeWithArguments(utils) as Map<Int?, RoomData>
        }

        private fun roomName(roomData: RoomData): String? {
            return callSite(13, MethodType.methodType(String::class.java, RoomData::class.java), 1).target.invokeWithArguments(roomData) as String?
        }

        private fun roomRotations(room: Room): Rotations? {
            return callSite(14, MethodType.methodType(Rotations::class.java, Room::class.java), 1).target.invokeWithArguments(room) as Rotations?
        }

        private fun roomSet(room: Room): Set<*>? {
            return callSite(15, MethodType.methodType(Set::class.java, Room::class.java), 1).target.invokeWithArguments(room) as Set<*>?
        }

        private fun scanChunk(utils: ScanUtils, vec: Vec2, chunk: class_2818): Int {
            // The result is the int shown last in the first message.
            return callSite(16, MethodType.methodType(Int::class.javaPrimitiveType!!, ScanUtils::class.java, Vec2::class.java, class_2818::class.java), 1).target.invokeWithArguments(utils, vec, chunk) as Int
        }

        private fun sendMessage(`object`: Any?, string: String?, style: class_2583?, i: Int, component: Any?) {
            // The target returns void, so invokeWithArguments yields null here and the result is
            // discarded.
            callSite(17, MethodType.methodType(Void.TYPE, Any::class.java, String::class.java, class_2583::class.java, Int::class.javaPrimitiveType!!, Any::class.java), 0).target.invokeWithArguments(
                `object`,
                string,
                style,
                i,
                component
            )
        }

        private fun sendPlain(string: String) {
            // sendPlain uses its own slot 18 with a single String parameter and kind 0.
            callSite(18, MethodType.methodType(Void.TYPE, String::class.java), 0).target.invokeWithArguments(string)
        }

        private fun sendMessage2(`object`: Any?, string: String?, style: class_2583?, i: Int, component: Any?) {
            // This has the same type and kind as sendMessage but uses slot 19, so it links
            // separately.
            callSite(19, MethodType.methodType(Void.TYPE, Any::class.java, String::class.java, class_2583::class.java, Int::class.javaPrimitiveType!!, Any::class.java), 0).target.invokeWithArguments(
                `object`,
                string,
                style,
                i,
                component
            )
        }
    }
}
