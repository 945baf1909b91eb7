package com.gartano.odin.commands

import com.github.stivais.commodore.Commodore

/**
 * The name is a plain literal, and PetCommandLambda builds the whole tree.
 */
val petCommand = Commodore("petkeys", block = PetCommandLambda)
