/*
 * Estimates steps by adding up the horizontal distance moved while p.m_20096_() is true and the
 * abilities flag that SpeedWidget labels Flying is false, then turning every 0.78 blocks of that
 * distance into one step. The counting happens inside render, so no steps are counted while the
 * widget is not being drawn. The total is kept only in this instance's fields.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.SmartMath;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Step counter widget — estimates steps walked on the ground.
 * Uses position delta to detect movement.
 * Shows total steps.
 */
public class StepCounterWidget extends Widget {
    private static final int W = 80, H = 22;

    private int steps = 0;
    private double prevX, prevZ;
    private double accumDist = 0;
    /**
     * The first render stores the current position as the previous one, so the first delta is zero
     * and not a jump from the origin.
     */
    private boolean started = false;

    public StepCounterWidget() {
        super("stepcounter", 0, 0);
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Step Counter"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        if (!started) {
            prevX = p.m_20185_(); prevZ = p.m_20189_();
            started = true;
        }

        // Movement is counted only while p.m_20096_() is true and the Flying flag is clear.
        if (p.m_20096_() && !p.m_150110_().f_35935_) {
            double dx = p.m_20185_() - prevX;
            double dz = p.m_20189_() - prevZ;
            // The distance is horizontal only, so climbing or falling adds nothing.
            double dist = Math.sqrt(dx * dx + dz * dz);
            // Larger jumps (teleports) are ignored
            if (dist < 5) {
                accumDist += dist;
                // Each full 0.78 blocks becomes one step and the remainder carries over: an
                // accumulated distance of 2.0 gives 2 steps and leaves 0.44.
                while (accumDist >= 0.78) {
                    steps++;
                    accumDist -= 0.78;
                }
            }
        }
        // The previous position is updated even when the move was not counted, so distance covered
        // in the air or in a jump of 5 blocks or more is never added on a later frame.
        prevX = p.m_20185_(); prevZ = p.m_20189_();

        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;

        drawText(g, mc, "\u2766 " + SmartMath.formatCompact(steps) + " steps",
                x + pad, y + pad, s.textColor);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        // Places the widget 4 pixels from the right edge at a fixed height of 580.
        x = sw - W - 4; y = 580;
    }
}
