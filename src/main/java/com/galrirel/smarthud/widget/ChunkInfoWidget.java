/*
 * Shows the chunk the player is in, the player's position inside that chunk, and an entity count
 * from the client level. The entity count is refreshed only on every fortieth render call.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;

public class ChunkInfoWidget extends Widget {

    private static final int W = 90, H = 34;
    private int cachedTick = 0;
    private int entityCount = 0;

    public ChunkInfoWidget() { super("chunkinfo", 0, 0); }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Chunk Info"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style(); int p = s.padding;
        int tx = x + p, ty = y + p;

        BlockPos pos = player.m_20183_();
        // Shifting right by 4 is floor division by 16, so negative values round down: x -1 gives
        // chunk -1, and x 17 gives chunk 1.
        int cx = pos.m_123341_() >> 4;
        int cz = pos.m_123343_() >> 4;

        drawText(g, mc, "Chunk " + cx + ", " + cz, tx, ty, s.textColor);

        // Local position within chunk
        int localX = pos.m_123341_() & 15;
        int localZ = pos.m_123343_() & 15;
        drawText(g, mc, "Local: " + localX + ", " + localZ, tx, ty + 11, s.textSecondary);

        // Entity count (cached)
        if (cachedTick++ % 40 == 0) {
            entityCount = mc.f_91073_.m_104813_();
        }
        drawText(g, mc, "Entities: " + entityCount, tx, ty + 22, s.textDim);
    }

    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 500; }
}
