package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.WorldEvent
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5
import net.minecraft.class_310

internal object LocationUtilsLoadHandler : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        siteLoad(this, event as WorldEvent.Load)
    }

    // Resets the tracked location state when a world is loaded.
    fun invoke(event: WorldEvent.Load) {
        islandSite(if (worldSite().method_47392()) Island.SinglePlayer else Island.Unknown)
        booleanSite(false)
        stringSite(null)
    }

    private class Linkage(val value: Any?, val error: LinkageError?) {
        fun get(): Any? {
            error?.let { throw it }
            return value
        }

        companion object {
            val cells: AtomicReferenceArray<Linkage?> = AtomicReferenceArray(6)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells[cell]!!
            }

            fun site(bootstrap: MethodHandle?, vararg arguments: Any?): Any? {
                return try {
                    val made = bootstrap!!.invokeWithArguments(*arguments)
                    if (made !is CallSite) throw ClassCastException()
                    val actual = made.target.type()
                    val expected = arguments[2]
                    if (actual != expected) throw WrongMethodTypeException()
                    made
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun constant(bootstrap: MethodHandle?, vararg arguments: Any?): Any? {
                return try {
                    if (bootstrap!!.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) !== MethodHandles.Lookup::class.java
                    ) {
                        throw BootstrapMethodError()
                    }
                    MethodHandles.identity(arguments[2] as Class<*>)
                        .invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            fun failure(thrown: ReflectiveOperationException): LinkageError {
                thrown.cause.let { if (it is LinkageError) return it }
                var error: LinkageError = IncompatibleClassChangeError(thrown.message)
                if (thrown is IllegalAccessException) error = IllegalAccessError(thrown.message)
                if (thrown is NoSuchMethodException) error = NoSuchMethodError(thrown.message)
                if (thrown is NoSuchFieldException) error = NoSuchFieldError(thrown.message)
                error.initCause(thrown.cause ?: thrown)
                return error
            }

            @Suppress("UNCHECKED_CAST")
            fun <T : Throwable> pass(thrown: Throwable?): RuntimeException {
                throw thrown as T
            }
        }
    }

    private fun siteLoad(handler: LocationUtilsLoadHandler, event: WorldEvent.Load): Unit {
        (Linkage.cells[0] ?: try {
            Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loadType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(0, null, error)
        }).get().let {
            try {
                (it as CallSite).target.invokeExact(handler, event)
            } catch (thrown: Throwable) {
                throw Linkage.pass<RuntimeException>(thrown)
            }
        }
    }

    private fun bootstrapHandle(): MethodHandle? {
        return (Linkage.cells[1] ?: try {
            Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", lookupBootstrapType()), null)
        } catch (error: ReflectiveOperationException) {
            Linkage.keep(1, null, Linkage.failure(error))
        } catch (error: LinkageError) {
            Linkage.keep(1, null, error)
        }).get() as MethodHandle
    }

    private fun lookupBootstrapType(): MethodType {
        val parameters = arrayOf<Class<*>>(MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!)
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    private fun loadType(): MethodType {
        val parameters = arrayOf<Class<*>>(LocationUtilsLoadHandler::class.java, WorldEvent.Load::class.java)
        return MethodType.methodType(Void.TYPE, parameters)
    }

    private fun worldSite(): class_310 {
        return (Linkage.cells[2] ?: try {
            Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", worldType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(2, null, error)
        }).get().let {
            try {
                (it as CallSite).target.invokeExact() as class_310
            } catch (thrown: Throwable) {
                throw Linkage.pass<RuntimeException>(thrown)
            }
        }
    }

    private fun worldType(): MethodType {
        val parameters = arrayOf<Class<*>>()
        return MethodType.methodType(class_310::class.java, parameters)
    }

    private fun islandSite(island: Island?): Unit {
        (Linkage.cells[3] ?: try {
            Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", islandType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(3, null, error)
        }).get().let {
            try {
                (it as CallSite).target.invokeExact(island)
            } catch (thrown: Throwable) {
                throw Linkage.pass<RuntimeException>(thrown)
            }
        }
    }

    private fun islandType(): MethodType {
        val parameters = arrayOf<Class<*>>(Island::class.java)
        return MethodType.methodType(Void.TYPE, parameters)
    }

    private fun booleanSite(boolean: Boolean): Unit {
        (Linkage.cells[4] ?: try {
            Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(4, null, error)
        }).get().let {
            try {
                (it as CallSite).target.invokeExact(boolean)
            } catch (thrown: Throwable) {
                throw Linkage.pass<RuntimeException>(thrown)
            }
        }
    }

    private fun booleanType(): MethodType {
        val parameters = arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!)
        return MethodType.methodType(Void.TYPE, parameters)
    }

    private fun stringSite(string: String?): Unit {
        (Linkage.cells[5] ?: try {
            Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(5, null, error)
        }).get().let {
            try {
                (it as CallSite).target.invokeExact(string)
            } catch (thrown: Throwable) {
                throw Linkage.pass<RuntimeException>(thrown)
            }
        }
    }

    private fun stringType(): MethodType {
        val parameters = arrayOf<Class<*>>(String::class.java)
        return MethodType.methodType(Void.TYPE, parameters)
    }
}
