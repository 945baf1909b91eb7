/*
 * Yields a lambda that reads overflow again each time it is invoked, rather than capturing its
 * value when the property is read.
 */
package com.gartano.odin.features.impl.skyblock

internal val PlayerDisplay.SeparateOverflowLambda: () -> Boolean
get() = { overflow }
