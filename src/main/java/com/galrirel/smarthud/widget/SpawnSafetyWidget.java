/*
 * Every 30 render calls, scans a 9x9 square of positions at the player's block y. A position
 * counts as dark when all three checks in the loop pass. The widget shows "Safe Area" only when
 * the count is zero. The count is cached and redrawn each frame between scans.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;

public class SpawnSafetyWidget extends Widget {

    private static final int W = 90, H = 28;
    private int unsafeBlocks = 0;
    /**
     * Starts at 0, so the first render runs a scan before anything is drawn.
     */
    private int cachedTick = 0;

    public SpawnSafetyWidget() { super("spawnsafe", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Spawn Safety"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        if (cachedTick++ % 30 == 0) {
            unsafeBlocks = 0;
            BlockPos center = player.m_20183_();
            // Radius 4 covers dx and dz from -4 to 4, which is 81 positions, all at the player's
            // own y level.
            int radius = 4;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Positions above or below the player's feet level are never checked.
                    BlockPos check = center.m_7918_(dx, 0, dz);
                    // Air above a solid block with block light below 7 counts as a dark spot
                    int light = mc.f_91073_.m_45517_(LightLayer.BLOCK, check);
                    // && short-circuits, so both block-state lookups run only when block light is
                    // below 7, and the solidity check only when the position is air.
                    if (light < 7 && mc.f_91073_.m_8055_(check).m_60795_() &&
                        mc.f_91073_.m_8055_(check.m_7495_()).m_60804_(mc.f_91073_, check.m_7495_())) {
                        unsafeBlocks++;
                    }
                }
            }
        }

        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        boolean safe = unsafeBlocks == 0;
        drawText(g, mc, safe ? "✔ Safe Area" : "⚠ Unsafe!", tx, ty,
            safe ? s.accentGood : s.accentBad);
        // The count ranges from 0 to 81.
        drawText(g, mc, unsafeBlocks + " dark spots", tx, ty + 12, s.textDim);
    }

    /**
     * Fixed position near the left edge at y 530.
     */
    @Override public void resetPosition(int sw, int sh) { x = 4; y = 530; }
}
