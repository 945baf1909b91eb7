package com.gartano.odin.commands

/** The Kuudra tiers a command can name. */
enum class KuudraTier {
    /**
     * The argument type of MainCommandTierLambda on the main command.
     */
    BASIC, HOT, BURNING, FIERY, INFERNAL
}
