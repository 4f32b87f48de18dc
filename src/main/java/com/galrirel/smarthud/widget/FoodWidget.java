/*
 * Shows the food level out of 20, saturation, a hunger bar with saturation painted over it, and
 * either a status label or an exhaustion bar on the bottom row. prevHunger persists between
 * renders, so a change in food level can trigger a pulse when pulseOnChange is set.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.RenderHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.food.FoodData;

/** Mostra hunger bar, saturation e stato food. */
public class FoodWidget extends Widget {

    private static final int W = 90;
    private static final int H = 40;

    /**
     * Starting at 20 means the first render pulses only if the level is not 20.
     */
    private int prevHunger = 20;

    public FoodWidget() { super("food", 0, 56); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Food & Saturation"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding, tx = x + p, ty = y + p;

        FoodData food = player.m_36324_();
        int hunger     = food.m_38702_();
        float saturation = food.m_38722_();

        // The test must run before prevHunger is overwritten on the next line; swapping the two
        // would hide every change.
        if (hunger != prevHunger && pulseOnChange) triggerPulse();
        prevHunger = hunger;

        // Above 14 is good, 7 to 14 is warn, and 6 or below is bad; for example, 10 gives warn.
        int hungerColor = hunger > 14 ? s.accentGood : hunger > 6 ? s.accentWarn : s.accentBad;

        drawText(g, mc, "❤ " + hunger + "/20", tx, ty, hungerColor);

        String satStr = String.format("Sat: %.1f", saturation);
        // Saturation is right-aligned on the same row as the food level.
        drawText(g, mc, satStr, x + W - mc.f_91062_.m_92895_(satStr) - p, ty, s.textDim);

        // Bar hunger
        int barX = tx, barY = ty + 14, barW = W - p * 2, barH = 5;
        g.m_280509_(barX, barY, barX + barW, barY + barH, col(0xFF222233));
        // Float division; a level of 20 fills the whole bar.
        float hungerPct = hunger / 20f;
        g.m_280509_(barX, barY, barX + (int)(barW * hungerPct), barY + barH, col(0xFFCC8844));
        // Saturation sovrapposta
        float satPct = Math.min(saturation / 20f, hungerPct);
        // Saturation is capped at the hunger fraction, so the overlay cannot extend past the
        // hunger fill. For example, hunger 10 with saturation 15 gives min(0.75, 0.5) = 0.5. It is
        // drawn after the hunger fill so it paints over it.
        g.m_280509_(barX, barY, barX + (int)(barW * satPct), barY + barH, col(0xFFFFDD44));

        // Icone stato
        boolean canHeal  = hunger >= 18;
        // Starving is tested first in the ternary; the status is empty for levels 1 to 17.
        boolean starving = hunger <= 0;
        String status = starving ? "Starving!" : canHeal ? "Healing" : "";
        if (!status.isEmpty()) {
            int stColor = starving ? s.accentBad : s.accentGood;
            // While starving, the label switches to white every other 400 ms window.
            if (starving && System.currentTimeMillis() / 400 % 2 == 0) stColor = 0xFFFFFFFF;
            drawText(g, mc, status, tx, ty + 24, stColor);
        }

        // Exhaustion
        float exh = food.m_150380_();
        // The exhaustion bar shares the status row, so it is drawn only when no status label
        // occupies it.
        int exhBarY = ty + 24;
        if (status.isEmpty()) {
            drawText(g, mc, "Exh:", tx, exhBarY, s.textDim);
            int ebx = tx + mc.f_91062_.m_92895_("Exh: ");
            // The fill fraction is exh / 4, so 2.0 gives 0.5. The bar starts after the measured
            // "Exh: " label and is shortened by that same measure, so it ends p before the right
            // edge.
            RenderHelper.drawProgressBar(
                    g, ebx, exhBarY + 2, W - p * 2 - mc.f_91062_.m_92895_("Exh: "), 3,
                    exh / 4f, col(0xFF222233), col(s.accentWarn));
        }
    }

    /**
     * Anchored 4 px from the right edge at y 56, the same y the constructor uses.
     */
    @Override
    public void resetPosition(int sw, int sh) { x = sw - W - 4; y = 56; }
}
