/*
 * Draws the player's level, the XP total and a bar with a percentage for progress toward the next
 * level, reading f_36078_, f_36080_ and f_36079_ on each render. When pulseOnChange is set, a
 * change in level compared with the previous render starts the base pulse overlay.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.RenderHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * XP bar widget — shows experience level and progress.
 * Features a visual progress bar that fills as you approach next level.
 */
public class XpBarWidget extends Widget {
    private static final int W = 80, H = 28;

    /**
     * Starts at 0, so with pulseOnChange set, the first render at any higher level pulses.
     */
    private int prevLevel = 0;

    public XpBarWidget() {
        super("xp", 0, 44);
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "XP Level"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;
        int tx = x + pad, ty = y + pad;

        int level = p.f_36078_;
        float progress = p.f_36080_;
        int totalXp = p.f_36079_;

        // prevLevel is updated even with pulses off, so turning them on later does not fire for an
        // old change.
        if (level != prevLevel && pulseOnChange) triggerPulse();
        prevLevel = level;

        // Level text
        String levelStr = "Lv. " + level;
        drawText(g, mc, levelStr, tx, ty, 0xFF88FF88);

        // XP number
        String xpStr = totalXp + " XP";
        drawText(g, mc, xpStr, x + W - mc.f_91062_.m_92895_(xpStr) - pad, ty, s.textDim);

        // XP progress bar
        int barY = ty + 13;
        int barW = W - pad * 2;
        // f_36080_ is passed straight in as the bar's fill fraction.
        RenderHelper.drawProgressBar(g, tx, barY, barW, 4, progress,
                col(0xFF222233), col(0xFF88FF44));

        // Percentage
        String pctStr = (int)(progress * 100) + "%";
        // The percentage is truncated, not rounded (0.999 shows 99%), and is centred under the
        // bar.
        drawText(g, mc, pctStr, tx + barW / 2 - mc.f_91062_.m_92895_(pctStr) / 2,
                barY + 6, s.textDim);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        // Centres the widget horizontally, 20 pixels above the bottom edge.
        x = sw / 2 - W / 2; y = sh - H - 20;
    }
}
