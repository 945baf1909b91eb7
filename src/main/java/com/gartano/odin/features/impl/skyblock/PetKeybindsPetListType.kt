/*
 * Subclasses TypeToken so Gson sees the full List<String> type at runtime.
 */
package com.gartano.odin.features.impl.skyblock

import com.google.gson.reflect.TypeToken

class PetKeybindsPetListType : TypeToken<List<String>>()
