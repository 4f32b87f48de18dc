/*
 * Reads the local date-time once per render and draws the 24-hour time on the first row. The date
 * is drawn right-aligned on the second row.
 */
package com.galrirel.smarthud.widget;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

public class RealTimeWidget extends Widget {

    private static final int W = 80, H = 28;
    /**
     * DateTimeFormatter is immutable, so a single static instance can be shared across all
     * renders.
     */
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter DATE_FMT = DateTimeFormatter.ofPattern("dd.MM.yy");

    public RealTimeWidget() { super("realtime", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Real Time"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        LocalDateTime now = LocalDateTime.now();
        String time = now.format(FMT);
        // Both strings come from the same instant, so the time and date agree even across
        // midnight.
        String date = now.format(DATE_FMT);

        drawText(g, mc, "⌛ " + time, tx, ty, s.textColor);
        // Right-aligned by subtracting the date's pixel width and the padding from the right edge.
        drawText(g, mc, date, x + W - mc.f_91062_.m_92895_(date) - p, ty + 12, s.textDim);
    }

    /**
     * Bottom-right corner, 4 pixels in.
     */
    @Override public void resetPosition(int sw, int sh) { x = sw - W - 4; y = sh - H - 4; }
}
