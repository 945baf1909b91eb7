/*
 * Answers a Boolean by reading DungeonMap's "access$getDoorDropdown" accessor through call sites
 * that are linked lazily. invoke() calls site1, which is linked to doorDropdownOpen.
 * doorDropdownOpen calls site0, which is linked to the accessor. Both sites are created by a
 * static bootstrap method that handle0 resolves first and caches. Linkage.cells has three slots: 0
 * for site0, 1 for the bootstrap handle and 2 for site1. Each slot is filled once, with a call
 * site or with the error that linking raised, and never cleared.
 */
package com.gartano.odin.features.impl.dungeon

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5

internal object `DungeonMap$witherDoorColor$2` : Function0<Any?> 
{
	// Kept as "invoke" on the JVM: site1 resolves it by that name
	@JvmName("invoke")
	fun doorDropdownOpen(): Boolean?
	{
		run {
			// The receiver is the DungeonMap object, and its unboxed result is returned as a
			// Boolean?.
			return site0(DungeonMap)
		}
	}
	
	override operator fun invoke(): Any?
	{
		run {
			// Function0<Any?> requires Any?, so site1's Boolean?, or null, is returned typed as
			// Any?.
			return site1(this)
		}
	}
	
	private fun site0(p0: DungeonMap): Boolean
	{
		var local0: Linkage? = Linkage.cells.get(0)
		
		if (local0 === null) {
			try {
				// Only the accessor name and the first two strings differ from the room-dropdown
				// variant. The final int stays 0 here.
				local0 = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "access\$getDoorDropdown", type1(), "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5ff\ub5ee\ub5f5\ub5fc\ub5fe\ub5f4\ub5f5\ub5b4\ub5df\ub5ee\ub5f5\ub5fc\ub5fe\ub5f4\ub5f5\ub5d6\ub5fa\ub5eb", "\ub5fa\ub5f8\ub5f8\ub5fe\ub5e8\ub5e8\ub5bf\ub5fc\ub5fe\ub5ef\ub5df\ub5f4\ub5f4\ub5e9\ub5df\ub5e9\ub5f4\ub5eb\ub5ff\ub5f4\ub5ec\ub5f5", "\ub5b3\ub5d7\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5ff\ub5ee\ub5f5\ub5fc\ub5fe\ub5f4\ub5f5\ub5b4\ub5df\ub5ee\ub5f5\ub5fc\ub5fe\ub5f4\ub5f5\ub5d6\ub5fa\ub5eb\ub5a0\ub5b2\ub5c1", 0), null)
			}

			catch (local1: LinkageError) {
				local0 = Linkage.keep(0, null, local1)
			}
		}
		
		try {
			// The "as Boolean" cast fixes the invokeExact type at (DungeonMap)boolean. Any
			// mismatch with the linked target throws WrongMethodTypeException, which the catch
			// below rethrows.
			return (local0!!.get() as CallSite)
				.getTarget()
				.invokeExact(p0) as Boolean
		}

		catch (local2: Throwable) {
			throw Linkage.pass<RuntimeException>(local2)
		}
	}
	
	private fun handle0(): MethodHandle
	{
		// Both sites share this cached handle, so the reflective lookup normally runs once.
		var local0: Linkage? = Linkage.cells.get(1)

		if (local0 === null) {
			try {
				local0 = Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "\u03b7\u03b5\u03b5", type0()), null)
			}

			catch (local1: ReflectiveOperationException) {
				// Converts the reflective failure into a LinkageError so it can be cached and
				// rethrown like a link error.
				local0 = Linkage.keep(1, null, Linkage.failure(local1))
			}

			catch (local2: LinkageError) {
				local0 = Linkage.keep(1, null, local2)
			}
		}
		
		// If the lookup failed, this throws that cached error, so neither site can link.
		return (local0!!.get() as MethodHandle)
	}
	
	private fun type0(): MethodType = MethodType.methodType(CallSite::class.java, arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, java.lang.Integer.TYPE))
	
	/**
	 * The primitive boolean matches the unboxed cast in site0.
	 */
	private fun type1(): MethodType = MethodType.methodType(java.lang.Boolean.TYPE, arrayOf<Class<*>>(DungeonMap::class.java))
	
	private fun site1(p0: `DungeonMap$witherDoorColor$2`): Boolean?
	{
		var local0: Linkage? = Linkage.cells.get(2)
		
		if (local0 === null) {
			try {
				// The call type comes from type2, a boxed Boolean taken from this object, and the
				// final int is 1.
				local0 = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "invoke", type2(), "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5ff\ub5ee\ub5f5\ub5fc\ub5fe\ub5f4\ub5f5\ub5b4\ub5df\ub5ee\ub5f5\ub5fc\ub5fe\ub5f4\ub5f5\ub5d6\ub5fa\ub5eb\ub5bf\ub5ec\ub5f2\ub5ef\ub5f3\ub5fe\ub5e9\ub5df\ub5f4\ub5f4\ub5e9\ub5d8\ub5f4\ub5f7\ub5f4\ub5e9\ub5bf\ub5a9", "\ub5f2\ub5f5\ub5ed\ub5f4\ub5f0\ub5fe", "\ub5b3\ub5b2\ub5d7\ub5f1\ub5fa\ub5ed\ub5fa\ub5b4\ub5f7\ub5fa\ub5f5\ub5fc\ub5b4\ub5d9\ub5f4\ub5f4\ub5f7\ub5fe\ub5fa\ub5f5\ub5a0", 1), null)
			}

			catch (local1: LinkageError) {
				local0 = Linkage.keep(2, null, local1)
			}
		}
		
		try {
			return (local0!!.get() as CallSite)
				.getTarget()
				.invokeExact(p0) as Boolean?
		}

		catch (local2: Throwable) {
			throw Linkage.pass<RuntimeException>(local2)
		}
	}
	
	private fun type2(): MethodType = MethodType.methodType(java.lang.Boolean::class.javaObjectType, arrayOf<Class<*>>(`DungeonMap$witherDoorColor$2`::class.java))
	
	// Caches each linked call site, or the error its linking raised
	private class Linkage private constructor(private val value: Any?, private val error: LinkageError?)
	{
		// Once linking has failed, this throws the stored error on each call and never returns a
		// value.
		fun get(): Any? = if (error !== null) {
			throw error
		} else value
		
		companion object
		{
			val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray<Linkage?>(3)
			fun keep(p0: Int, p1: Any?, p2: LinkageError?): Linkage? {
				cells.compareAndSet(p0, null, Linkage(p1, p2))
				return cells.get(p0)
			}

			
			infix fun failure(p0: ReflectiveOperationException): LinkageError {
				val local0: Throwable? = p0.cause
				
				if (local0 is LinkageError) {
					return local0
				}

				var local1: LinkageError = IncompatibleClassChangeError(p0.message)
				
				if (p0 is IllegalAccessException) {
					local1 = IllegalAccessError(p0.message)
				}

				if (p0 is NoSuchMethodException) {
					local1 = NoSuchMethodError(p0.message)
				}

				if (p0 is NoSuchFieldException) {
					local1 = NoSuchFieldError(p0.message)
				}

				// The cause is the original cause if there is one, otherwise the reflective
				// exception itself.
				local1.initCause(if (p0.cause === null) p0 else p0.cause)
				return local1
			}

			
			@SuppressWarnings("unchecked")
			infix fun <T : Throwable> pass(p0: Throwable?): RuntimeException {
				throw p0 as T
			}

			
			// Accepts only a CallSite whose target type equals p1[2], the requested MethodType.
			// Errors propagate unchanged, and any other Throwable is wrapped in
			// BootstrapMethodError.
			fun site(p0: MethodHandle, vararg p1: Any?): Any? {
				try {
					val local0: Any? = p0.invokeWithArguments(*p1)
					
					if (local0 !is CallSite) {
						throw ClassCastException()
					}

					// Example: site1 requests (DungeonMap$witherDoorColor$2)Boolean, so a target
					// that returns primitive boolean is rejected here.
					if (local0.getTarget().type() != p1[2]) {
						throw WrongMethodTypeException()
					}

					return local0
				}

				catch (local1: Error) {
					throw local1
				}

				catch (local2: Throwable) {
					throw BootstrapMethodError(local2)
				}
			}

			
			fun constant(p0: MethodHandle, vararg p1: Any?): Any? {
				try {
					if (p0.type().parameterCount() < 2 || (p0.type().parameterType(0) !== MethodHandles.Lookup::class.java)) {
						throw BootstrapMethodError()
					}

					return MethodHandles.identity(p1[2] as Class<*>?)
						.invoke(p0.invokeWithArguments(*p1))
				}

				catch (local0: Error) {
					throw local0
				}

				catch (local1: Throwable) {
					throw BootstrapMethodError(local1)
				}
			}
		}
	}
}
