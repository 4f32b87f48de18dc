/*
 * Shows the live FPS, a rolling average, the player's ping from the connection's player info, and
 * heap usage with a bar. Every 20th render stores the current FPS in a 60-slot ring buffer and
 * recomputes the stats over the non-zero slots. All other output uses the live values.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.RenderHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;

/** Mostra FPS, ping al server, e uso memoria. */
public class FpsWidget extends Widget {

    private static final int W = 90;
    private static final int H = 48;

    /**
     * Zero marks an unfilled slot, so those slots are skipped in the stats; a genuine sample of 0
     * is skipped too.
     */
    private final int[] fpsHistory = new int[60];
    private int historyIdx = 0;
    private int tickCounter = 0;
    private int avgFps = 0;
    private int minFps = 999, maxFps = 0;

    public FpsWidget() { super("fps", 4, 66); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Performance"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding, tx = x + p, ty = y + p;

        int fps = mc.m_260875_();
        // The first render takes a sample; once all 60 slots are written, the oldest sample is
        // overwritten.
        if (tickCounter++ % 20 == 0) {
            fpsHistory[historyIdx] = fps;
            historyIdx = (historyIdx + 1) % fpsHistory.length;
            // min starts at 9999 so any real sample lowers it.
            int sum = 0, min = 9999, max = 0, count = 0;
            for (int f : fpsHistory) {
                if (f > 0) { sum += f; count++; min = Math.min(min, f); max = Math.max(max, f); }
            }
            // Integer division truncates the average: samples 59, 60 and 60 give 179 / 3 = 59.
            if (count > 0) { avgFps = sum / count; minFps = min; maxFps = max; }
        }

        // 60 or more is good, 30 to 59 is warn, and below 30 is bad.
        int fpsColor = fps >= 60 ? s.accentGood : fps >= 30 ? s.accentWarn : s.accentBad;
        drawText(g, mc, fps + " FPS", tx, ty, fpsColor);
        drawText(g, mc, "avg:" + avgFps, x + W - mc.f_91062_.m_92895_("avg:" + avgFps) - p, ty, s.textDim);

        // Ping — letto dalle PlayerInfo della connessione client
        if (mc.m_91403_() != null) {
            // The entry is looked up by the player's m_20148_ value; if either the connection or
            // the entry is null, the ping row is skipped.
            PlayerInfo info =
                    mc.m_91403_().m_104949_(player.m_20148_());
            if (info != null) {
                int ping = info.m_105330_();
                // Below 80 ms is good, 80 to 199 ms is warn, and 200 ms or more is bad.
                int pingColor = ping < 80 ? s.accentGood : ping < 200 ? s.accentWarn : s.accentBad;
                drawText(g, mc, ping + " ms", tx, ty + 10, pingColor);
            }
        }

        // Memoria
        Runtime rt = Runtime.getRuntime();
        // Used heap is total minus free, truncated to whole MiB, and the cap comes from maxMemory.
        long used  = (rt.totalMemory() - rt.freeMemory()) / (1024 * 1024);
        long max   = rt.maxMemory() / (1024 * 1024);
        // For example, 900 MiB used of 2048 MiB gives about 0.44, which is good.
        float pct  = (float) used / max;
        int memColor = pct < 0.6f ? s.accentGood : pct < 0.85f ? s.accentWarn : s.accentBad;
        drawText(g, mc, used + "/" + max + " MB", tx, ty + 22, memColor);

        // Bar memoria
        int barY = ty + 34, barW = W - p * 2;
        // The bar reuses the same fraction and color as the memory text.
        RenderHelper.drawProgressBar(
                g, tx, barY, barW, 3, pct,
                col(0xFF222233), col(memColor));
    }

    /**
     * Fixed at 4, 66 regardless of screen size, matching the constructor.
     */
    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 66; }
}
