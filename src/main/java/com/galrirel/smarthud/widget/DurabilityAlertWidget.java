/*
 * Lists held and worn items whose remaining durability is at or below 15% as blinking red rows.
 * The alert list is rebuilt by running checkItem over both hands and four armor slots on every
 * tenth render call. Between rebuilds, render and getHeight reuse the cached list. When nothing
 * qualifies, the widget draws nothing.
 */
package com.galrirel.smarthud.widget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Shows an alert when any armor piece or held item is below a threshold.
 */
public class DurabilityAlertWidget extends Widget {

    private static final int W = 120;
    private static final int H_PER_ITEM = 12;
    private static final float WARN_THRESHOLD = 0.15f; // 15% durability

    private final List<AlertInfo> alerts = new ArrayList<>();
    private int cachedTick = 0;

    public DurabilityAlertWidget() { super("duralert", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return Math.max(16, alerts.size() * H_PER_ITEM + 8); }
    @Override public String getDisplayName() { return "Durability Alert"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        // Post-increment makes the first call, with cachedTick 0, rebuild immediately; later
        // rebuilds happen on calls 10, 20 and so on.
        if (cachedTick++ % 10 == 0) {
            alerts.clear();
            checkItem(player.m_21205_(), "Main Hand");
            checkItem(player.m_21206_(), "Off Hand");
            for (int i = 0; i < 4; i++) {
                String[] names = {"Boots","Leggings","Chestplate","Helmet"};
                checkItem(player.m_150109_().f_35975_.get(i), names[i]);
            }
        }

        if (alerts.isEmpty()) return;

        renderBackground(g);
        WidgetStyle s = style();
        int p  = s.padding;
        int ty = y + p;

        for (AlertInfo alert : alerts) {
            boolean blink = (System.currentTimeMillis() / 350 % 2 == 0);
            int color = blink ? s.accentBad : 0xFFCC0000;
            String text = "⚠ " + alert.name + " " + alert.percent + "%";
            drawText(g, mc, text, x + p, ty, color);
            ty += H_PER_ITEM;
        }
    }

    private void checkItem(ItemStack stack, String name) {
        // Stacks that fail either check are skipped before the division. pct is one minus the
        // ratio of the two values, so 1400 / 1561 gives about 0.103, stored as 10% after
        // truncation.
        if (stack.m_41619_() || !stack.m_41763_()) return;
        float pct = 1f - (float)stack.m_41773_() / stack.m_41776_();
        if (pct <= WARN_THRESHOLD) {
            alerts.add(new AlertInfo(name, (int)(pct * 100)));
        }
    }

    private record AlertInfo(String name, int percent) {}

    @Override
    public void resetPosition(int sw, int sh) { x = sw/2 - W/2; y = 20; }
}
