package com.gartano.odin.events

/**
 * The names of the items that count as dungeon secrets. They are among the project's hidden strings, so none are listed
 * here and no item counts as a secret.
 */
fun secretNames(): List<String> = emptyList()
