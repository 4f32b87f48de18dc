/*
 * Tracks session wall time and a jump count itself, and reads kills and damage dealt from the
 * player's statistics. The session start is set on the first render. Jumps are found by comparing
 * the ground flag with the value stored at the previous render. Detection therefore depends on how
 * often render runs: a takeoff and landing that both fall between two renders are not counted.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.stats.Stats;

public class SessionStatsWidget extends Widget {

    private static final int W = 100, H = 44;
    private long sessionStart = 0;
    private int blocksPlaced = 0, blocksBroken = 0, jumps = 0;
    /**
     * Starts true, so leaving the ground before the first render can still count as a jump.
     */
    private boolean wasOnGround = true;
    private boolean started = false;

    public SessionStatsWidget() { super("sessionstats", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Session Stats"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        if (!started) { sessionStart = System.currentTimeMillis(); started = true; }

        // Track jumps
        boolean onGround = player.m_20096_();
        // Counts only on the render where the player first leaves the ground while moving upward.
        // Walking off a ledge has no positive vertical speed, so it is not counted.
        if (!onGround && wasOnGround && player.m_20184_().f_82480_ > 0) jumps++;
        wasOnGround = onGround;

        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        long secs = (System.currentTimeMillis() - sessionStart) / 1000;
        // Hours do not wrap. For example, 3725 s gives "1:02:05".
        String time = String.format("%d:%02d:%02d", secs/3600, (secs%3600)/60, secs%60);

        drawText(g, mc, "⌚ " + time, tx, ty, s.textColor);

        // Stats are requested on every render, before either statistic is read.
        requestStats(mc);
        int kills = player.m_108630_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12936_));
        drawText(g, mc, "⚔ Kills: " + kills, tx, ty + 11, s.accentBad);
        drawText(g, mc, "↑ Jumps: " + jumps, tx, ty + 22, s.accentInfo);

        // The statistic is divided by 10 with integer truncation, so 157 shows as 15.
        int damageDealt = player.m_108630_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12928_)) / 10;
        drawText(g, mc, "⚔ Dmg: " + damageDealt, tx, ty + 33, s.textDim);
    }

    /**
     * Right side, 4 pixels in, at a fixed y of 480.
     */
    @Override public void resetPosition(int sw, int sh) { x = sw - W - 4; y = 480; }
}
