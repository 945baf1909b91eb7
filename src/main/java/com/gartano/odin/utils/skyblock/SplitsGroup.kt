/*
 * Bundles a list of Split values with a PersonalBest that may be null.
 */
package com.gartano.odin.utils.skyblock

import com.gartano.odin.utils.PersonalBest

data class SplitsGroup(val splits: List<Split>, val personalBest: PersonalBest?)
