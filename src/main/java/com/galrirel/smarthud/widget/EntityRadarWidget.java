/*
 * Counts nearby entities in three buckets (enemies, animals, players) and remembers the closest
 * enemy's distance and name, then draws the counts plus a blinking close-range warning. The scan
 * runs only on some render calls and stores its results in fields, so the frames in between redraw
 * the last scan's numbers; all drawing after the scan reads only those fields.
 */
package com.galrirel.smarthud.widget;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * Mostra il numero di entità ostili/passive/giocatori nel raggio di 32 blocchi.
 * Aggiorna ogni 15 render per performance.
 */
public class EntityRadarWidget extends Widget {

    private static final int W = 100;
    private static final int H = 44;

    private int cachedTick = 0;
    private int hostileCount = 0;
    private int passiveCount = 0;
    private int playerCount = 0;
    /**
     * 999 stands for "no enemy measured yet", so the first real distance below it replaces it
     * during a scan.
     */
    private double nearestHostileDist = 999;
    private String nearestHostileName = "";

    public EntityRadarWidget() { super("radar", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Entity Radar"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        // The post-increment makes the very first render (counter 0) scan at once; after that,
        // renders 15, 30, 45 and so on rescan.
        if (cachedTick++ % 15 == 0) {
            // Every counter and the nearest-enemy pair are reset before each scan, or counts would
            // pile up across scans.
            hostileCount = 0; passiveCount = 0; playerCount = 0;
            nearestHostileDist = 999; nearestHostileName = "";
            AABB area = player.m_20191_().m_82400_(32);
            List<Entity> entities = mc.f_91073_.m_45933_(player, area);
            for (Entity e : entities) {
                // The else-if chain puts an entity in at most one bucket, testing Enemy first;
                // entities matching none of the three are not counted at all, and distance is
                // measured only for enemies.
                if (e instanceof Enemy) {
                    hostileCount++;
                    double dist = player.m_20270_(e);
                    // Strict less-than keeps the first entity found when two are at equal
                    // distance.
                    if (dist < nearestHostileDist) {
                        nearestHostileDist = dist;
                        nearestHostileName = e.m_5446_().getString();
                    }
                } else if (e instanceof Animal) {
                    passiveCount++;
                } else if (e instanceof Player) {
                    playerCount++;
                }
            }
        }

        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding, tx = x + p, ty = y + p;

        // Ostili
        int hostileColor = hostileCount > 0 ? s.accentBad : s.accentGood;
        // The hostile row uses the bad accent whenever at least one enemy was counted, and the
        // good accent otherwise.
        drawText(g, mc, "☠ Hostile: " + hostileCount, tx, ty, hostileColor);

        // Passive
        drawText(g, mc, "♥ Passive: " + passiveCount, tx, ty + 12, s.accentGood);

        // Players
        if (playerCount > 0) {
            // The players row is skipped when the count is 0, leaving that line empty.
            drawText(g, mc, "☺ Players: " + playerCount, tx, ty + 24, s.accentInfo);
        }

        // Warning più vicino
        if (hostileCount > 0 && nearestHostileDist < 16) {
            // The warning is visible while millis / 300 is even: at 1200 ms (4) it shows, and at
            // 1000 ms (3) it is hidden.
            boolean blink = System.currentTimeMillis() / 300 % 2 == 0;
            // "%.0f" rounds the distance, so 12.6 becomes "13m".
            String warn = nearestHostileName + " " + String.format("%.0fm", nearestHostileDist);
            // Drawn on the hostile row, placed so its m_92895_ measure ends p before x + W.
            if (blink) drawText(g, mc, warn, x + W - mc.f_91062_.m_92895_(warn) - p, ty, s.accentBad);
        }
    }

    /**
     * Screen height is ignored; the widget sits 4 px from the right edge at a fixed y of 340.
     */
    @Override
    public void resetPosition(int sw, int sh) { x = sw - W - 4; y = 340; }
}
