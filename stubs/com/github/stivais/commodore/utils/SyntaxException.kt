// Stand-in for Commodore's SyntaxException: a typed line that is bad or incomplete; a brigadier CommandSyntaxException, so a host catches one type.
package com.github.stivais.commodore.utils

import com.mojang.brigadier.exceptions.CommandSyntaxException

class SyntaxException(message: String) : CommandSyntaxException(message)
