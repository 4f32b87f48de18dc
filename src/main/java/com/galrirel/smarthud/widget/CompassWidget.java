package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Horizontal bar compass — sits at the very top center of the screen.
 * Looks similar to the N/NE/E/SE/S/SW/W/NW strip you see in some games.
 */
public class CompassWidget extends Widget {

    private static final int H = 16;
    /**
     * The 200 is only used if resetPosition runs before the first render.
     */
    private int compassW = 200; // recomputed from the screen width on each render

    public CompassWidget() {
        super("compass", 0, 0);
    }

    @Override public int getWidth()  { return compassW; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Compass"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        WidgetStyle s = style();
        int sw = mc.m_91268_().m_85445_();

        // Always centered, full usable width
        compassW = Math.min(280, sw - 40);
        x = (sw - compassW) / 2;
        renderBackground(g);

        // Folds yaw into [0, 360); -90 becomes 270.
        float yaw = player.m_146908_() % 360f;
        if (yaw < 0) yaw += 360f;

        int cx = x + compassW / 2;
        int cy = y + 3;

        // Compass strip: degrees covered by one screen pixel
        float degreesPerPixel = 0.8f;

        // Clip to compass window
        g.m_280588_(x + 2, y, x + compassW - 2, y + H);

        // Labels sit at 0 = S, 90 = W, 180 = N and 270 = E, the same layout getDirection uses in
        // CoordsWidget.
        String[] cardinals = {"S","SW","W","NW","N","NE","E","SE"};
        float[]  angles    = {0, 45,  90, 135, 180, 225, 270, 315};
        int[]    colors    = {
            s.accentBad, s.textSecondary, s.accentInfo, s.textSecondary,
            s.accentGood, s.textSecondary, s.accentWarn, s.textSecondary
        };

        for (int i = 0; i < cardinals.length; i++) {
            float diff = angles[i] - yaw;
            // Wrap
            if (diff >  180) diff -= 360;
            if (diff < -180) diff += 360;
            int px = cx + (int)(diff / degreesPerPixel);

            // Only draw if within the compass area
            if (px < x - 20 || px > x + compassW + 20) continue;
            int strW = mc.f_91062_.m_92895_(cardinals[i]);
            drawText(g, mc, cardinals[i], px - strW/2, cy, colors[i]);
        }

        // Tick marks every 15 degrees
        for (int deg = 0; deg < 360; deg += 15) {
            // Multiples of 45 already have a label.
            if (deg % 45 == 0) continue; // skip cardinals
            float diff = deg - yaw;
            if (diff >  180) diff -= 360;
            if (diff < -180) diff += 360;
            int px = cx + (int)(diff / degreesPerPixel);
            if (px < x || px > x + compassW) continue;
            // Multiples of 30 (30, 60, 120...) get a 4-px tick; the others (15, 75...) get 2 px.
            int tickH = (deg % 30 == 0) ? 4 : 2;
            g.m_280509_(px, y + H - tickH - 1, px + 1, y + H - 1, col(s.textDim));
        }

        g.m_280618_();

        // Center notch
        g.m_280509_(cx, y + 1, cx + 1, y + H - 1, col(s.accentBad));

        // Degree label below center
        String degStr = (int)yaw + "°";
        int degW = mc.f_91062_.m_92895_(degStr);
        drawText(g, mc, degStr, cx - degW/2, y + H - 11, s.textDim);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        x = (sw - compassW) / 2;
        y = 0;
    }
}
