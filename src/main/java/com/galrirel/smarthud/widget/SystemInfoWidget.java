/*
 * Draws the operating system name, Java version, processor count and Minecraft version as four
 * stacked lines. The first three values are read from JVM system properties and Runtime on the
 * first render and cached in fields. The Minecraft version is fetched from MCPVersion on every
 * render.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.versions.mcp.MCPVersion;

/**
 * System information widget — shows OS, Java version, CPU core count
 * and Minecraft version. The static info is read once on first render.
 */
public class SystemInfoWidget extends Widget {
    private static final int W = 110, H = 44;

    private String javaVersion = "";
    private String osName = "";
    private int cpuCount = 0;
    /**
     * Guards the one-time read, so later changes to the properties or the processor count are not
     * shown.
     */
    private boolean inited = false;

    public SystemInfoWidget() {
        super("sysinfo", 0, 0);
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "System Info"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        if (!inited) {
            javaVersion = System.getProperty("java.version", "?");
            osName = System.getProperty("os.name", "?");
            // Names longer than 12 characters are cut to their first 10 characters plus "..", so a
            // 15-character name is shown as 12 characters.
            if (osName.length() > 12) osName = osName.substring(0, 10) + "..";
            // The JVM can change this count while running, but it is read only once here.
            cpuCount = Runtime.getRuntime().availableProcessors();
            inited = true;
        }

        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;
        int tx = x + pad, ty = y + pad;

        drawText(g, mc, "\u2328 " + osName, tx, ty, s.textColor);
        drawText(g, mc, "Java " + javaVersion, tx, ty + 11, s.textSecondary);
        // Rows sit 11 pixels apart, and the four rows together fill the 44-pixel height.
        drawText(g, mc, cpuCount + " CPU cores", tx, ty + 22, s.textDim);

        String mcVersion = "MC " + MCPVersion.getMCVersion();
        drawText(g, mc, mcVersion, tx, ty + 33, s.accentInfo);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        // Places the widget 4 pixels from the right edge at a fixed height of 530.
        x = sw - W - 4; y = 530;
    }
}
