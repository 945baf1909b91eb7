/*
 * Singleton Boolean supplier that returns the current Mimic.princeMessageToggle value, read fresh
 * on every invocation.
 */
package com.gartano.odin.features.impl.dungeon

internal object PrinceMessageLambda : () -> Boolean {
    override fun invoke(): Boolean = Mimic.princeMessageToggle
}
