/*
 * Lists the player's active effects, one row each, with a name coloured by the effect's category
 * and a duration right-aligned. getHeight reads the same effect collection through the global
 * client instance, so the layout matches the rows render draws. It falls back to 20 when there is
 * no player. Nothing is drawn when the collection is empty.
 */
package com.galrirel.smarthud.widget;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;

/**
 * Shows active potion effects with duration.
 */
public class EffectsWidget extends Widget {

    private static final int W     = 120;
    private static final int ROW   = 12;
    private static final int PAD   = 4;

    public EffectsWidget() { super("effects", 0, 100); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return 20;
        int count = mc.f_91074_.m_21220_().size();
        return Math.max(20, count * ROW + PAD * 2);
    }
    @Override public String getDisplayName() { return "Effects"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        Collection<MobEffectInstance> effects = player.m_21220_();
        if (effects.isEmpty()) return;

        renderBackground(g);
        WidgetStyle s = style();

        int ty = y + PAD;
        for (MobEffectInstance e : effects) {
            String name = e.m_19544_().m_19482_().getString();
            int amp = e.m_19564_();
            // Amplifier 0 is the base level and gets no numeral; amplifier 1 shows II.
            if (amp > 0) name += " " + toRoman(amp + 1);

            // Names longer than 12 characters are cut to 10 plus "..", which keeps the result at
            // 12.
            if (name.length() > 12) name = name.substring(0, 10) + "..";

            String dur = MobEffectUtil.m_267641_(e, 1.0f).getString();

            // Color: beneficial = green, harmful = red, expiring = blink
            int remaining = e.m_19557_();
            // Only a positive remaining value under 200 counts as expiring, so 0 or below never
            // blinks.
            boolean expiring = remaining > 0 && remaining < 200;
            int nameColor;
            if (e.m_19544_().m_19486_())
                nameColor = s.accentGood;
            else
                nameColor = s.accentBad;

            if (expiring && (System.currentTimeMillis() / 400 % 2) == 0)
                nameColor = 0xFFFFFFFF; // blinking white when expiring

            drawText(g, mc, name, x + PAD, ty, nameColor);
            drawText(g, mc, dur, x + W - mc.f_91062_.m_92895_(dur) - PAD, ty, s.textDim);
            ty += ROW;
        }
    }

    private static String toRoman(int n) {
        // Values above 10 fall back to plain digits, so level 11 shows "11".
        return switch(n) {
            case 1 -> "I"; case 2 -> "II"; case 3 -> "III";
            case 4 -> "IV"; case 5 -> "V"; case 6 -> "VI";
            case 7 -> "VII"; case 8 -> "VIII"; case 9 -> "IX";
            case 10 -> "X"; default -> String.valueOf(n);
        };
    }

    @Override
    public void resetPosition(int sw, int sh) { x = sw - W - PAD; y = 100; }
}
