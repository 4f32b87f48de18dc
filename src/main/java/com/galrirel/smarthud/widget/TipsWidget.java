/*
 * Shows one tip from GameDatabase on a single line, replaces it with a new random tip once more
 * than 30 seconds of wall-clock time have passed, and fades each new tip in from transparent. The
 * timing uses System.currentTimeMillis, while the fade advances once per render call. Tips too
 * wide for the box are shortened and end with "...".
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.data.GameDatabase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Random tips and tricks widget — shows Minecraft pro tips.
 * Cycles through tips every 30 seconds with fade animation.
 */
public class TipsWidget extends Widget {
    private static final int W = 180, H = 22;

    private String currentTip = "";
    /**
     * Because this starts at 0, the first render always passes the interval check, replaces the
     * tip chosen in the constructor and starts its fade.
     */
    private long lastTipTime = 0;
    private static final long TIP_INTERVAL = 30000; // 30 seconds
    private float tipAlpha = 0;

    public TipsWidget() {
        super("tips", 0, 0);
        currentTip = GameDatabase.getRandomTip();
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Tips & Tricks"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        long now = System.currentTimeMillis();

        if (now - lastTipTime > TIP_INTERVAL) {
            currentTip = GameDatabase.getRandomTip();
            lastTipTime = now;
            tipAlpha = 0;
        }

        // Alpha rises by 0.03 per render and reaches full after 34 calls, so the fade length
        // depends on the frame rate.
        tipAlpha = Math.min(1.0f, tipAlpha + 0.03f);

        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;

        String display = currentTip;
        int maxW = W - pad * 2;
        // Characters are removed from the end until the text plus "..." fits maxW; the loop stops
        // at 5 characters, so a very narrow box can still end up with text wider than maxW.
        if (mc.f_91062_.m_92895_(display) > maxW) {
            while (mc.f_91062_.m_92895_(display + "...") > maxW && display.length() > 5)
                display = display.substring(0, display.length() - 1);
            display += "...";
        }

        int alpha = (int)(tipAlpha * 255);
        // The fade alpha replaces accentInfo's own alpha, and drawText then scales it again by
        // opacity and fadeAlpha through col.
        int color = (alpha << 24) | (s.accentInfo & 0x00FFFFFF);

        drawText(g, mc, "\u2728 " + display, x + pad, y + pad + 2, color);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        x = sw / 2 - W / 2; y = sh - H - 4;
    }
}
