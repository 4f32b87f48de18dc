/*
 * Queues short timed text messages and draws them stacked down the right side each frame, with a
 * fade in, a fade out and a slide in from the right. Each entry's clock starts when it is added,
 * and render drops entries whose time is up.
 */
package com.galrirel.smarthud.client;

import com.galrirel.smarthud.util.SmartMath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Simple notification system with slide-in/fade-out animations.
 */
public class NotificationManager {

    private static final NotificationManager INSTANCE = new NotificationManager();

    public static NotificationManager get() { return INSTANCE; }

    /**
     * Entries keep their insertion order, so older messages are drawn higher.
     */
    private final List<Notification> notifications = new ArrayList<>();

    public void add(String text, int color, int durationMs) {
        notifications.add(new Notification(text, color, durationMs));
    }

    public void info(String text) {
        add(text, 0xFF44BBFF, 3000);
    }

    public void warn(String text) {
        add(text, 0xFFFFCC44, 4000);
    }

    public void error(String text) {
        add(text, 0xFFFF4444, 5000);
    }

    public void success(String text) {
        add(text, 0xFF44FF44, 3000);
    }

    /**
     * Render all active notifications at the top-right of the screen.
     */
    public void render(GuiGraphics g, Minecraft mc) {
        int sw = mc.m_91268_().m_85445_();
        int y = 30;

        Iterator<Notification> it = notifications.iterator();
        while (it.hasNext()) {
            Notification n = it.next();
            long elapsed = System.currentTimeMillis() - n.startTime;

            if (elapsed > n.durationMs) {
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // entries after a removed one move up 20 units.
                it.remove();
                continue;
            }

            // Fade-in (first 300ms) and fade-out (last 500ms)
            float alpha;
            // For a 3000 ms message, elapsed 150 gives 0.5, and elapsed 2750 gives (3000 - 2750) /
            // 500 = 0.5. Below 800 ms of duration the two windows overlap and the fade-in branch
            // wins.
            if (elapsed < 300) {
                alpha = elapsed / 300f;
            } else if (elapsed > n.durationMs - 500) {
                alpha = (n.durationMs - elapsed) / 500f;
            } else {
                alpha = 1.0f;
            }
            alpha = SmartMath.clamp(alpha, 0.0f, 1.0f);

            int tw = mc.f_91062_.m_92895_(n.text);
            int bw = tw + 16;
            // Right-aligned with an 8-unit margin: sw 854 and tw 100 give bw 116 and bx = 854 -
            // 116 - 8 = 730.
            int bx = sw - bw - 8;
            int by = y;

            // Slide from right
            float slideIn = SmartMath.easeOut(Math.min(1f, elapsed / 300f));
            // bx moves from sw at slideIn 0 to its resting value at slideIn 1.
            bx = (int)(sw + (bx - sw) * slideIn);

            // Background
            int bgAlpha = (int)(alpha * 200);
            g.m_280509_(bx, by, bx + bw, by + 16, (bgAlpha << 24) | 0x101018);

            // Text
            int textAlpha = Math.max(4, (int)(alpha * 255)); // the font draws alpha below 4 opaque
            // Only the low 24 bits of the preset colour are kept, so its alpha byte is replaced by
            // the fade.
            int textColor = (textAlpha << 24) | (n.color & 0xFFFFFF);
            g.m_280056_(mc.f_91062_, n.text, bx + 8, by + 4, textColor, true);

            y += 20;
        }
    }

    private static class Notification {
        final String text;
        final int color;
        final int durationMs;
        final long startTime;

        Notification(String text, int color, int durationMs) {
            this.text = text;
            this.color = color;
            this.durationMs = durationMs;
            this.startTime = System.currentTimeMillis();
        }
    }
}
