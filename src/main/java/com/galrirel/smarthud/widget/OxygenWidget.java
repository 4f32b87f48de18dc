/*
 * Shows the player's remaining air as whole seconds above a progress bar. It returns without
 * drawing when air is at its maximum, unless the first player check in render holds. The colour
 * steps from info to warn to bad as the fraction falls, and at or below 20% it flashes white.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.RenderHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

public class OxygenWidget extends Widget {

    private static final int W = 80, H = 22;

    public OxygenWidget() { super("oxygen", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Oxygen"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        if (!player.m_5842_() && player.m_20146_() >= player.m_6062_()) return;
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        int air = player.m_20146_();
        int maxAir = player.m_6062_();
        // Fraction of maximum air. For example, 150 of 300 gives 0.5, which is not above 0.5, so
        // the warn colour is used.
        float pct = (float) air / maxAir;
        int color = pct > 0.5f ? s.accentInfo : pct > 0.2f ? s.accentWarn : s.accentBad;

        // Integer division by 300 ms, taken mod 2, alternates white and the bad colour every 300
        // ms.
        if (pct <= 0.2f && System.currentTimeMillis() / 300 % 2 == 0) color = 0xFFFFFFFF;

        // Air is divided by 20 and truncated, so 150 shows as 7.
        drawText(g, mc, "≈ " + (air / 20), tx, ty, color);

        // Bar
        int barY = ty + 10;
        RenderHelper.drawProgressBar(g, tx, barY, W - p * 2, 3, pct,
                col(0xFF222233), col(color));
    }

    @Override public void resetPosition(int sw, int sh) {
        // Centred horizontally, 70 pixels above the widget's height from the bottom.
        x = sw / 2 - W / 2; y = sh - H - 70;
    }
}
