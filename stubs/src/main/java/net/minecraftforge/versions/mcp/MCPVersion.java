// Stand-in for Forge's MCPVersion; not Forge's code.
package net.minecraftforge.versions.mcp;

public class MCPVersion {
    /**
     * Always fixed; Forge reports the installed game's version.
     */
    public static String getMCVersion() { return "1.20.1"; }
}
