/*
 * Accumulates horizontal distance from the change in X and Z between successive render calls, with
 * separate running totals for sprinting and for flying. The first render only records the start
 * position, so nothing is counted until the second frame. All totals live in the widget instance
 * and persist across frames.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.SmartMath;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Tracks how far the player has traveled horizontally since the widget
 * first rendered, with sprinting and flying distances shown separately.
 */
public class DistanceTraveledWidget extends Widget {

    private static final int W = 90;
    private static final int H = 34;

    private double totalDist = 0;
    private double prevX, prevZ;
    private boolean started = false;
    private double sprintDist = 0;
    private double flyDist = 0;

    public DistanceTraveledWidget() { super("distance", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Distance Traveled"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        if (!started) {
            prevX = player.m_20185_();
            prevZ = player.m_20189_();
            started = true;
        }

        double dx = player.m_20185_() - prevX;
        double dz = player.m_20189_() - prevZ;
        double moved = Math.sqrt(dx*dx + dz*dz);

        // A jump of 10 blocks or more in one frame is left out of every total. It still becomes
        // the new reference point below, so counting resumes from the new spot.
        if (moved < 10) { // filter teleports
            totalDist += moved;
            // The sprint and fly totals are subsets of totalDist, and a single step can add to
            // both.
            if (player.m_20142_())  sprintDist += moved;
            if (player.m_150110_().f_35935_) flyDist += moved;
        }

        prevX = player.m_20185_();
        prevZ = player.m_20189_();

        renderBackground(g);
        WidgetStyle s = style();
        int p  = s.padding;
        int tx = x + p;
        int ty = y + p;

        drawText(g, mc, "➤ " + SmartMath.formatDistance(totalDist), tx, ty, s.textColor);
        if (sprintDist > 0) drawText(g, mc, "→ " + SmartMath.formatDistance(sprintDist), tx, ty + 11, s.accentGood);
        if (flyDist    > 0) drawText(g, mc, "✈ " + SmartMath.formatDistance(flyDist),    tx, ty + 22, s.accentInfo);
    }

    @Override
    public void resetPosition(int sw, int sh) { x = sw - W - 4; y = 400; }
}
