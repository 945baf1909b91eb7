/*
 * A Boolean function that is true only while Etherwarp.sounds and Etherwarp.dropdown are both
 * true.
 */
package com.gartano.odin.features.impl.render

object SoundSettingsLambda : () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.sounds && Etherwarp.dropdown
}
