package com.gartano.odin.commands

import com.gartano.odin.utils.skyblock.Supply
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Formats a supply as its label, a separator and its flag.
private object DevCommandSupplyFormatter : (Supply) -> CharSequence {
    override fun invoke(supply: Supply): CharSequence =
        buildString { append(label(supply)).append(u3bau3c0u3b2u3b4u3b3.ξτ("")).append(flag(supply)) }

    private fun label(supply: Supply): String = supply.name
    private fun flag(supply: Supply): Boolean = supply.isActive
}
