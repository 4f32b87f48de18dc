/*
 * Reads a power value from the level at the player's block position and shows it colour-coded. It
 * draws nothing when the value is 0.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;

public class RedstoneWidget extends Widget {

    private static final int W = 80, H = 22;

    public RedstoneWidget() { super("redstone", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Redstone Power"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        BlockPos pos = player.m_20183_();
        int power = mc.f_91073_.m_277086_(pos);
        // Returning before renderBackground hides the whole widget, background included.
        if (power == 0) return;
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        // Above 10 uses the bad colour, 6 to 10 warn, and 1 to 5 the normal text colour.
        int color = power > 10 ? s.accentBad : power > 5 ? s.accentWarn : s.textColor;
        drawText(g, mc, "⚡ Power: " + power, x + p, y + p, color);
    }

    @Override public void resetPosition(int sw, int sh) { x = 4; y = 560; }
}
