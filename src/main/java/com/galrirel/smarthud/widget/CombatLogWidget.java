/*
 * Turns frame-to-frame drops in the player's health reading into short "-X HP" lines that fade
 * out. Each render call compares the current value with the one stored on the previous call. On a
 * drop it appends a timestamped entry and trims the list to five. It then discards entries older
 * than five seconds and draws the rest with alpha falling linearly with age. getHeight counts only
 * entries still inside the display window, so the panel height follows the same list that render
 * maintains.
 */
package com.galrirel.smarthud.widget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Shows a brief log of recent combat damage.
 * Tracks only incoming damage based on health changes.
 */
public class CombatLogWidget extends Widget {

    private static final int W = 120;
    private static final int ROW_H = 11;
    private static final int MAX_ENTRIES = 5;
    private static final long DISPLAY_TIME = 5000; // 5 seconds

    private final List<CombatEntry> entries = new ArrayList<>();
    /**
     * -1 means no reading has been taken yet, so the first frame only records health and never
     * logs a drop.
     */
    private float lastHealth = -1f;

    public CombatLogWidget() {
        super("combatlog", 0, 0);
    }

    @Override
    public int getWidth() { return W; }
    @Override
    public int getHeight() {
        int active = (int) entries.stream().filter(e -> System.currentTimeMillis() - e.time < DISPLAY_TIME).count();
        return Math.max(16, active * ROW_H + 8);
    }
    @Override
    public String getDisplayName() { return "Combat Log"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        float health = player.m_21223_();
        if (lastHealth >= 0 && health < lastHealth) {
            float dmg = lastHealth - health;
            entries.add(new CombatEntry(String.format("-%.1f HP", dmg), System.currentTimeMillis()));
            if (entries.size() > MAX_ENTRIES) entries.remove(0);
        }
        lastHealth = health;

        long now = System.currentTimeMillis();
        entries.removeIf(e -> now - e.time > DISPLAY_TIME);

        if (entries.isEmpty()) return;

        renderBackground(g);
        WidgetStyle s = style();

        int ty = y + 4;
        for (CombatEntry entry : entries) {
            // Age is the fraction of the five-second window used; an entry 2500 ms old gives age
            // 0.5 and alpha 127.
            float age = (float)(now - entry.time) / DISPLAY_TIME;
            int alpha = (int)(255 * (1f - age));
            int color = (alpha << 24) | (s.accentBad & 0x00FFFFFF);
            drawText(g, mc, entry.text, x + 4, ty, color);
            ty += ROW_H;
        }
    }

    private record CombatEntry(String text, long time) {}

    @Override
    public void resetPosition(int sw, int sh) {
        x = sw / 2 + 60;
        y = sh / 2 - 40;
    }
}
