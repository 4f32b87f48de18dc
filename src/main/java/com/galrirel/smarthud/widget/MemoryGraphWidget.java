/*
 * Samples JVM heap usage into a ring buffer once every 20 render calls and draws it as a "used/max
 * MB" label above a scrolling bar graph. The render counter and the write index are the only state
 * kept between frames. Slots not yet sampled hold 0 and plot at the bottom of the graph. Each bar
 * takes its colour from the thresholds in the draw loop.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

public class MemoryGraphWidget extends Widget {

    private static final int W = 110, H = 40;
    private static final int GRAPH_POINTS = 60;
    /**
     * Ring buffer of used/max fractions in 0..1. historyIdx points at the oldest sample, which is
     * also the next slot to be overwritten.
     */
    private final float[] history = new float[GRAPH_POINTS];
    private int historyIdx = 0;
    private int tickCount = 0;

    public MemoryGraphWidget() { super("memgraph", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Memory Graph"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        // Update history every 20 render calls
        if (tickCount++ % 20 == 0) {
            Runtime rt = Runtime.getRuntime();
            // Fraction of the maximum heap in use. For example, 300 MB used of a 1200 MB maximum
            // gives 0.25.
            float pct = (float)(rt.totalMemory() - rt.freeMemory()) / rt.maxMemory();
            history[historyIdx] = pct;
            // Wrapping makes the buffer overwrite its oldest sample, so after slot 59 the index
            // returns to 0.
            historyIdx = (historyIdx + 1) % GRAPH_POINTS;
        }

        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;

        // Memory stats
        Runtime rt = Runtime.getRuntime();
        // Dividing by 1024 twice truncates to whole megabytes.
        long used  = (rt.totalMemory() - rt.freeMemory()) / 1024 / 1024;
        long max   = rt.maxMemory() / 1024 / 1024;

        drawText(g, mc, used + "/" + max + " MB", x + p, y + p, s.textColor);

        // Graph
        int gx = x + p;
        // The graph starts 12 pixels below the text row, and the height below leaves 14 pixels for
        // the label. With padding 2 this gives gw = 106 and gh = 22.
        int gy = y + p + 12;
        int gw = W - p * 2;
        int gh = H - p * 2 - 14;

        // Graph background
        g.m_280509_(gx, gy, gx + gw, gy + gh, col(0xFF111122));

        // Draw graph line
        float pixPerPoint = (float)gw / GRAPH_POINTS;
        for (int i = 0; i < GRAPH_POINTS - 1; i++) {
            // Reading from historyIdx onward plots the oldest sample on the left and the newest at
            // the right edge.
            int idx1 = (historyIdx + i) % GRAPH_POINTS;
            int idx2 = (historyIdx + i + 1) % GRAPH_POINTS;
            float v1 = history[idx1];
            float v2 = history[idx2];

            int x1 = gx + (int)(i * pixPerPoint);
            int x2 = gx + (int)((i + 1) * pixPerPoint);
            // Screen y grows downward, so the scaled fraction is subtracted from the graph's
            // bottom. A value of 0.5 with gh 22 sits 11 pixels up.
            int y1 = gy + gh - (int)(v1 * gh);
            int y2 = gy + gh - (int)(v2 * gh);

            // The colour follows the newer sample of each pair: above 0.85 bad, above 0.6 warn,
            // otherwise good. Masking with 0x40FFFFFF keeps the RGB and caps alpha for the fill.
            int lineColor = v2 > 0.85f ? s.accentBad : v2 > 0.6f ? s.accentWarn : s.accentGood;
            // Fill below line
            g.m_280509_(x2, Math.min(y1, y2), x2+1, gy+gh, col(lineColor & 0x40FFFFFF));
            // Top line
            g.m_280509_(x2, y2, x2+1, y2+1, col(lineColor));
        }
    }

    /**
     * Anchors the widget 4 pixels from the right edge and 60 pixels above the bottom.
     */
    @Override public void resetPosition(int sw, int sh) { x = sw - W - 4; y = sh - H - 60; }
}
