/*
 * Counts empty stacks among inventory indices 0 to 35 on every 20th render, caching the result
 * between scans. It draws the free count, used/total, a fill bar, and a blinking FULL! label when
 * nothing is free.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/** Mostra slot liberi e usati nell'inventario. */
public class InventorySlotsWidget extends Widget {

    private static final int W = 90;
    private static final int H = 28;

    private int cachedTick = 0;
    private int emptySlots = 0;
    /**
     * Only indices below this bound are scanned, so slots at higher indices are not counted.
     */
    private int totalSlots  = 36;

    public InventorySlotsWidget() { super("invslots", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Inventory Space"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        // The first render scans at once because the counter starts at 0.
        if (cachedTick++ % 20 == 0) {
            emptySlots = 0;
            for (int i = 0; i < totalSlots; i++) {
                if (player.m_150109_().m_8020_(i).m_41619_()) emptySlots++;
            }
        }

        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding, tx = x + p, ty = y + p;

        int usedSlots = totalSlots - emptySlots;
        // For example, 27 used of 36 gives 0.75 of the bar.
        float pct = (float) usedSlots / totalSlots;
        // More than 10 free is good, 4 to 10 is warn, and 0 to 3 is bad.
        int color = emptySlots > 10 ? s.accentGood
                  : emptySlots > 3  ? s.accentWarn
                  :                   s.accentBad;

        drawText(g, mc, "▣ " + emptySlots + " free", tx, ty, color);
        drawText(g, mc, usedSlots + "/" + totalSlots,
                x + W - mc.f_91062_.m_92895_(usedSlots + "/" + totalSlots) - p, ty, s.textDim);

        // Bar
        int barY = ty + 14, barW = W - p * 2;
        g.m_280509_(tx, barY, tx + barW, barY + 4, col(0xFF222233));
        g.m_280509_(tx, barY, tx + (int)(barW * pct), barY + 4, col(color));

        if (emptySlots == 0) {
            boolean blink = System.currentTimeMillis() / 400 % 2 == 0;
            // FULL! takes the same right-aligned spot as the used/total text and is drawn after
            // it, blinking every 400 ms.
            if (blink) drawText(g, mc, "FULL!", x + W - mc.f_91062_.m_92895_("FULL!") - p, ty, s.accentBad);
        }
    }

    /**
     * Placed 4 px from the right edge at a fixed y of 300.
     */
    @Override
    public void resetPosition(int sw, int sh) { x = sw - W - 4; y = 300; }
}
