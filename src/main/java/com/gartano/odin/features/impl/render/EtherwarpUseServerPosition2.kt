/*
 * Exposes a zero-argument lambda that returns Etherwarp.render.
 */
package com.gartano.odin.features.impl.render

/**
 * The body runs on each call, so it returns the current value.
 */
val useServerPosition2 = { Etherwarp.render }
