/*
 * Handles received sound packets and, when every check passes, hands a SecretPickupEvent.Bat to a
 * linked handler. The checks and the dispatch run through MethodHandle call sites that are linked
 * lazily on first use, each kept in its own slot of Linkage.cells. All four sites share the
 * bootstrap handle from slot 1, which is found on u3b3u3b1u3b5. A slot holds either the linked
 * value or the LinkageError raised while linking, so the first outcome, success or failure, is
 * reused on every later call.
 */
package com.gartano.odin.events

import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonListener

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5

import net.minecraft.class_2767
import net.minecraft.class_3417

internal object SecretBatSoundReceiver : Function2<class_2767, PacketEvent.Receive, Unit> {
	// Posts a bat secret pickup when one of the bat sounds plays at volume 0.1 while in a dungeon outside the boss room
	override fun invoke(packet: class_2767, event: PacketEvent.Receive) {
		// The checks short-circuit left to right, so a later site is linked only once every
		// earlier check has passed; the last test is exact float equality, so 0.10000001f fails
		// it.
		if (site0(LocationUtils, arrayOf(Island.Dungeon)) && !site1(DungeonListener) && site2(packet.method_11894().comp_349(), arrayOf<Any?>(class_3417.field_14746, class_3417.field_14911)) && packet.method_11891() == 0.1f) {
			// The Boolean returned by the dispatch is discarded.
			site3(SecretPickupEvent.Bat(packet))
		}
	}

	private fun site0(locationUtils: `LocationUtils`, islands: Array<Island>): Boolean {
		// A null slot means this site has not been linked yet.
		var linked = Linkage.cells[0]
		if (linked == null) {
			try {
				linked = Linkage.keep(
					0, Linkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"",
						locationType(),
						"",
						"",
						"",
						1
					), null
				)
			} catch (linkageError: LinkageError) {
				// A failed link is stored rather than retried, so every later call rethrows the
				// same error from get.
				linked = Linkage.keep(0, null, linkageError)
			}
		}
		// invokeExact needs the target type to equal locationType exactly, and Linkage.site has
		// already checked that equality at link time.
		return (linked!!.get() as CallSite).target.invokeExact(locationUtils, islands) as Boolean
	}

	private fun bootstrapHandle(): MethodHandle {
		var linked = Linkage.cells[1]
		if (linked == null) {
			try {
				linked = Linkage.keep(
					1, MethodHandles.lookup().findStatic(
						u3b3u3b1u3b5::class.java,
						"",
						bootstrapType()
					), null
				)
			} catch (exception: ReflectiveOperationException) {
				// Reflective exceptions are turned into a LinkageError so the slot can store them
				// like any other link failure.
				linked = Linkage.keep(1, null, Linkage.failure(exception))
			} catch (linkageError: LinkageError) {
				linked = Linkage.keep(1, null, linkageError)
			}
		}
		return linked!!.get() as MethodHandle
	}

	/**
	 * Matches the arguments each site passes after the handle: lookup, name, call type, three
	 * strings and an int.
	 */
	private fun bootstrapType(): MethodType = MethodType.methodType(
		CallSite::class.java,
		MethodHandles.Lookup::class.java,
		String::class.java,
		MethodType::class.java,
		String::class.java,
		String::class.java,
		String::class.java,
		Int::class.javaPrimitiveType!!
	)

	private fun locationType(): MethodType = MethodType.methodType(
		Boolean::class.javaPrimitiveType!!,
		LocationUtils::class.java,
		Array<Island>::class.java
	)

	private fun site1(listener: `DungeonListener`): Boolean {
		var linked = Linkage.cells[2]
		if (linked == null) {
			try {
				linked = Linkage.keep(
					2, Linkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"",
						listenerType(),
						"",
						"",
						"",
						1
					), null
				)
			} catch (linkageError: LinkageError) {
				linked = Linkage.keep(2, null, linkageError)
			}
		}
		return (linked!!.get() as CallSite).target.invokeExact(listener) as Boolean
	}

	private fun listenerType(): MethodType = MethodType.methodType(
		Boolean::class.javaPrimitiveType!!,
		DungeonListener::class.java
	)

	private fun site2(value: Any?, options: Array<Any?>): Boolean {
		var linked = Linkage.cells[3]
		if (linked == null) {
			try {
				linked = Linkage.keep(
					3, Linkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"",
						soundsType(),
						"",
						"",
						"",
						0
					), null
				)
			} catch (linkageError: LinkageError) {
				linked = Linkage.keep(3, null, linkageError)
			}
		}
		return (linked!!.get() as CallSite).target.invokeExact(value, options) as Boolean
	}

	/**
	 * Array<Any> here and the Array<Any?> parameter of site2 both erase to Object[], so the types
	 * line up for invokeExact.
	 */
	private fun soundsType(): MethodType = MethodType.methodType(
		Boolean::class.javaPrimitiveType!!,
		Any::class.java,
		Array<Any>::class.java
	)

	private fun site3(bat: SecretPickupEvent.Bat): Boolean {
		var linked = Linkage.cells[4]
		if (linked == null) {
			try {
				linked = Linkage.keep(
					4, Linkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"",
						batType(),
						"",
						"",
						"",
						1
					), null
				)
			} catch (linkageError: LinkageError) {
				linked = Linkage.keep(4, null, linkageError)
			}
		}
		return (linked!!.get() as CallSite).target.invokeExact(bat) as Boolean
	}

	private fun batType(): MethodType = MethodType.methodType(
		Boolean::class.javaPrimitiveType!!,
		SecretPickupEvent.Bat::class.java
	)

	// Holds a lazily linked value for one cell, or the error raised while linking it
	private class Linkage(
		private val value: Any?,
		private val error: LinkageError?
	) {
		fun get(): Any? {
			if (this.error != null) throw this.error
			return this.value
		}
		companion object {
			val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray<Linkage?>(6)
			fun keep(
				slot: Int,
				value: Any?,
				error: LinkageError?
			): Linkage? {
				// compareAndSet keeps only the first result stored in a slot; a thread that loses
				// the race drops its own Linkage and returns the winner's, so all callers share
				// one.
				Linkage.cells.compareAndSet(slot, null, Linkage(value, error))
				return Linkage.cells[slot]
			}

			fun site(
				bootstrap: MethodHandle,
				vararg arguments: Any?
			): Any? {
				try {
					val made: Any? = bootstrap.invokeWithArguments(*arguments)
					if (made !is CallSite) throw ClassCastException()
					// arguments[2] is the call type, since index 0 is the lookup and index 1 the
					// name; a target of any other type is rejected.
					if (made.target.type() != arguments[2]) throw WrongMethodTypeException()
					return made
				} catch (error: Error) {
					throw error
				} catch (throwable: Throwable) {
					throw BootstrapMethodError(throwable)
				}
			}

			fun constant(
				bootstrap: MethodHandle,
				vararg arguments: Any?
			): Any? {
				try {
					// The bootstrap must take a Lookup first plus at least one more parameter;
					// identity on the Class in arguments[2] then casts the result to that class,
					// throwing if it does not fit.
					if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) {
						throw BootstrapMethodError()
					}
					return MethodHandles.identity(
						arguments[2] as Class<*>
					).invoke(bootstrap.invokeWithArguments(*arguments))
				} catch (error: Error) {
					throw error
				} catch (throwable: Throwable) {
					throw BootstrapMethodError(throwable)
				}
			}

			fun failure(exception: ReflectiveOperationException): LinkageError {
				// A cause that is already a LinkageError is returned as is; otherwise a
				// NoSuchMethodException, for example, becomes a NoSuchMethodError with the same
				// message, and unlisted types fall back to IncompatibleClassChangeError.
				if (exception.cause is LinkageError) return exception.cause as LinkageError
				var failure: LinkageError = IncompatibleClassChangeError(exception.message)
				if (exception is IllegalAccessException) failure = IllegalAccessError(exception.message)
				if (exception is NoSuchMethodException) failure = NoSuchMethodError(exception.message)
				if (exception is NoSuchFieldException) failure = NoSuchFieldError(exception.message)
				failure.initCause(exception.cause ?: exception)
				return failure
			}

			@Suppress("UNCHECKED_CAST")
			fun <T : Throwable> pass(throwable: Throwable): RuntimeException { throw throwable as T }
		}
	}
}
