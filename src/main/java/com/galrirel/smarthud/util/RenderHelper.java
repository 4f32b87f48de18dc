/*
 * Static drawing helpers for HUD widgets: bars, borders and text, placed by pixel coordinates on a
 * GuiGraphics. The bars draw the background across the full width first and then a partial-width
 * overlay on top, so the order of the two calls matters. The text helpers measure strings with the
 * client's font so they can align them.
 */
package com.galrirel.smarthud.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class RenderHelper {

    public static void drawProgressBar(GuiGraphics g, int x, int y, int w, int h,
                                        float pct, int bgColor, int fillColor) {
        g.m_280509_(x, y, x + w, y + h, bgColor);
        // pct is clamped to 0..1 before scaling, and the cast truncates. For example, w=50 with
        // pct=0.37 gives 18 filled pixels, and pct 1.4 gives the full 50.
        int filled = (int) (w * Math.max(0f, Math.min(1f, pct)));
        // Skipping a zero width means no overlay is drawn when the fill rounds down to nothing.
        if (filled > 0) {
            g.m_280509_(x, y, x + filled, y + h, fillColor);
        }
    }

    public static void drawGradientBar(GuiGraphics g, int x, int y, int w, int h,
                                        float pct, int bgColor, int lowColor, int midColor, int highColor) {
        g.m_280509_(x, y, x + w, y + h, bgColor);
        int filled = (int) (w * Math.max(0f, Math.min(1f, pct)));
        if (filled <= 0) return;
        int fillColor;
        // The colour blends from low to mid over the first half and from mid to high over the
        // second; for example, pct 0.75 gives lerp(mid, high, 0.5). pct cannot be zero or below
        // here, because the filled > 0 check has already returned.
        if (pct < 0.5f) {
            fillColor = ColorUtils.lerp(lowColor, midColor, pct * 2f);
        } else {
            fillColor = ColorUtils.lerp(midColor, highColor, (pct - 0.5f) * 2f);
        }
        g.m_280509_(x, y, x + filled, y + h, fillColor);
    }

    /**
     * Draws a one-pixel frame as four strips inside the w×h box. The corners are covered twice.
     */
    public static void drawBorder(GuiGraphics g, int x, int y, int w, int h, int color) {
        g.m_280509_(x, y, x + w, y + 1, color);
        g.m_280509_(x, y + h - 1, x + w, y + h, color);
        g.m_280509_(x, y, x + 1, y + h, color);
        g.m_280509_(x + w - 1, y, x + w, y + h, color);
    }

    /**
     * Draws the same frame with strips that are thickness pixels deep, still kept inside the box.
     */
    public static void drawBorder(GuiGraphics g, int x, int y, int w, int h, int color, int thickness) {
        g.m_280509_(x, y, x + w, y + thickness, color);
        g.m_280509_(x, y + h - thickness, x + w, y + h, color);
        g.m_280509_(x, y, x + thickness, y + h, color);
        g.m_280509_(x + w - thickness, y, x + w, y + h, color);
    }

    public static void drawRightAligned(GuiGraphics g, Minecraft mc, String text, int rightX, int y, int color, boolean shadow) {
        // Measures the text so that it ends at rightX. For example, a 30-pixel string with rightX
        // 200 starts at x 170.
        int w = mc.f_91062_.m_92895_(text);
        g.m_280056_(mc.f_91062_, text, rightX - w, y, color, shadow);
    }

    public static void drawShadowedText(GuiGraphics g, Minecraft mc, String text, int x, int y, int color) {
        // A darkened copy, offset one pixel down and to the right, is drawn first so the main text
        // lands over it.
        g.m_280056_(mc.f_91062_, text, x + 1, y + 1, ColorUtils.darken(color, 0.7f), false);
        g.m_280056_(mc.f_91062_, text, x, y, color, false);
    }

    public static void drawIcon(GuiGraphics g, Minecraft mc, String icon, int x, int y, int color) {
        g.m_280056_(mc.f_91062_, icon, x, y, color, false);
    }

    public static void drawSegmentedBar(GuiGraphics g, int x, int y, int w, int h,
                                         int segments, float pct, int bgColor, int fillColor, int gapColor) {
        g.m_280509_(x, y, x + w, y + h, bgColor);
        // Counts the whole segments that are lit; truncation means 10 segments at pct 0.39 light
        // 3. pct is not clamped here.
        int filled = (int) (segments * pct);
        float segW = (float) w / segments;
        for (int i = 0; i < segments; i++) {
            int sx = x + (int) (i * segW);
            // Each segment ends one pixel short of the next segment's start, leaving a one-pixel
            // strip where the background shows. The edges come from the float segment width, so
            // rounding is spread across the segments.
            int ex = x + (int) ((i + 1) * segW) - 1;
            if (i < filled) {
                g.m_280509_(sx, y, ex, y + h, fillColor);
            }
        }
    }

    public static void drawVerticalGradient(GuiGraphics g, int x, int y, int w, int h, int topColor, int bottomColor) {
        g.m_280024_(x, y, x + w, y + h, topColor, bottomColor);
    }

    public static int getTextWidth(Minecraft mc, String text) {
        return mc.f_91062_.m_92895_(text);
    }
}
