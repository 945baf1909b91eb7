/*
 * Provides a no-argument function that returns TerminalSolver's showColors flag. It reads the flag
 * through a CallSite made by a static bootstrap method on u3b3u3b1u3b5, not by a direct call. The
 * first call resolves the bootstrap handle into cell 1 and the call site into cell 0 of a shared
 * AtomicReferenceArray, and later calls reuse what is stored. A resolution failure is stored the
 * same way, so each later call rethrows that LinkageError instead of retrying.
 */
package com.gartano.odin.features.impl.boss

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kydpo.susg1.u3b3u3b1u3b5

internal class `TerminalSolver$orderColor2$2` internal constructor() : () -> Boolean {

  override fun invoke(): Boolean {
    return getShowColors(TerminalSolver)
  }

  // Reads TerminalSolver's showColors through a call site linked by the bootstrap method.
  private fun getShowColors(solver: TerminalSolver): Boolean {
    // Cell 0 holds the linked call site; null means no thread has resolved it yet.
    var linked = Linkage.cells.get(0)
    if (linked == null) {
      linked = try {
        // The arguments after the handle follow bootstrapType's order: lookup, name, expected
        // type, three strings and an int. site then checks that the returned target has
        // showColorsType.
        Linkage.keep(
          0,
          Linkage.site(
            bootstrapHandle(), MethodHandles.lookup(), "access\$getShowColors", showColorsType(),
            "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5f9\ub5f4\ub5e8\ub5e8\ub5b4\ub5cf\ub5fe\ub5e9\ub5f6\ub5f2\ub5f5\ub5fa\ub5f7\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9",
            "\ub5fa\ub5f8\ub5f8\ub5fe\ub5e8\ub5e8\ub5bf\ub5fc\ub5fe\ub5ef\ub5c8\ub5f3\ub5f4\ub5ec\ub5d8\ub5f4\ub5f7\ub5f4\ub5e9\ub5e8",
            "\ub5b3\ub5d7\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fd\ub5fe\ub5fa\ub5ef\ub5ee\ub5e9\ub5fe\ub5e8\ub5b4\ub5f2\ub5f6\ub5eb\ub5f7\ub5b4\ub5f9\ub5f4\ub5e8\ub5e8\ub5b4\ub5cf\ub5fe\ub5e9\ub5f6\ub5f2\ub5f5\ub5fa\ub5f7\ub5c8\ub5f4\ub5f7\ub5ed\ub5fe\ub5e9\ub5a0\ub5b2\ub5c1",
            0
          ),
          null
        )
      } catch (error: LinkageError) {
        // The error is cached, so every later call rethrows it from get() without relinking.
        Linkage.keep(0, null, error)
      }
    }
    try {
      // invokeExact needs exactly the (TerminalSolver)Boolean shape, which site already checked
      // against the target's type.
      return (linked.get() as CallSite).target.invokeExact(solver) as Boolean
    } catch (thrown: Throwable) {
      // pass rethrows the throwable unchanged, so the caller sees the original exception. Its
      // RuntimeException return type only lets it sit in a throw expression.
      throw Linkage.pass(thrown)
    }
  }

  private fun bootstrapHandle(): MethodHandle {
    // Cell 1 holds the bootstrap handle, which is looked up at most once unless threads race.
    var linked = Linkage.cells.get(1)
    if (linked == null) {
      linked = try {
        Linkage.keep(
          1,
          MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "\u03b7\u03b5\u03b5", bootstrapType()),
          null
        )
      } catch (error: ReflectiveOperationException) {
        // failure turns the reflective exception into the matching LinkageError, so it is cached
        // and rethrown like a JVM linkage failure.
        Linkage.keep(1, null, Linkage.failure(error))
      } catch (error: LinkageError) {
        Linkage.keep(1, null, error)
      }
    }
    return linked.get() as MethodHandle
  }

  private fun bootstrapType(): MethodType {
    // This must match the static bootstrap exactly: it returns a CallSite and takes a Lookup, a
    // String, a MethodType, three Strings and an int.
    return MethodType.methodType(
      CallSite::class.java,
      arrayOf<Class<*>>(
        MethodHandles.Lookup::class.java,
        String::class.java,
        MethodType::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.java
      )
    )
  }

  private fun showColorsType(): MethodType {
    return MethodType.methodType(Boolean::class.java, arrayOf<Class<*>>(TerminalSolver::class.java))
  }

  // Holds a resolved value or the linkage error raised while resolving it.
  private class Linkage(val value: Any?, val error: LinkageError?) {

    /**
     * If resolution failed, this throws the stored error on every call; otherwise it returns the
     * stored value.
     */
    fun get(): Any? {
      if (error != null) {
        throw error
      }
      return value
    }

    companion object {
      /**
       * Slot 0 holds the call site and slot 1 the bootstrap handle. The array lives in the
       * companion, so all instances of this class share it.
       */
      val cells = AtomicReferenceArray<Linkage?>(2)

      fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
        // compareAndSet keeps only the first stored result when threads race. Later callers get
        // the winner's Linkage, so everyone sees one outcome.
        cells.compareAndSet(cell, null, Linkage(value, error))
        return cells.get(cell)!!
      }

      fun site(bootstrap: MethodHandle, vararg arguments: Any?): Any {
        try {
          val made = bootstrap.invokeWithArguments(*arguments)
          // A result that is not a CallSite, or whose target type differs from arguments[2], fails
          // here.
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

      fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
        try {
          // The bootstrap must take at least two parameters, with a Lookup first. Its result is
          // then sent through identity on arguments[2], which casts it to that Class.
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

      fun failure(thrown: ReflectiveOperationException): LinkageError {
        // A LinkageError already in the cause is returned as it is. The checks below run in order
        // and the last match wins; for example, NoSuchMethodException becomes NoSuchMethodError,
        // and an unmatched type stays IncompatibleClassChangeError.
        if (thrown.cause is LinkageError) {
          return thrown.cause as LinkageError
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
        // The new error's cause is the original cause when there is one, else the reflective
        // exception itself.
        error.initCause(if (thrown.cause == null) thrown else thrown.cause)
        return error
      }

      fun pass(thrown: Throwable): RuntimeException {
        throw thrown
      }
    }
  }

  companion object {
    @JvmField
    val INSTANCE = `TerminalSolver$orderColor2$2`()
  }
}
