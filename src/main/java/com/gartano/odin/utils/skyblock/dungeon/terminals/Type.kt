/*
 * Sealed contract requiring every terminal type to supply both a TermGui and a TermSimGUI.
 */
package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.features.impl.boss.termGUI.TermGui
import com.gartano.odin.features.impl.boss.termsim.TermSimGUI

sealed interface Type{
    val GUI: TermGui
    val simulator: TermSimGUI
}
