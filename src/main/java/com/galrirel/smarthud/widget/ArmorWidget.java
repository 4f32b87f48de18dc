/*
 * Draws a vertical column of the player's four armour pieces above the main-hand item, each with a
 * colour-coded durability bar. render refreshes the stacks and their durability fractions on every
 * fifth call and reuses the stored values in between. renderSlot and getDurability work only on
 * those cached arrays, with indices 0-3 for armour and 4 for the held item.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public class ArmorWidget extends Widget {

    private static final int W = 24;
    private static final int SLOT = 22;

    /**
     * Counts render calls and drives the refresh throttle below.
     */
    private int cachedTick = 0;
    private final ItemStack[] cachedArmor = new ItemStack[4];
    private ItemStack cachedHeld = ItemStack.f_41583_;
    private final float[] durabilityPct = new float[5]; // 0-3 armor, 4 held

    public ArmorWidget() { super("armor", 4, 118); }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return SLOT * 5 + 2; } // 4 armor + 1 hand
    @Override public String getDisplayName() { return "Armor & Tool"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        // Refreshes on counter values 0, 5, 10 and so on, so the shown data can lag the live
        // inventory by up to four frames.
        if (cachedTick++ % 5 == 0) {
            for (int i = 0; i < 4; i++) {
                cachedArmor[i] = player.m_150109_().f_35975_.get(i).m_41777_();
                durabilityPct[i] = getDurability(cachedArmor[i]);
            }
            cachedHeld = player.m_21205_().m_41777_();
            durabilityPct[4] = getDurability(cachedHeld);
        }

        renderBackground(g);

        // Armor slots (top to bottom)
        for (int i = 3; i >= 0; i--) {
            // Index 3 maps to the top row: i=3 gives slotY y+1, and i=0 gives y+1+66.
            int slotY = y + 1 + (3 - i) * SLOT;
            renderSlot(g, mc, cachedArmor[i], x + 1, slotY, durabilityPct[i]);
        }
        // Held item
        renderSlot(g, mc, cachedHeld, x + 1, y + 1 + 4 * SLOT, durabilityPct[4]);
    }

    private void renderSlot(GuiGraphics g, Minecraft mc, ItemStack stack, int sx, int sy, float pct) {
        // A null or empty stack draws nothing, leaving its row blank.
        if (stack == null || stack.m_41619_()) return;
        g.m_280480_(stack, sx + 2, sy + 1);

        // Durability bar under item
        if (stack.m_41763_()) {
            WidgetStyle s = style();
            int barColor;
            if (pct > 0.5f) barColor = s.accentGood;
            else if (pct > 0.25f) barColor = s.accentWarn;
            else {
                // Pulse effect when very low
                long cycle = System.currentTimeMillis() / 500;
                // currentTimeMillis/500 changes parity every half second, so the bar alternates
                // between the style's bad accent and a fixed red to blink.
                barColor = (cycle % 2 == 0) ? s.accentBad : 0xFFCC0000;
            }
            int barW = 18;
            // At least one pixel is always filled, so a nearly broken item still shows a bar. For
            // example, pct 0.3 gives 5 of 18 pixels.
            int filled = Math.max(1, (int) (barW * pct));
            g.m_280509_(sx + 2, sy + 18, sx + 2 + barW, sy + 20, col(0xFF111111));
            g.m_280509_(sx + 2, sy + 18, sx + 2 + filled, sy + 20, col(barColor));
        }
    }

    private static float getDurability(ItemStack stack) {
        if (stack != null && !stack.m_41619_() && stack.m_41763_()) {
            // Returns the remaining fraction: damage 100 out of a maximum of 400 gives 0.75.
            // Stacks that fail the check report 1.
            return 1f - (float) stack.m_41773_() / stack.m_41776_();
        }
        return 1f;
    }

    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 118; }
}
