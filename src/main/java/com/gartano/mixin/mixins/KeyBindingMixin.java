/*
 * Hooks the start of method_1420 in class_304, wraps the key argument in an InputEvent and hands
 * it to an event poster reached through a lazily linked call site. When the poster answers true,
 * the rest of that method is cancelled. postEvent gets a static bootstrap handle from
 * bootstrapHandle and calls it once through Linkage.site, passing the name "postAndCatch" and the
 * (InputEvent)boolean type. It then caches the resulting call site. Linkage has two shared slots:
 * slot 0 holds the call site and slot 1 holds the bootstrap handle. A failed link is cached too,
 * so later calls rethrow the same error instead of retrying.
 */
package com.gartano.mixin.mixins;

import com.gartano.odin.events.InputEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kydpo.susg1.u3b3u3b1u3b5;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_304.class)
public class KeyBindingMixin {

    /**
     * Runs before any of method_1420's own code. cancellable = true is what allows ci.cancel()
     * below.
     */
    @Inject(method = "method_1420", at = @At(value = "HEAD"), cancellable = true)
    private static void onKeyPressed(class_3675.class_306 key, CallbackInfo ci) {
        // A true result skips the original method body. A false result lets it run.
        if (postEvent(new InputEvent(key))) ci.cancel();
    }

    /**
     * The first call links and caches, and later calls only read slot 0. If two threads link at
     * once, both run the bootstrap, but keep returns the single stored winner, so every caller
     * invokes the same call site.
     */
    private static boolean postEvent(InputEvent event) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "postAndCatch", eventType(), "\ub5f8\ub5f4\ub5f6\ub5b4\ub5f4\ub5ff\ub5ef\ub5f3\ub5fe\ub5f0\ub5f2\ub5f5\ub5fc\ub5b4\ub5f4\ub5ff\ub5f2\ub5f5\ub5b4\ub5fe\ub5ed\ub5fe\ub5f5\ub5ef\ub5e8\ub5b4\ub5d2\ub5f5\ub5eb\ub5ee\ub5ef\ub5de\ub5ed\ub5fe\ub5f5\ub5ef", "\ub5eb\ub5f4\ub5e8\ub5ef\ub5da\ub5f5\ub5ff\ub5d8\ub5fa\ub5ef\ub5f8\ub5f3", "\ub5b3\ub5b2\ub5c1", 1), null);
            } catch (LinkageError error) {
                // The failure is stored, so every later key press rethrows this error without
                // calling the bootstrap again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to be exactly (InputEvent)boolean. The
            // (boolean) cast and the InputEvent argument provide that type.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(event);
        } catch (Throwable thrown) {
            // Anything the target throws, checked or not, propagates unchanged. The throw keyword
            // is only there for the compiler, because pass never returns normally.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5.class, "\u03b7\u03b5\u03b5", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // The reflective exception is turned into the matching LinkageError. postEvent
                // catches only LinkageError, so this failure ends up cached in slot 0 as well.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Must match the bootstrap's declared signature exactly, or findStatic throws
     * NoSuchMethodException.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class, String.class, int.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType eventType() {
        Class<?>[] parameters = {InputEvent.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    // Caches a linked call site (or its linkage failure) per slot, first writer wins.
    private static final class Linkage {
        /**
         * Each slot is written once by compareAndSet and never cleared.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * The returned target's type must equal arguments[2], the requested MethodType. Errors
         * escape unchanged. Any other throwable, including the two thrown here, becomes a
         * BootstrapMethodError, which is a LinkageError the callers cache.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Rejects a bootstrap with fewer than two parameters, or with a first parameter other than
         * Lookup. It then passes the bootstrap's result through identity of the class in
         * arguments[2], which casts it to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause
         * is that exception. An exception whose cause is already a LinkageError returns that cause
         * itself.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
