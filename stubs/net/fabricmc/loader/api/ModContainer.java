// Stand-in for the Fabric loader's ModContainer: a loaded mod, holding its metadata.
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

public class ModContainer {
    public ModMetadata metadata;

    public ModContainer(ModMetadata metadata) {
        this.metadata = metadata;
    }

    public ModMetadata getMetadata() {
        return metadata;
    }
}
