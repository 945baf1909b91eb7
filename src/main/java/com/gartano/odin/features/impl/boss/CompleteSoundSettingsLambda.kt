/*
 * Supplies a no-argument predicate that returns TerminalSounds.completeSounds whenever invoked.
 */
package com.gartano.odin.features.impl.boss

object CompleteSoundSettingsLambda : () -> Boolean {
    /**
     * Reads the value on every call, so later changes are seen.
     */
    override fun invoke(): Boolean = TerminalSounds.completeSounds
}
