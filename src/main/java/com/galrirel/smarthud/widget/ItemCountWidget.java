/*
 * Every 20th render rebuilds a map from ten fixed labels to summed stack counts over every
 * inventory index, then drops the zero entries. One row is drawn per remaining label. Height
 * follows the map size, so the widget grows and shrinks with what is held, and it draws nothing
 * when the map is empty.
 */
package com.galrirel.smarthud.widget;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Conta item specifici nell'inventario in tempo reale.
 * Mostra solo gli item tracciati presenti nell'inventario.
 */
public class ItemCountWidget extends Widget {

    private static final int W = 100;
    private static final int ROW = 12;
    private static final int PAD = 4;

    // Item tracciati: nome display → quantità
    private final Map<String, Integer> tracked = new LinkedHashMap<>();
    /**
     * This counter sets the refresh interval; the map holds the last scan's results in between.
     */
    private int cachedTick = 0;

    public ItemCountWidget() {
        super("itemcount", 0, 0);
    }

    @Override public int getWidth()  { return W; }
    /**
     * Three entries give 3 * 12 + 8 = 44; an empty map gives 8, which is raised to 20.
     */
    @Override public int getHeight() { return Math.max(20, tracked.size() * ROW + PAD * 2); }
    @Override public String getDisplayName() { return "Item Tracker"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        if (cachedTick++ % 20 == 0) {
            // The map is cleared, then refilled in call order, which LinkedHashMap preserves as
            // the row order.
            tracked.clear();
            // Traccia item selezionati
            countItem(player, "Diamond", Items.f_42415_.m_7968_());
            countItem(player, "Iron", Items.f_42416_.m_7968_());
            countItem(player, "Gold", Items.f_42417_.m_7968_());
            countItem(player, "Emerald", Items.f_42616_.m_7968_());
            countItem(player, "Coal", Items.f_42413_.m_7968_());
            countItem(player, "Redstone", Items.f_42451_.m_7968_());
            countItem(player, "Lapis", Items.f_42534_.m_7968_());
            countItem(player, "Netherite", Items.f_42418_.m_7968_());
            countItem(player, "Arrow", Items.f_42412_.m_7968_());
            countItem(player, "Ender P.", Items.f_42584_.m_7968_());
            // Rimuovi zero
            tracked.entrySet().removeIf(e -> e.getValue() == 0);
        }

        // Zero counts were removed above, so an empty map means none of the ten items is held;
        // returning before renderBackground hides the widget.
        if (tracked.isEmpty()) return;

        renderBackground(g);
        WidgetStyle s = style();
        int ty = y + PAD;

        for (var entry : tracked.entrySet()) {
            int count = entry.getValue();
            // Above 64 is good, 17 to 64 is textColor, and 16 or less is warn.
            int color = count > 64 ? s.accentGood : count > 16 ? s.textColor : s.accentWarn;
            drawText(g, mc, entry.getKey(), x + PAD, ty, color);
            String cStr = String.valueOf(count);
            drawText(g, mc, cStr, x + W - mc.f_91062_.m_92895_(cStr) - PAD, ty, s.textSecondary);
            // Rows are spaced 12 px apart, matching the ROW term in getHeight.
            ty += ROW;
        }
    }

    /**
     * Adds the stack count of every index below m_6643_() whose stack passes m_150930_ for the
     * target's item. The total is stored even when it is 0 so the removeIf step can drop it; a
     * repeated label would overwrite the earlier total.
     */
    private void countItem(LocalPlayer player, String name, ItemStack target) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(target.m_41720_())) count += stack.m_41613_();
        }
        tracked.put(name, count);
    }

    @Override
    public void resetPosition(int sw, int sh) { x = sw - W - 4; y = 230; }
}
