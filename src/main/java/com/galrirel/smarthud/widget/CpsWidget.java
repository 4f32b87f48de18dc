/*
 * Counts left and right clicks in a sliding one-second window. Callers push a timestamp into a
 * list through onLeftClick or onRightClick. Each render drops timestamps older than 1000 ms, so
 * each list's size is the current clicks per second. The left-click peak is kept in maxCps for the
 * lifetime of the widget.
 */
package com.galrirel.smarthud.widget;

import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Clicks-per-second counter.
 * Counts clicks reported through onLeftClick / onRightClick within the last second.
 */
public class CpsWidget extends Widget {

    private static final int W = 70;
    private static final int H = 22;

    private final LinkedList<Long> leftClicks  = new LinkedList<>();
    private final LinkedList<Long> rightClicks = new LinkedList<>();
    private int maxCps = 0;

    public CpsWidget() { super("cps", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "CPS Counter"; }

    // Record the time of a click
    public void onLeftClick()  { leftClicks.add(System.currentTimeMillis()); }
    public void onRightClick() { rightClicks.add(System.currentTimeMillis()); }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p  = s.padding;
        int tx = x + p;
        int ty = y + p;

        long now = System.currentTimeMillis();
        // Pruning happens only here, so timestamps added while the widget is not rendered stay in
        // the lists until the next render.
        leftClicks.removeIf(t -> now - t > 1000);
        rightClicks.removeIf(t -> now - t > 1000);

        int lCps = leftClicks.size();
        int rCps = rightClicks.size();
        if (lCps > maxCps) maxCps = lCps;

        // The colour changes at 6 and at 11 left clicks per second; for example, 8 CPS shows in
        // accentWarn.
        int cpsColor = lCps > 10 ? s.accentGood : lCps > 5 ? s.accentWarn : s.textColor;
        drawText(g, mc, "L:" + lCps + " R:" + rCps, tx, ty, cpsColor);
        drawText(g, mc, "max:" + maxCps, x + W - mc.f_91062_.m_92895_("max:" + maxCps) - p, ty, s.textDim);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        x = sw/2 + 50; y = sh - H - 50;
    }
}
