/*
 * Renders a mana readout as a HUD element. invoke builds one text line, either from fixed preview
 * numbers or from live player state, and hands it to drawHudText, whose returned pair of ints
 * becomes the result. Every value it reads or formats goes through a private accessor. On first
 * use, each accessor links a CallSite through a bootstrap method handle and caches it in its own
 * slot of the shared Linkage.cells array. Later calls reuse the cached site, and a cached linkage
 * failure is rethrown on every later call to that accessor.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer

import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray

import kydpo.susg1.u3b3u3b1u3b5
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

/**
 * Implements Function2 so the HUD system can call it with a draw context and an example flag; the
 * result is the pair drawHudText reports, or 0 to 0 when nothing is drawn.
 */
internal object ManaHud : Function2<class_332, Boolean, Pair<Int, Int>> {

    override fun invoke(context: class_332, example: Boolean): Pair<Int, Int> {
        // With example true the text uses the constants 2000 and 20000 instead of live mana, so
        // the element has content while it is placed; the preview suffix still reads
        // getCurrentMana from the live SkyblockPlayer.
        val text = if (example) {
            // Fixed preview values for the HUD editor
            val manaText = formatManaText(PlayerDisplay, 2000, 20000, u3bau3c0u3b2u3b4u3b3.ξτ(""))
            // The preview suffix is appended only when isSuffixHidden is false, and the
            // isPercentHidden flag is passed straight through as formatSuffix's last argument.
            val suffix = if (!isSuffixHidden(PlayerDisplay)) {
                val suffixText = formatSuffix(PlayerDisplay, getCurrentMana(SkyblockPlayer),
                    u3bau3c0u3b2u3b4u3b3.ξτ(""), isPercentHidden(PlayerDisplay))
                u3bau3c0u3b2u3b4u3b3.ξτ("") + suffixText
            } else {
                u3bau3c0u3b2u3b4u3b3.ξτ("")
            }
            manaText + suffix
        } else {
            // The three guards run in this order and each returns 0 to 0 without drawing: the
            // location check, then a max mana of zero, then an overflow of zero while isManaHidden
            // is set; no player value is read when the location check fails.
            if (!isLocationAllowed(LocationUtils)) return 0 to 0
            if (getMaxMana(SkyblockPlayer) == 0) return 0 to 0
            if (getOverflowMana(SkyblockPlayer) == 0 && isManaHidden(PlayerDisplay)) return 0 to 0
            // The live line combines the first and second mana parts in formatManaBar, which has
            // the same call type as formatManaText but is linked separately in slot 11.
            val manaText = formatManaBar(PlayerDisplay, getFirstManaPart(SkyblockPlayer),
                getSecondManaPart(SkyblockPlayer), u3bau3c0u3b2u3b4u3b3.ξτ(""))
            // A suffix needs both isBarHidden false and an enabled HudElement; since &&
            // short-circuits, getHudElement is not called at all when the bar is hidden.
            val suffix = if (!isBarHidden(PlayerDisplay) && isHudEnabled(getHudElement(PlayerDisplay))) {
                val suffixText = formatSuffixText(PlayerDisplay, getThirdManaPart(SkyblockPlayer),
                    u3bau3c0u3b2u3b4u3b3.ξτ(""), isShowingPercent(PlayerDisplay))
                u3bau3c0u3b2u3b4u3b3.ξτ("") + suffixText
            } else {
                u3bau3c0u3b2u3b4u3b3.ξτ("")
            }
            manaText + suffix
        }
        // Both branches reach this single draw call at offset 0, 0 with shadow off, a null last
        // argument and the color from getHudColor, so preview and live text share one draw path.
        return drawHudText(context, text, 0, 0, getHudColor(PlayerDisplay), false, 16, null)
    }

    /**
     * Finds the static bootstrap method by name and bootstrapType and stores it in slot 1; a
     * ReflectiveOperationException is turned into a LinkageError by failure, and either kind of
     * error is cached so every later accessor call rethrows it.
     */
    private fun bootstrapHandle(): MethodHandle {
        val linked = Linkage.cells[1] ?: try {
            Linkage.keep(1, MethodHandles.lookup().findStatic(u3b3u3b1u3b5::class.java, "", bootstrapType()), null)
        } catch (error: ReflectiveOperationException) {
            Linkage.keep(1, null, Linkage.failure(error))
        } catch (error: LinkageError) {
            Linkage.keep(1, null, error)
        }
        return linked.value() as MethodHandle
    }

    /**
     * The bootstrap must return a CallSite and accept a Lookup, a name, the requested MethodType,
     * three strings and an int, matching the eight arguments each accessor passes to link.
     */
    private fun bootstrapType(): MethodType = MethodType.methodType(
        CallSite::class.java,
        MethodHandles.Lookup::class.java,
        String::class.java,
        MethodType::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType
    )

    /**
     * Pattern shared by all accessors: read the slot, link and store through keep only when it is
     * empty, unwrap with value, then call the target with invokeExact. Because link has already
     * checked the target against formatManaTextType, the argument types and the String cast must
     * match that type exactly, or invokeExact throws WrongMethodTypeException.
     */
    private fun formatManaText(display: PlayerDisplay, first: Int, second: Int, label: String): String {
        val linked = Linkage.cells[2] ?: try {
            Linkage.keep(2, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", formatManaTextType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(2, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display, first, second, label) as String
    }

    /**
     * Used by both formatManaText and formatManaBar, so editing it changes the signature both call
     * sites are checked against.
     */
    private fun formatManaTextType(): MethodType = MethodType.methodType(
        String::class.java, PlayerDisplay::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
    )

    /**
     * Slot 3; one of five Boolean accessors on PlayerDisplay that share playerDisplayFlagType but
     * keep separate slots, each linking its own call site.
     */
    private fun isSuffixHidden(display: PlayerDisplay): Boolean {
        val linked = Linkage.cells[3] ?: try {
            Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", playerDisplayFlagType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(3, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display) as Boolean
    }

    /**
     * Shared by isSuffixHidden, isPercentHidden, isManaHidden, isBarHidden and isShowingPercent;
     * the return is the primitive boolean type.
     */
    private fun playerDisplayFlagType(): MethodType = MethodType.methodType(
        Boolean::class.javaPrimitiveType, PlayerDisplay::class.java
    )

    /**
     * Slot 4; the preview suffix formatter, sharing formatSuffixType with formatSuffixText in slot
     * 17.
     */
    private fun formatSuffix(display: PlayerDisplay, value: Int, label: String, flag: Boolean): String {
        val linked = Linkage.cells[4] ?: try {
            Linkage.keep(4, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", formatSuffixType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(4, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display, value, label, flag) as String
    }

    private fun formatSuffixType(): MethodType = MethodType.methodType(
        String::class.java, PlayerDisplay::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType
    )

    /**
     * Slot 5; the SkyblockPlayer, LocationUtils and HudElement accessors pass 1 as the final
     * bootstrap argument, while the others pass 0.
     */
    private fun getCurrentMana(player: SkyblockPlayer): Int {
        val linked = Linkage.cells[5] ?: try {
            Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", skyblockIntType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(5, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(player) as Int
    }

    /**
     * Shared by the six Int accessors on SkyblockPlayer: current, max and overflow mana and the
     * first, second and third mana parts.
     */
    private fun skyblockIntType(): MethodType = MethodType.methodType(
        Int::class.javaPrimitiveType, SkyblockPlayer::class.java
    )

    private fun isPercentHidden(display: PlayerDisplay): Boolean {
        val linked = Linkage.cells[6] ?: try {
            Linkage.keep(6, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", playerDisplayFlagType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(6, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display) as Boolean
    }

    /**
     * Slot 7; a false result is the first early exit in invoke.
     */
    private fun isLocationAllowed(location: LocationUtils): Boolean {
        val linked = Linkage.cells[7] ?: try {
            Linkage.keep(7, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", locationFlagType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(7, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(location) as Boolean
    }

    private fun locationFlagType(): MethodType = MethodType.methodType(
        Boolean::class.javaPrimitiveType, LocationUtils::class.java
    )

    /**
     * Slot 8; a result of 0 makes invoke return 0 to 0 before any text is built.
     */
    private fun getMaxMana(player: SkyblockPlayer): Int {
        val linked = Linkage.cells[8] ?: try {
            Linkage.keep(8, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", skyblockIntType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(8, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(player) as Int
    }

    /**
     * Slot 9; isManaHidden can suppress drawing only when this returns 0.
     */
    private fun getOverflowMana(player: SkyblockPlayer): Int {
        val linked = Linkage.cells[9] ?: try {
            Linkage.keep(9, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", skyblockIntType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(9, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(player) as Int
    }

    private fun isManaHidden(display: PlayerDisplay): Boolean {
        val linked = Linkage.cells[10] ?: try {
            Linkage.keep(10, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", playerDisplayFlagType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(10, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display) as Boolean
    }

    /**
     * Slot 11; the live counterpart of formatManaText, fed the first and second mana parts.
     */
    private fun formatManaBar(display: PlayerDisplay, first: Int, second: Int, label: String): String {
        val linked = Linkage.cells[11] ?: try {
            Linkage.keep(11, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", formatManaTextType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(11, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display, first, second, label) as String
    }

    private fun getFirstManaPart(player: SkyblockPlayer): Int {
        val linked = Linkage.cells[12] ?: try {
            Linkage.keep(12, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", skyblockIntType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(12, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(player) as Int
    }

    private fun getSecondManaPart(player: SkyblockPlayer): Int {
        val linked = Linkage.cells[13] ?: try {
            Linkage.keep(13, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", skyblockIntType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(13, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(player) as Int
    }

    private fun isBarHidden(display: PlayerDisplay): Boolean {
        val linked = Linkage.cells[14] ?: try {
            Linkage.keep(14, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", playerDisplayFlagType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(14, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display) as Boolean
    }

    /**
     * Slot 15; its receiver is the HudElement from getHudElement rather than PlayerDisplay, hence
     * its own hudElementFlagType.
     */
    private fun isHudEnabled(hud: HudElement): Boolean {
        val linked = Linkage.cells[15] ?: try {
            Linkage.keep(15, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", hudElementFlagType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(15, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(hud) as Boolean
    }

    private fun hudElementFlagType(): MethodType = MethodType.methodType(
        Boolean::class.javaPrimitiveType, HudElement::class.java
    )

    /**
     * Slot 16; the result is cast to HudElement and used only as the argument to isHudEnabled.
     */
    private fun getHudElement(display: PlayerDisplay): HudElement {
        val linked = Linkage.cells[16] ?: try {
            Linkage.keep(16, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", getHudElementType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(16, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display) as HudElement
    }

    private fun getHudElementType(): MethodType = MethodType.methodType(
        HudElement::class.java, PlayerDisplay::class.java
    )

    /**
     * Slot 17; the live suffix formatter, given the third mana part and the isShowingPercent flag.
     */
    private fun formatSuffixText(display: PlayerDisplay, value: Int, label: String, flag: Boolean): String {
        val linked = Linkage.cells[17] ?: try {
            Linkage.keep(17, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", formatSuffixType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(17, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display, value, label, flag) as String
    }

    private fun getThirdManaPart(player: SkyblockPlayer): Int {
        val linked = Linkage.cells[18] ?: try {
            Linkage.keep(18, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", skyblockIntType(), "", "", "", 1), null)
        } catch (error: LinkageError) {
            Linkage.keep(18, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(player) as Int
    }

    private fun isShowingPercent(display: PlayerDisplay): Boolean {
        val linked = Linkage.cells[19] ?: try {
            Linkage.keep(19, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", playerDisplayFlagType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(19, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display) as Boolean
    }

    /**
     * Slot 20; the only accessor taking the draw context, with eight parameters whose order must
     * match drawHudTextType exactly.
     */
    private fun drawHudText(
        context: class_332,
        text: String,
        x: Int,
        y: Int,
        color: Color,
        shadow: Boolean,
        mask: Int,
        marker: Any?
    ): Pair<Int, Int> {
        val linked = Linkage.cells[20] ?: try {
            Linkage.keep(20, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", drawHudTextType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(20, null, error)
        }
        // Only the Pair class is checked by this cast at run time; its Int type arguments are
        // erased.
        return (linked.value() as CallSite).target.invokeExact(context, text, x, y, color, shadow, mask, marker) as Pair<Int, Int>
    }

    private fun drawHudTextType(): MethodType = MethodType.methodType(
        Pair::class.java,
        class_332::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Color::class.java,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Any::class.java
    )

    private fun getHudColorType(): MethodType = MethodType.methodType(
        Color::class.java, PlayerDisplay::class.java
    )

    /**
     * Slot 21, the highest index used in the 22-element cell array.
     */
    private fun getHudColor(display: PlayerDisplay): Color {
        val linked = Linkage.cells[21] ?: try {
            Linkage.keep(21, Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
                "", getHudColorType(), "", "", "", 0), null)
        } catch (error: LinkageError) {
            Linkage.keep(21, null, error)
        }
        return (linked.value() as CallSite).target.invokeExact(display) as Color
    }

    // Caches each linked call site (or its linkage failure) once per cell
    private class Linkage(val value: Any?, val error: LinkageError?) {

        /**
         * Each slot goes from null to a Linkage once and is never cleared, so each accessor links
         * at most once and then keeps either its call site or its error.
         */
        companion object {
            val cells = AtomicReferenceArray<Linkage>(22)

            /**
             * compareAndSet writes only into an empty slot; if two threads link the same slot at
             * once, the first stored Linkage wins, and both return it by reading the slot back.
             */
            fun keep(cell: Int, value: Any?, error: LinkageError?): Linkage {
                cells.compareAndSet(cell, null, Linkage(value, error))
                return cells[cell]
            }

            /**
             * arguments[2] is the MethodType because the order is lookup, name, type. Checking the
             * target's type against it makes the later invokeExact safe to type. Errors pass
             * through unchanged, and any other throwable, such as the ClassCastException raised
             * here, is wrapped in BootstrapMethodError, a LinkageError that the accessors catch
             * and cache.
             */
            fun link(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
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
                } catch (cause: Throwable) {
                    throw BootstrapMethodError(cause)
                }
            }

            /**
             * Calls the bootstrap only when its type has at least two parameters with Lookup
             * first. It then passes the result through an identity handle for the class in
             * arguments[2], which converts it to that class. Failures are mapped the same way as
             * in link.
             */
            fun constant(bootstrap: MethodHandle, vararg arguments: Any?): Any? {
                try {
                    val type = bootstrap.type()
                    if (type.parameterCount() < 2 || type.parameterType(0) != MethodHandles.Lookup::class.java) {
                        throw BootstrapMethodError()
                    }
                    val returnType = arguments[2] as Class<*>
                    return MethodHandles.identity(returnType).invoke(bootstrap.invokeWithArguments(*arguments))
                } catch (error: Error) {
                    throw error
                } catch (cause: Throwable) {
                    throw BootstrapMethodError(cause)
                }
            }

            /**
             * A LinkageError cause is returned unchanged. Otherwise the error type follows the
             * exception: IllegalAccessError, NoSuchMethodError or NoSuchFieldError, with
             * IncompatibleClassChangeError as the fallback, all keeping the message. For example,
             * a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is
             * that exception.
             */
            fun failure(error: ReflectiveOperationException): LinkageError {
                val cause = error.cause
                if (cause is LinkageError) {
                    return cause
                }
                var linkError: LinkageError = IncompatibleClassChangeError(error.message)
                if (error is IllegalAccessException) {
                    linkError = IllegalAccessError(error.message)
                }
                if (error is NoSuchMethodException) {
                    linkError = NoSuchMethodError(error.message)
                }
                if (error is NoSuchFieldException) {
                    linkError = NoSuchFieldError(error.message)
                }
                return linkError.apply {
                    // initCause can be called here because every candidate error was just built
                    // with only a message.
                    initCause(if (error.cause == null) error else error.cause)
                }
            }
        }

        /**
         * Throws the stored error on every call, so a slot that failed to link keeps failing
         * instead of retrying.
         */
        fun value(): Any? {
            error?.let { throw it }
            return value as Any?
        }
    }
}
