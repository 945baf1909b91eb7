/*
 * Handles an incoming class_2775 packet by finding the entity it names and, once a chain of checks
 * passes, posting a SecretPickupEvent.Item for it. invoke reads packet and client fields directly,
 * but every outside lookup goes through a private siteN method. Each siteN links a call site on
 * first use by running the static method from handle0 with its own MethodType. It stores the
 * result or the linkage failure in one slot of Linkage.cells and reuses that slot afterwards, so a
 * failure is rethrown rather than retried. The checks run in a fixed order, and the first one that
 * fails returns before any later lookup runs.
 */
package com.gartano.odin.events

import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonListener

import kydpo.susg1.u3b3u3b1u3b5

import net.minecraft.class_1542
import net.minecraft.class_2775

/**
 * Implementing the function type lets the object itself be passed wherever a (class_2775,
 * PacketEvent.Receive) -> Unit handler is expected.
 */
internal object SecretPickupReceiver : (class_2775, PacketEvent.Receive) -> Unit {
    // Posts a secret item pickup for items within reach while in dungeon clear.
    override fun invoke(packet: class_2775, event: PacketEvent.Receive) {
        // A null field_1724 ends the call here, before any location or entity lookup.
        site1().field_1724 ?: return
        // Goes on only when site2 is true for the one-entry Island.Dungeon array and site3 is
        // false; site3 is not called when site2 is false, since || short-circuits.
        if (!site2(LocationUtils, arrayOf(Island.Dungeon)) || site3(DungeonListener)) return
        // The entity is looked up by the id from method_11915; a null field_1687 or no match gives
        // null, which the safe cast below turns into an early return.
        val entity = site4().field_1687?.method_8469(packet.method_11915())
        val item = entity as? class_1542 ?: return
        val name = item.method_6983().method_7964().getString()
        // site5 gets the name, the list from site6 and true; only a true result leads on.
        if (site5(name, site6(), true)) {
            // field_1724 is read again from a separate site7 result instead of reusing the first
            // check, and a null here also ends the call silently.
            val player = site7().field_1724 ?: return
            // The limit is inclusive and a float: a result of 6.0 posts the event, 6.01 does not.
            // The Boolean that site8 returns is ignored.
            if (item.method_5739(player) <= 0x6.toFloat()) site8(SecretPickupEvent.Item(item))
        }
    }
    // Links each call site once and caches the result or the linkage error in its own slot.
    private class Linkage(val value: Any?, val error: java.lang.LinkageError?) {
        /**
         * A stored error always wins: the same error instance is rethrown on every call. Otherwise
         * value is returned, and that value may be null.
         */
        fun get(): Any? = error?.let { throw it } ?: value
        companion object {
            fun keep(cell: Int, value: Any?, error: java.lang.LinkageError?): Linkage {
                // compareAndSet fills only an empty cell, so when two threads link the same slot
                // at once the first store wins and both return it. The Linkage returned may
                // therefore not be the one built here.
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells.get(cell)!!
            }
            /**
             * args[2] must be the expected MethodType, since the target's type is compared with
             * it. A non-CallSite result or a type mismatch is wrapped in BootstrapMethodError by
             * the Throwable catch, so callers cache it. Any other Error passes through uncached,
             * and the next call retries.
             */
            fun site(bootstrap: java.lang.invoke.MethodHandle, vararg args: Any?): Any? {
                return try {
                    val value = bootstrap.invokeWithArguments(*args)
                    if (value is java.lang.invoke.CallSite) {
                        if (value.target.type() == args[2]) value
                        else throw java.lang.invoke.WrongMethodTypeException()
                    } else throw ClassCastException()
                }
                catch (thrown: Error) { throw thrown } 
                catch (thrown: Throwable) { throw BootstrapMethodError(thrown) }
            }
            fun constant(bootstrap: java.lang.invoke.MethodHandle, vararg args: Any?): Any? {
                try {
                    if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup::class.java
                    ) throw BootstrapMethodError()
                    return java.lang.invoke.MethodHandles.identity(
                        args[2] as Class<*>
                    ).invoke(bootstrap.invokeWithArguments(*args))
                } catch (thrown: Error) {
                    throw thrown
                } catch (thrown: Throwable) {
                    throw BootstrapMethodError(thrown)
                }
            }
            /**
             * Uses a LinkageError already in the cause if there is one; otherwise it maps the
             * type, for example NoSuchMethodException to NoSuchMethodError with the same message,
             * keeping the cause or the exception itself as cause.
             */
            fun failure(thrown: ReflectiveOperationException): java.lang.LinkageError =
                thrown.cause as? java.lang.LinkageError ?: (when (thrown) {
                    is NoSuchMethodException -> NoSuchMethodError(thrown.message)
                    is NoSuchFieldException -> NoSuchFieldError(thrown.message)
                    is IllegalAccessException -> IllegalAccessError(thrown.message)
                    else -> IncompatibleClassChangeError(thrown.message)
                }).apply { initCause(thrown.cause ?: thrown) }
            /**
             * Throws its argument itself, so the callers' throw never runs and checked exceptions
             * reach the caller unchanged; the return type only makes the call usable in a throw
             * expression.
             */
            fun pass(thrown: Throwable): kotlin.RuntimeException { throw thrown }
            /**
             * Slot 1 holds the handle0 result, and slots 0 and 2 to 9 each hold one call site,
             * matching the indices used by site0 through site8.
             */
            val cells = java.util.concurrent.atomic.AtomicReferenceArray<Linkage?>(10)
        }
    }
    private fun site0(p0: SecretPickupReceiver, p1: class_2775, p2: PacketEvent.Receive) {
        try { 
            ((Linkage.cells.get(0) ?: try { 
                Linkage.keep(0, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type1(), "", "", "", 1 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(0, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact(p0, p1, p2)
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    private fun handle0(): java.lang.invoke.MethodHandle {
        // One bootstrap handle is shared by all sites. A cached failure here makes every site not
        // yet linked catch it as a LinkageError and store it in its own cell too.
        return (Linkage.cells.get(1) ?: try { 
            Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java,
                "", type0(), ), null)
        } catch (cf: java.lang.ReflectiveOperationException) { 
            Linkage.keep(1, null, Linkage.failure(cf))
        } catch (cf: java.lang.LinkageError) { 
            Linkage.keep(1, null, cf)
        }).get() as java.lang.invoke.MethodHandle
    }
    private fun type0(): java.lang.invoke.MethodType {
        // The seven parameter types match, in order, the seven values each site passes to
        // Linkage.site after the handle.
        return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite::class.java, 
            java.lang.invoke.MethodHandles.Lookup::class.java, java.lang.String::class.java,
            java.lang.invoke.MethodType::class.java, java.lang.String::class.java, java.lang.String::class.java,
            java.lang.String::class.java, Int::class.javaPrimitiveType )
    }
    private fun type1(): java.lang.invoke.MethodType {
        return java.lang.invoke.MethodType.methodType(java.lang.Void.TYPE, SecretPickupReceiver::class.java,
            class_2775::class.java, PacketEvent.Receive::class.java )
    }
    /**
     * site1, site4 and site7 share type2 but use cells 2, 5 and 8, so each links and caches on its
     * own. The cast fixes the return type used by invokeExact and must equal type2's return type.
     */
    private fun site1(): net.minecraft.class_310 {
        return try { 
            ((Linkage.cells.get(2) ?: try { 
                Linkage.keep(2, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type2(), "", "", "", 0 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(2, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact( ) as net.minecraft.class_310
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    private fun type2(): java.lang.invoke.MethodType {
        return java.lang.invoke.MethodType.methodType(net.minecraft.class_310::class.java, )
    }
    /**
     * The call passes p0 and p1 exactly as typed in type3. A type that differs at run time throws
     * WrongMethodTypeException, which the Throwable catch passes on.
     */
    private fun site2(p0: com.gartano.odin.utils.skyblock.LocationUtils, p1: Array<com.gartano.odin.utils.skyblock.Island>): Boolean {
        return try { 
            ((Linkage.cells.get(3) ?: try { 
                Linkage.keep(3, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type3(), "", "", "", 1 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(3, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact(p0, p1) as Boolean
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    private fun type3(): java.lang.invoke.MethodType {
        // A zero-length array is created only to get its class, Island[], so the type matches the
        // array that site2 receives.
        return java.lang.invoke.MethodType.methodType(Boolean::class.javaPrimitiveType , com.gartano.odin.utils.skyblock.LocationUtils::class.java,
            java.lang.reflect.Array.newInstance(com.gartano.odin.utils.skyblock.Island::class.java,
            0).javaClass )
    }
    private fun site3(p0: com.gartano.odin.utils.skyblock.dungeon.DungeonListener): Boolean {
        return try { 
            ((Linkage.cells.get(4) ?: try { 
                Linkage.keep(4, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type4(), "", "", "", 1 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(4, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact(p0) as Boolean
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    private fun type4(): java.lang.invoke.MethodType {
        return java.lang.invoke.MethodType.methodType(Boolean::class.javaPrimitiveType , com.gartano.odin.utils.skyblock.dungeon.DungeonListener::class.java )
    }
    private fun site4(): net.minecraft.class_310 {
        return try { 
            ((Linkage.cells.get(5) ?: try { 
                Linkage.keep(5, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type2(), "", "", "", 0 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(5, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact( ) as net.minecraft.class_310
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    /**
     * p1 is typed as Collection while site6 returns a List, so any List fits here. type5 must keep
     * Collection for invokeExact to match.
     */
    private fun site5(p0: String, p1: Collection<*>, p2: Boolean): Boolean {
        return try { 
            ((Linkage.cells.get(6) ?: try { 
                Linkage.keep(6, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type5(), "", "", "", 0 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(6, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact(p0, p1, p2) as Boolean
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    private fun type5(): java.lang.invoke.MethodType {
        return java.lang.invoke.MethodType.methodType(Boolean::class.javaPrimitiveType , java.lang.String::class.java,
            java.util.Collection::class.java, Boolean::class.javaPrimitiveType )
    }
    /**
     * Returns the linked target's result cast to List<*>; it is linked again only if cell 7 is
     * empty.
     */
    private fun site6(): List<*> {
        return try { 
            ((Linkage.cells.get(7) ?: try { 
                Linkage.keep(7, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type6(), "", "", "", 0 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(7, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact( ) as List<*>
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    private fun type6(): java.lang.invoke.MethodType {
        return java.lang.invoke.MethodType.methodType(java.util.List::class.java, )
    }
    private fun site7(): net.minecraft.class_310 {
        return try { 
            ((Linkage.cells.get(8) ?: try { 
                Linkage.keep(8, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type2(), "", "", "", 0 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(8, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact( ) as net.minecraft.class_310
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    /**
     * Linked in the last cell, 9, and returns the target's Boolean unchanged; invoke discards it.
     */
    private fun site8(p0: com.gartano.odin.events.SecretPickupEvent.Item): Boolean {
        return try { 
            ((Linkage.cells.get(9) ?: try { 
                Linkage.keep(9, Linkage.site(handle0(), java.lang.invoke.MethodHandles.lookup(),
                    "", type7(), "", "", "", 1 ), null)
            } catch (cf: LinkageError) { 
                Linkage.keep(9, null, cf)
            }).get() as java.lang.invoke.CallSite).target.invokeExact(p0) as Boolean
        }
        catch (thrown: Throwable) { throw Linkage.pass( thrown) }
    }
    private fun type7(): java.lang.invoke.MethodType {
        return java.lang.invoke.MethodType.methodType(Boolean::class.javaPrimitiveType , com.gartano.odin.events.SecretPickupEvent.Item::class.java )
    }
}
