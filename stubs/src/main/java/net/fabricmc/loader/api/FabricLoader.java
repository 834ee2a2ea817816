// Stand-in for Fabric Loader's FabricLoader: called members only.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
    /** The system property the stand-in loader sets to choose the config folder. */
    public static final String CONFIG_DIR_PROPERTY = "fabric.configDir";
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = Paths.get(System.getProperty(CONFIG_DIR_PROPERTY, "run/config")).toAbsolutePath().normalize();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot create config folder " + dir, e);
        }
        return dir;
    }
}
