/*
 * Decides whether the player's current chunk is a slime chunk from the world seed. The result is
 * recomputed only when the chunk coordinates change and is cached in between. The seed is read
 * only when the first game check holds (the case ServerInfoWidget labels Singleplayer) and the
 * server object is non-null. Otherwise the chunk is reported as not slime. A positive result
 * blinks between two greens every 600 ms.
 */
package com.galrirel.smarthud.widget;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;

public class SlimeChunkWidget extends Widget {

    private static final int W = 80, H = 22;
    /**
     * MIN_VALUE is unreachable for a block coordinate shifted right by 4, so the first render
     * always computes.
     */
    private int lastChunkX = Integer.MIN_VALUE;
    private int lastChunkZ = Integer.MIN_VALUE;
    private boolean isSlimeChunk = false;
    private long cachedSeed = 0;

    public SlimeChunkWidget() { super("slime", 4, 444); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Slime Chunk"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        BlockPos pos = player.m_20183_();
        // The arithmetic shift floors, so block x = -1 maps to chunk -1, not 0.
        int cx = pos.m_123341_() >> 4;
        int cz = pos.m_123343_() >> 4;

        if (cx != lastChunkX || cz != lastChunkZ) {
            lastChunkX = cx;
            lastChunkZ = cz;

            // Once computed for a chunk, the result is not refreshed until the player changes
            // chunk, even if this condition changes.
            if (mc.m_91090_() && mc.m_91092_() != null) {
                cachedSeed = mc.m_91092_().m_129783_().m_7328_();
                isSlimeChunk = isSlimeChunk(cachedSeed, cx, cz);
            } else {
                isSlimeChunk = false;
            }
        }

        if (isSlimeChunk) {
            boolean blink = System.currentTimeMillis() / 600 % 2 == 0;
            drawText(g, mc, "█ Slime!", tx, ty, blink ? 0xFF44FF44 : 0xFF22AA22);
        } else {
            drawText(g, mc, "▁ No Slime", tx, ty, s.textDim);
        }
    }

    private static boolean isSlimeChunk(long seed, int chunkX, int chunkZ) {
        // The products chunkX*chunkX*4987142, chunkX*5947611, chunkZ*chunkZ and chunkZ*389711 are
        // computed in int and wrap before widening. Only the squared z term is then multiplied as
        // a long. Because ^ binds looser than +, the XOR applies to the whole sum, seed included.
        Random rng = new Random(seed +
            (long)(chunkX * chunkX * 4987142) +
            (long)(chunkX * 5947611) +
            (long)(chunkZ * chunkZ) * 4392871L +
            (long)(chunkZ * 389711) ^ 0x3ad8025fL);
        // The chunk counts as slime when the first draw in 0..9 is 0, a one-in-ten outcome.
        return rng.nextInt(10) == 0;
    }

    @Override public void resetPosition(int sw, int sh) { x = 4; y = 444; }
}
