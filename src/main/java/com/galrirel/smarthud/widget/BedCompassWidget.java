/*
 * Shows the distance and a direction arrow to the player's respawn point. When the client hosts
 * the server, it looks up the server-side player to read a respawn position in the current
 * dimension. Otherwise it falls back to the level's spawn position and shows only a distance. The
 * direction comes from the position difference and the player's yaw, reduced to one of eight
 * arrows.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public class BedCompassWidget extends Widget {

    private static final int W = 90, H = 28;

    public BedCompassWidget() { super("bedcompass", 0, 0); }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Spawn Compass"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style(); int p = s.padding;
        int tx = x + p, ty = y + p;

        // Get spawn position
        BlockPos worldSpawn = mc.f_91073_.m_220360_();
        BlockPos spawn = null;

        // The server-side player can only be reached when the client hosts the server. On any
        // other connection, spawn stays null.
        if (mc.m_91090_() && mc.m_91092_() != null) {
            ServerPlayer sp =
                    mc.m_91092_().m_6846_().m_11259_(player.m_20148_());
            // The respawn point is used only if its dimension equals the current level's; a point
            // in another dimension falls back to world spawn.
            if (sp != null && sp.m_8963_().equals(mc.f_91073_.m_46472_())) spawn = sp.m_8961_();
        }

        if (spawn == null) {
            // No known bed spawn — show world spawn
            drawText(g, mc, "\u2302 World Spawn", tx, ty, s.textSecondary);
            double dist = player.m_20183_().m_123331_(worldSpawn);
            // The square root is taken before display, so a value of 2500 shows as 50m.
            drawText(g, mc, (int) Math.sqrt(dist) + "m", tx, ty + 12, s.textDim);
            return;
        }

        // Bed spawn info
        drawText(g, mc, "\u2302 Bed Spawn", tx, ty, s.accentGood);

        double dist = player.m_20183_().m_123331_(spawn);
        drawText(g, mc, (int) Math.sqrt(dist) + "m", tx, ty + 12, s.textDim);

        // Direction
        double dx = spawn.m_123341_() - player.m_20185_();
        double dz = spawn.m_123343_() - player.m_20189_();
        // atan2(-dx, dz) gives 0 when the spawn lies straight along +Z and 90 when it lies along
        // -X.
        double angle = Math.toDegrees(Math.atan2(-dx, dz));
        float yaw = player.m_146908_() % 360f;
        // Adding 360 and taking the remainder again maps negative results into 0..360. For
        // example, angle 10 and yaw 350 give -340, which becomes 20 and selects the up arrow.
        double rel = (((angle - yaw) % 360) + 360) % 360;

        String dir;
        // Splits the circle into eight 45-degree sectors, each centred on an arrow; the first
        // sector wraps around 0.
        if (rel < 22.5 || rel >= 337.5) dir = "\u2191";
        else if (rel < 67.5) dir = "\u2197";
        else if (rel < 112.5) dir = "\u2192";
        else if (rel < 157.5) dir = "\u2198";
        else if (rel < 202.5) dir = "\u2193";
        else if (rel < 247.5) dir = "\u2199";
        else if (rel < 292.5) dir = "\u2190";
        else dir = "\u2196";

        drawText(g, mc, dir, x + W - mc.f_91062_.m_92895_(dir) - p, ty, s.accentInfo);
    }

    @Override
    public void resetPosition(int sw, int sh) { x = sw - W - 4; y = 440; }
}
