// Plain stand-in for Forge's FMLPaths: only what this mod calls.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    /**
     * A fixed default; in Forge the loader sets the game folder at launch.
     */
    private static Path gameDir = Paths.get("run");
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** Sets the game folder; the other paths are resolved against it. */
    public static void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath().normalize();
    }

    /** The path, created as a directory if missing. */
    public Path get() {
        Path p = relative.isEmpty() ? gameDir : gameDir.resolve(relative);
        try {
            Files.createDirectories(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p;
    }
}
