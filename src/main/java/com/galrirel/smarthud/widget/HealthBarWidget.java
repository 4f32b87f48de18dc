/*
 * Draws health as exact text over an eased bar, with absorption appended in gold and armor below.
 * displayHealth closes 15% of the gap to real health on each render, so the bar and its color
 * trail damage and healing while the number stays exact.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.ColorUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/** Mostra salute corrente/max, armatura e assorbimento. */
public class HealthBarWidget extends Widget {

    private static final int W = 100;
    private static final int H = 36;

    private float prevHealth = 20f;
    /**
     * This is the animated value that drives the bar and color; prevHealth only feeds the pulse
     * check.
     */
    private float displayHealth = 20f;

    public HealthBarWidget() { super("health", 0, 4); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Health"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding, tx = x + p, ty = y + p;

        float health    = player.m_21223_();
        float maxHP     = player.m_21233_();
        float absorption = player.m_6103_();

        // For example, moving from 20 toward 10 gives 18.5, then 17.225, and so on.
        displayHealth += (health - displayHealth) * 0.15f;
        // Snapping within 0.1 stops the easing from creeping toward the target forever.
        if (Math.abs(displayHealth - health) < 0.1f) displayHealth = health;

        // The comparison must happen before prevHealth is updated on the next line.
        if (health != prevHealth && pulseOnChange) triggerPulse();
        prevHealth = health;

        // Color uses the eased fraction: above 0.6 is good, above 0.3 is warn, and otherwise it
        // blinks every 350 ms between bad and a darkened bad.
        float pct = displayHealth / maxHP;
        int hpColor;
        if (pct > 0.6f)      hpColor = s.accentGood;
        else if (pct > 0.3f) hpColor = s.accentWarn;
        else {
            boolean blink = System.currentTimeMillis() / 350 % 2 == 0;
            hpColor = blink ? s.accentBad : ColorUtils.darken(s.accentBad, 0.4f);
        }

        // Cuore + numero
        drawText(g, mc, "❤", tx, ty, hpColor);
        // Real health, rounded, not the eased value.
        String hpStr = String.format("%.0f/%.0f", health, maxHP);
        drawText(g, mc, hpStr, tx + 12, ty, s.textColor);

        // Bar salute
        int barY = ty + 13, barW = W - p * 2;
        g.m_280509_(tx, barY, tx + barW, barY + 6, col(0xFF222233));
        // With barW 92, an eased 10/20 fills 46 px.
        int filled = (int)(barW * (displayHealth / maxHP));
        g.m_280509_(tx, barY, tx + filled, barY + 6, col(hpColor));
        // Assorbimento (oro)
        if (absorption > 0) {
            // Absorption is truncated for the label, so 0.5 shows as "+0".
            drawText(g, mc, "+" + (int)absorption, x + W - mc.f_91062_.m_92895_("+" + (int)absorption) - p, ty, 0xFFFFDD44);
            // The absorption segment starts where the health fill ends and is capped to the space
            // left. Absorption 40 on 20 max would want 184 px but gets 92 - 46 = 46.
            int absFilled = Math.min(barW - filled, (int)(barW * (absorption / maxHP)));
            g.m_280509_(tx + filled, barY, tx + filled + absFilled, barY + 6, col(0xFFFFDD44));
        }

        // Armatura
        int armor = player.m_21230_();
        // The armor row appears only when armor is above 0.
        if (armor > 0) {
            drawText(g, mc, "❈ " + armor, tx, ty + 22, s.textSecondary);
        }
    }

    /**
     * Centered horizontally, with its bottom 50 px above the screen's bottom.
     */
    @Override
    public void resetPosition(int sw, int sh) { x = sw / 2 - W / 2; y = sh - H - 50; }
}
