package com.gartano.odin.utils.ui.widget

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5

internal object `CustomGUIImpl$HandlerSet$1` : () -> Boolean? {

    fun invoke_2(): Boolean? = true

    override fun invoke(): Boolean? = site0(this)

    // Links the call site through the bootstrap once, caches it and calls its target.
    private fun site0(p0: `CustomGUIImpl$HandlerSet$1`): Boolean? {
        val linked = Linkage.cells[0] ?: try {
            Linkage.keep(0, Linkage.site(
                handle0(), MethodHandles.lookup(), "invoke", type1(),
                "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5ee\ub5ef\ub5f2\ub5f7\ub5e8\ub5b4\ub5ee\ub5f2\ub5b4\ub5ec\ub5f2\ub5ff\ub5fc\ub5fe\ub5ef\ub5b4\ub5d8\ub5ee\ub5e8\ub5ef\ub5f4\ub5f6\ub5dc\ub5ce\ub5d2\ub5d2\ub5f6\ub5eb\ub5f7\ub5bf\ub5d3\ub5fa\ub5f5\ub5ff\ub5f7\ub5fe\ub5e9\ub5c8\ub5fe\ub5ef\ub5bf\ub5aa",
                "\ub5f2\ub5f5\ub5ed\ub5f4\ub5f0\ub5fe",
                "\ub5b3\ub5b2\ub5d7\ub5f1\ub5fa\ub5ed\ub5fa\ub5b4\ub5f7\ub5fa\ub5f5\ub5fc\ub5b4\ub5d9\ub5f4\ub5f4\ub5f7\ub5fe\ub5fa\ub5f5\ub5a0",
                1
            ), null)
        } catch (linkageError: LinkageError) {
            // The linkage failure is cached too, so later calls rethrow the same error without
            // running the bootstrap again.
            Linkage.keep(0, null, linkageError)
        }
        try {
            // invokeExact needs the exact type (this class) -> Boolean, which is why the result is
            // cast to Boolean?.
            return (linked.get() as CallSite).target.invokeExact(p0) as Boolean?
        } catch (throwable: Throwable) {
            throw Linkage.pass(throwable)
        }
    }

    private fun handle0(): MethodHandle {
        val linked = Linkage.cells[1] ?: try {
            Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "\u03b7\u03b5\u03b5", type0()), null)
        } catch (error: ReflectiveOperationException) {
            Linkage.keep(1, null, Linkage.failure(error))
        } catch (error: LinkageError) {
            Linkage.keep(1, null, error)
        }
        return linked.get() as MethodHandle
    }

    private fun type0(): MethodType {
        val parameters: Array<Class<*>> = arrayOf(
            MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.java
        )
        // This signature must match the bootstrap: Lookup, name, type, three Strings and an int,
        // returning CallSite.
        return MethodType.methodType(CallSite::class.java, parameters)
    }

    private fun type1(): MethodType {
        val parameters: Array<Class<*>> = arrayOf(`CustomGUIImpl$HandlerSet$1`::class.java)
        return MethodType.methodType(Boolean::class.javaObjectType, parameters)
    }

    private class Linkage(val value: Any?, val error: LinkageError?) {

        fun get(): Any? {
            if (error != null) {
                throw error
            }
            return value
        }

        companion object {
            /**
             * Cell 0 holds the linked call site and cell 1 holds the bootstrap handle. Each is
             * filled at most once.
             */
            val cells = AtomicReferenceArray<Linkage?>(2)

            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                // Only the first stored result wins, so threads that race here all return the same
                // cell. A cached error is rethrown on every later call.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells[cell]!!
            }

            fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any {
                try {
                    val made = bootstrap.invokeWithArguments(*arguments)
                    if (made !is CallSite) {
                        throw ClassCastException()
                    }
                    // arguments[2] is the requested type from type1(). A target of any other type
                    // is refused.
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

            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java
                    ) {
                        throw BootstrapMethodError()
                    }
                    return MethodHandles.identity(arguments[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }

            /**
             * This maps a reflective exception to the matching LinkageError and keeps the original
             * as the cause. A cause that is already a LinkageError is returned as is.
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
                error.initCause(thrown.cause ?: thrown)
                return error
            }

            /**
             * This always throws the argument unchanged. The return type only lets callers write
             * `throw pass(...)`.
             */
            fun pass(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }
}
