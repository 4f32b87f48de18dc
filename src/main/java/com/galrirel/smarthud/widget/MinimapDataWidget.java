/*
 * Every 10 render calls, builds a 64x64 grid of surface heights around the player. Each frame it
 * draws one pixel per column, tinted by the block's map colour and shaded by height relative to
 * the player. A marker goes at the grid centre and the block x/z coordinates are written
 * underneath. The heights are cached together with the centre they were sampled at. Between
 * refreshes, colours are therefore looked up around the old centre, while shading uses the
 * player's current y.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class MinimapDataWidget extends Widget {

    private static final int SIZE = 64;
    private static final int PAD = 2;
    private int cachedTick = 0;
    /**
     * Stored row-major by z: entry dz*SIZE+dx holds the height of world column (center.x + dx -
     * 32, center.z + dz - 32).
     */
    private final int[] heightMap = new int[SIZE * SIZE];
    /**
     * cachedTick starts at 0, so the first render always rebuilds and sets this before the draw
     * loop reads it.
     */
    private BlockPos mapCenter;

    public MinimapDataWidget() { super("minimap", 0, 0); }

    @Override public int getWidth()  { return SIZE + PAD * 2; }
    @Override public int getHeight() { return SIZE + PAD * 2 + 12; }
    @Override public String getDisplayName() { return "Mini Map"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();

        int mx = x + PAD;
        int my = y + PAD;

        BlockPos pos = player.m_20183_();
        int halfSize = SIZE / 2;

        // Build height map every 10 render calls
        if (cachedTick++ % 10 == 0) {
            mapCenter = pos;
            for (int dz = 0; dz < SIZE; dz++) {
                for (int dx = 0; dx < SIZE; dx++) {
                    // Offsets run from -32 to 31, so the player's own column is at index 32.
                    int wx = pos.m_123341_() + dx - halfSize;
                    int wz = pos.m_123343_() + dz - halfSize;
                    int wy = mc.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING, wx, wz);
                    heightMap[dz * SIZE + dx] = wy;
                }
            }
        }

        // Draw map
        g.m_280588_(mx, my, mx + SIZE, my + SIZE);
        for (int dz = 0; dz < SIZE; dz++) {
            for (int dx = 0; dx < SIZE; dx++) {
                int hy = heightMap[dz * SIZE + dx];
                // Compares against the player's current y, not the y at which the heights were
                // cached.
                int diff = hy - pos.m_123342_();

                // Shading by height relative to the player
                int brightness = Math.max(40, Math.min(220, 120 + diff * 3));

                // Block color approximation
                BlockPos surfacePos = new BlockPos(mapCenter.m_123341_() + dx - halfSize, hy - 1, mapCenter.m_123343_() + dz - halfSize);
                int color = getBlockColor(mc, surfacePos, brightness);

                g.m_280509_(mx + dx, my + dz, mx + dx + 1, my + dz + 1, color);
            }
        }

        // Player position dot
        int cx = mx + halfSize;
        // The 3x3 marker is centred on index 32, the player's column.
        int cz = my + halfSize;
        g.m_280509_(cx - 1, cz - 1, cx + 2, cz + 2, 0xFFFF4444);

        g.m_280618_();

        // Coords
        String coords = pos.m_123341_() + ", " + pos.m_123343_();
        // The coordinates go in the 12-pixel strip that getHeight reserves below the map.
        drawText(g, mc, coords, x + PAD, y + PAD + SIZE + 2, s.textDim);
    }

    /**
     * Scales each channel of the block's map colour by brightness/200, so 200 leaves it unchanged
     * and 220 brightens it by 10%, capped at 255. A map colour of 0, or any exception during the
     * lookup, falls back to a green of intensity brightness. For example, 120 gives 0xFF007800.
     */
    private int getBlockColor(Minecraft mc, BlockPos pos, int brightness) {
        try {
            BlockState state = mc.f_91073_.m_8055_(pos);
            int mapColor = state.m_284242_(mc.f_91073_, pos).f_283871_;
            if (mapColor == 0) return 0xFF000000 | (brightness << 8);
            int r = ((mapColor >> 16) & 0xFF) * brightness / 200;
            int green = ((mapColor >> 8) & 0xFF) * brightness / 200;
            int b = (mapColor & 0xFF) * brightness / 200;
            return 0xFF000000 | (Math.min(255,r) << 16) | (Math.min(255,green) << 8) | Math.min(255,b);
        } catch (Exception e) {
            return 0xFF000000 | (brightness << 8);
        }
    }

    @Override public void resetPosition(int sw, int sh) {
        // Pinned to the top-right corner, 4 pixels in.
        x = sw - getWidth() - 4; y = 4;
    }
}
