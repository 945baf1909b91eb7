// Stand-in for the Fabric loader's FabricLoader: mod containers from a map a host or test fills, and a config directory taken from the system property "odin.configDir".
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** The loaded mods by id; a host or test fills it, e.g. through registerMod. */
    public final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Registers (or replaces) a mod with the given id and version string and returns its container. */
    public ModContainer registerMod(String id, String version) {
        ModContainer container = new ModContainer(new ModMetadata(id, new Version(version)));
        mods.put(id, container);
        return container;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    /** The directory named by the system property "odin.configDir", or "config" in the working directory; created if missing. */
    public Path getConfigDir() {
        // Taken from a system property here, whereas Fabric's loader gives the game directory's
        // config folder.
        Path dir = Paths.get(System.getProperty("odin.configDir", "config")).toAbsolutePath();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }
}
