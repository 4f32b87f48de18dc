/*
 * Shows the player's total death count from the player's stats, coloured by how many deaths there
 * are. Each render first calls requestStats and then reads the counter, so the number shown is
 * whatever the stats hold at that frame.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.stats.Stats;

/**
 * Death counter widget — shows total deaths from the player's stats.
 */
public class DeathCounterWidget extends Widget {

    private static final int W = 80, H = 22;

    public DeathCounterWidget() { super("deaths", 4, 332); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Death Counter"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p  = s.padding;
        int tx = x + p;
        int ty = y + p;

        requestStats(mc);
        int deaths = player.m_108630_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12935_));
        // 0 deaths shows accentGood, 1 to 4 accentWarn, and 5 or more accentBad.
        int col = deaths == 0 ? s.accentGood : deaths < 5 ? s.accentWarn : s.accentBad;
        drawText(g, mc, "☠ Deaths: " + deaths, tx, ty, col);
    }

    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 332; }
}
