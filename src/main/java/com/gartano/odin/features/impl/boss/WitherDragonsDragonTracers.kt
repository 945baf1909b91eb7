/*
 * Gives a callable Boolean that delegates to a lambda re-reading WitherDragons.dragonTitleDropDown
 * each call.
 */
package com.gartano.odin.features.impl.boss

internal object WitherDragonsDragonTracers : () -> Boolean by ( { WitherDragons.dragonTitleDropDown } )
