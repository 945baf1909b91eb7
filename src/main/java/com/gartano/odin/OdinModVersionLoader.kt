/*
 * Exposes this mod's Fabric metadata version through a callable object that returns a Version.
 */
package com.gartano.odin

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.fabricmc.loader.api.FabricLoader
import net.fabricmc.loader.api.Version

internal object OdinModVersionLoader : () -> Version {

    /**
     * Each call re-reads the metadata and throws if the mod container lookup finds nothing.
     */
    override fun invoke(): Version {
        return loadVersion()
    }

    // Reads this mod's version from its Fabric metadata
    fun loadVersion() = FabricLoader.getInstance().getModContainer(u3bau3c0u3b2u3b4u3b3.ξτ("\ud1a4\u7a5d\u2f2e\ue586")).orElseThrow().metadata.version
}
