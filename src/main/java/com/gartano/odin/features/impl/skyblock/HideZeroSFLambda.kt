/*
 * Yields a lambda that reads the current settings on each call and is true only when overflow and
 * separateOverflow are both set.
 */
package com.gartano.odin.features.impl.skyblock

internal val PlayerDisplay.HideZeroSFLambda: () -> Boolean
    get() = { overflow && separateOverflow }
