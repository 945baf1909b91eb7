/*
 * Holds a check combining two MapInfo values into one boolean.
 */
package com.gartano.odin.features.impl.dungeon

/**
 * Reads both values on each call, so it always reflects their current state; true only when both
 * are true.
 */
internal val MapInfoCompactScoreColor = fun(): Boolean = MapInfo.compactScoreBackground && MapInfo.compactScore.enabled
