/*
 * Singleton function object that reads Croesus.hideClaimed fresh on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal object IncludeKeyLambda : () -> Boolean {
    override fun invoke(): Boolean = Croesus.hideClaimed
}
