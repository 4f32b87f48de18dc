/*
 * Reads BLOCK and SKY light at the player's position plus a third value from m_46803_ on every
 * render, with no caching. The first two are shown as text; the third drives a gradient bar and a
 * blinking MOBS! warning.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.RenderHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;

/**
 * Mostra la luce del blocco e quella del cielo alla posizione corrente.
 * Utile per capire se possono spawnare mob.
 */
public class LightLevelWidget extends Widget {

    private static final int W = 80;
    private static final int H = 34;

    public LightLevelWidget() { super("light", 4, 268); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Light Level"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding, tx = x + p, ty = y + p;

        BlockPos pos      = player.m_20183_();
        int blockLight    = mc.f_91073_.m_45517_(LightLayer.BLOCK, pos);
        int skyLight      = mc.f_91073_.m_45517_(LightLayer.SKY, pos);
        int combined      = mc.f_91073_.m_46803_(pos);

        // Only block light sets this color: below 7 is bad, 7 to 9 is warn, and 10 or more is
        // good.
        int blockColor = blockLight < 7  ? s.accentBad
                       : blockLight < 10 ? s.accentWarn : s.accentGood;

        drawText(g, mc, "☀ Block: " + blockLight, tx, ty, blockColor);
        drawText(g, mc, "☼ Sky: " + skyLight, tx, ty + 10, s.accentInfo);

        // Bar gradiente
        int barY = ty + 22, barW = W - p * 2;
        // The fill fraction is combined / 15, so 9 gives 0.6.
        RenderHelper.drawGradientBar(g, tx, barY, barW, 4, combined / 15f,
                col(0xFF222233), col(s.accentBad), col(s.accentWarn), col(s.accentGood));

        // Indicatore mob spawn
        boolean mobSpawn = combined < 7;
        // The warning tests the combined value, not blockLight, so it does not always agree with
        // the block-light color.
        if (mobSpawn) {
            // The warning is visible during every other 500 ms window and is right-aligned on the
            // top row.
            boolean blink = System.currentTimeMillis() / 500 % 2 == 0;
            if (blink) {
                String warn = "MOBS!";
                drawText(g, mc, warn, x + W - mc.f_91062_.m_92895_(warn) - p, ty, s.accentBad);
            }
        }
    }

    /**
     * Fixed at 4, 268 regardless of screen size, matching the constructor.
     */
    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 268; }
}
