/*
 * Replaces a null amount with a default and forwards it, two text arguments and a literal true
 * flag to site0.
 */
package com.gartano.odin.commands

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object AmountCallback9 : (Int?) -> Unit {
    override fun invoke(amount: Int?) {
        // Sums to 64, so invoke(null) forwards 64 while any non-null amount passes unchanged.
        val defaultAmount = -14759 + 14823
        site0(
            amount ?: defaultAmount,
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            true
        )
    }

    // Target is resolved at runtime through a linked call site.
    private fun site0(
        amount: Int,
        firstText: String,
        secondText: String,
        optionalParam: Boolean
    ) {

    }
}
