// Stand-in for Forge's FMLPaths; not Forge's code. The config folder is ./config
// unless the system property fml.configdir names another.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /**
     * Forge defines more paths than this one.
     */
    CONFIGDIR;

    public Path get() { return Path.of(System.getProperty("fml.configdir", "config")).toAbsolutePath(); }
}
