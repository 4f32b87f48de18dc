/*
 * Reads the rain and thunder flags from mc.f_91073_ each render and shows one of three states,
 * each with its own icon, colour and advice line. Nothing is drawn, not even the background, when
 * mc.f_91073_ is null.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Weather widget — shows current weather condition with icon.
 * Displays: Clear, Rain, or Thunder.
 */
public class WeatherWidget extends Widget {
    private static final int W = 90, H = 28;

    public WeatherWidget() {
        super("weather", 0, 56);
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Weather"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        if (mc.f_91073_ == null) return;

        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;
        int tx = x + pad, ty = y + pad;

        boolean raining = mc.f_91073_.m_46471_();
        boolean thundering = mc.f_91073_.m_46470_();

        String weather;
        int wColor;
        // Thunder is tested first, so it wins when both flags are set.
        if (thundering) {
            weather = "\u26a1 Thunder";
            wColor = s.accentBad;
        } else if (raining) {
            weather = "\u2602 Rain";
            wColor = s.accentInfo;
        } else {
            weather = "\u2600 Clear";
            wColor = s.accentGood;
        }
        drawText(g, mc, weather, tx, ty, wColor);

        // Short advice line for the current weather
        String status;
        // The advice follows the same priority as the weather line above.
        if (thundering) status = "Stay inside!";
        else if (raining) status = "Bring umbrella";
        else status = "Nice day";
        drawText(g, mc, status, tx, ty + 12, s.textDim);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        // Places the widget 4 pixels from the right edge at a fixed height of 200.
        x = sw - W - 4; y = 200;
    }
}
