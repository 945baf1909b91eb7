/*
 * Provides a no-argument Boolean function whose every call reads the current
 * WitherDragons.dragonTitleDropDown value.
 */
package com.gartano.odin.features.impl.boss

internal object WitherDragonsDragonTitle : () -> Boolean by ({ WitherDragons.dragonTitleDropDown })
