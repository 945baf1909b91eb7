/*
 * Gives Gson the full generic type Map<String, List<String>>, which type erasure would otherwise
 * lose.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.google.gson.reflect.TypeToken

class QuizSolverTypeToken : TypeToken<Map<String, List<String>>>()
