/*
 * Shows the wall-clock time since this widget first rendered on the left, and the player's
 * total-time statistic right-aligned on the same row. The session start is captured lazily on the
 * first render, so it counts from when the widget was first drawn. The statistics are requested on
 * every render before the value is read.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.SmartMath;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.stats.Stats;

public class PlayTimeWidget extends Widget {

    private static final int W = 90, H = 22;
    private long sessionStartMs = 0;
    private boolean started = false;

    public PlayTimeWidget() { super("playtime", 4, 306); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Play Time"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        if (!started) { sessionStartMs = System.currentTimeMillis(); started = true; }

        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        // Whole seconds, truncated. They are narrowed to int for formatTime, which is ample for
        // any realistic session.
        long elapsed = (System.currentTimeMillis() - sessionStartMs) / 1000;
        String timeStr = SmartMath.formatTime((int) elapsed);

        drawText(g, mc, "⌚ " + timeStr, tx, ty, s.textColor);

        requestStats(mc);
        // Total time from the player's statistics, in ticks
        int stat = player.m_108630_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_144255_));
        // Ticks are divided by 20 to get seconds, so 72000 ticks formats as 3600 seconds.
        String total = SmartMath.formatTime(stat / 20);
        // Right-aligned: the text starts at the right edge minus its pixel width minus the
        // padding.
        drawText(g, mc, total, x + W - mc.f_91062_.m_92895_(total) - p, ty, s.textDim);
    }

    @Override public void resetPosition(int sw, int sh) { x = 4; y = 306; }
}
