/*
 * Function object returning MelodyMessage.shouldSendCoords, read fresh on each call.
 */
package com.gartano.odin.features.impl.boss

internal object MelodySendCoordsLambda : () -> Boolean {
    override fun invoke(): Boolean = MelodyMessage.shouldSendCoords
}
