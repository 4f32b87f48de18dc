/*
 * Draws a fixed-size panel with the player's position, biome, facing, block light and depth hints,
 * reading all of them fresh on each render call. The left column holds X/Y/Z, the biome and the
 * facing. Right-aligned labels share those rows, each placed by subtracting its measured text
 * width and the padding from the panel's right edge. Two static helpers turn a yaw angle into an
 * eight-point label and a biome path into spaced, capitalized words.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;

/**
 * Shows player coordinates, chunk, biome name, facing, block light level
 * and depth hints.
 */
public class CoordsWidget extends Widget {

    private static final int W = 130;
    private static final int H = 58;

    private double prevX, prevY, prevZ;
    private boolean showChunk = true;

    public CoordsWidget() {
        super("coords", 4, 4);
    }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Coordinates"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p  = s.padding;
        int tx = x + p;
        int ty = y + p;

        BlockPos pos = player.m_20183_();
        double px = player.m_20185_();
        double py = player.m_20186_();
        double pz = player.m_20189_();

        // XYZ
        drawText(g, mc, String.format("X: %.1f", px), tx, ty,      s.textColor);
        drawText(g, mc, String.format("Y: %.1f", py), tx, ty + 10, s.textColor);
        drawText(g, mc, String.format("Z: %.1f", pz), tx, ty + 20, s.textColor);

        // Biome
        var biomeKey = mc.f_91073_.m_204166_(pos).m_203543_();
        // If the key is absent the label is "???", which formatBiome passes through unchanged.
        String biomeName = biomeKey.map(k -> k.m_135782_().m_135815_()).orElse("???");
        // Capitalize each word of the biome path
        biomeName = formatBiome(biomeName);
        drawText(g, mc, biomeName, tx, ty + 32, s.accentGood);

        // Facing direction
        float yaw = player.m_146908_() % 360;
        if (yaw < 0) yaw += 360;
        String dir = getDirection(yaw);
        drawText(g, mc, dir + " " + (int)yaw + "°", tx, ty + 42, s.textSecondary);

        // Light level
        int light = mc.f_91073_.m_45517_(LightLayer.BLOCK, pos);
        // Light 0-6 uses accentBad, 7-9 accentWarn, and 10 or more accentGood; for example, light
        // 8 shows in accentWarn.
        int lightColor = light < 7 ? s.accentBad : light < 10 ? s.accentWarn : s.accentGood;
        String lightStr = "☀ " + light;
        drawText(g, mc, lightStr, x + W - mc.f_91062_.m_92895_(lightStr) - p, ty + 42, lightColor);

        // Chunk
        if (showChunk) {
            // Shifting right by 4 floors the block coordinate to its 16-block chunk index,
            // negatives included: x = -1 gives chunk -1, and x = 33 gives 2.
            String chunk = "C: " + (pos.m_123341_() >> 4) + ", " + (pos.m_123343_() >> 4);
            drawText(g, mc, chunk, x + W - mc.f_91062_.m_92895_(chunk) - p, ty, s.textDim);
        }

        // Y level warning (diamond zone etc.)
        if (pos.m_123342_() < 16 && pos.m_123342_() > -64) {
            String hint = "♦ Diamond";
            drawText(g, mc, hint, x + W - mc.f_91062_.m_92895_(hint) - p, ty + 10, s.accentInfo);
        }
        if (pos.m_123342_() < -40) {
            String hint = "♦ Ancient";
            drawText(g, mc, hint, x + W - mc.f_91062_.m_92895_(hint) - p, ty + 20, 0xFFCC8844);
        }

        prevX = px; prevY = py; prevZ = pz;
    }

    private static String getDirection(float yaw) {
        // Yaw 0 maps to S, and each later branch covers the next 45-degree sector; for example,
        // 100° lands in W.
        if (yaw >= 337.5 || yaw < 22.5)  return "S";
        if (yaw < 67.5) return "SW";
        if (yaw < 112.5) return "W";
        if (yaw < 157.5) return "NW";
        if (yaw < 202.5) return "N";
        if (yaw < 247.5) return "NE";
        if (yaw < 292.5) return "E";
        return "SE";
    }

    private static String formatBiome(String path) {
        // "plains" → "Plains", "dark_forest" → "Dark Forest"
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("_")) {
            if (!sb.isEmpty()) sb.append(' ');
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 4; }
}
