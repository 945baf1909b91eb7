/*
 * Pairs two integers, x and z, which compare by value as a data class.
 */
package com.gartano.odin.utils

data class Vec2(val x: Int, val z: Int)
