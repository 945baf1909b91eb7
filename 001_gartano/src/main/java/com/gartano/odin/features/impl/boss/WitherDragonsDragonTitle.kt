package com.gartano.odin.features.impl.boss

/**
 * Each call rereads WitherDragons.dragonTitleDropDown, so later changes to it show through.
 */
private object WitherDragonsDragonTitle : () -> Boolean by ({ WitherDragons.dragonTitleDropDown })
