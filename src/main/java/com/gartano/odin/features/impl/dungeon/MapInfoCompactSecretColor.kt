package com.gartano.odin.features.impl.dungeon

// True only while both the compact secret background and the compact secrets HUD are enabled.
internal val MapInfoCompactSecretColor = { MapInfo.compactSecretBackground && MapInfo.compactSecrets.enabled }
