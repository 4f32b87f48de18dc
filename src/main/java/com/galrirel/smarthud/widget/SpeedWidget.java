/*
 * Estimates the player's horizontal speed in blocks per second from how far they moved between
 * ticks, smooths it, and draws it alongside the highest smoothed value seen, a movement-mode label
 * and, when it is large enough, the vertical rate. render both advances the measurement and draws
 * it, so the numbers only change while the widget is being rendered. A new position sample is
 * taken only when f_19797_ differs from lastTick, so several frames inside one tick do not count
 * the same movement twice.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Speed / movement info widget.
 * Shows current speed in blocks/second, max speed recorded,
 * and movement mode indicator (walking, sprinting, flying, etc.).
 */
public class SpeedWidget extends Widget {
    private static final int W = 90, H = 34;

    /**
     * Position sampled on the previous tick; these are zero until the first render stores real
     * values.
     */
    private double prevX, prevY, prevZ;
    private double speed = 0;
    private double maxSpeed = 0;
    /**
     * Counts render calls; it is used only to skip the very first sample, whose delta would be
     * measured against the zero-initialised prev fields.
     */
    private int tickCount = 0;
    private int lastTick = -1;
    private double vertSpeed = 0;

    public SpeedWidget() {
        super("speed", 4, 230);
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Speed"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;
        int tx = x + pad, ty = y + pad;

        double dx = p.m_20185_() - prevX;
        double dy = p.m_20186_() - prevY;
        double dz = p.m_20189_() - prevZ;
        // The game moves the player once a tick, not once a frame
        boolean newTick = p.f_19797_ != lastTick;
        // With tickCount at 0, the prev fields still hold 0, and the resulting huge delta would
        // otherwise be averaged in and stored as maxSpeed.
        if (tickCount > 0 && newTick) {
            // Horizontal distance moved in one tick, scaled by 20 ticks per second: a 0.25-block
            // move gives 5.0 b/s.
            double instant = Math.sqrt(dx * dx + dz * dz) * 20;
            // Exponential moving average that keeps 80% of the old value: starting at 0 with a
            // steady 5.0 b/s it reads 1.0, 1.8, 2.44, and so on, approaching 5.
            speed = speed * 0.8 + instant * 0.2;
            // maxSpeed follows the smoothed value, so a one-tick spike raises it only by a fifth
            // of the jump; nothing here ever lowers it.
            if (speed > maxSpeed) maxSpeed = speed;
            // The vertical rate is not smoothed, so it changes sharply from tick to tick.
            vertSpeed = dy * 20;
        }
        if (newTick) { prevX = p.m_20185_(); prevY = p.m_20186_(); prevZ = p.m_20189_(); lastTick = p.f_19797_; }
        tickCount++;

        String speedStr = String.format("%.1f b/s", speed);
        // Thresholds are strict: above 10 uses accentInfo, above 5 uses accentGood, and exactly
        // 5.0 still uses textColor.
        int speedColor = speed > 10 ? s.accentInfo : speed > 5 ? s.accentGood : s.textColor;
        drawText(g, mc, "\u27a4 " + speedStr, tx, ty, speedColor);

        String maxStr = "max:" + String.format("%.0f", maxSpeed);
        // Right-aligns the text so it ends pad pixels before the widget's right edge.
        drawText(g, mc, maxStr, x + W - mc.f_91062_.m_92895_(maxStr) - pad, ty, s.textDim);

        boolean fly = p.m_150110_().f_35935_;
        boolean sprint = p.m_20142_();
        boolean sneak = p.m_6144_();
        boolean swim = p.m_6069_();
        // Priority order is flying, then swimming, sprinting and sneaking, with Walking as the
        // fallback; the colour is chosen separately, so a player who is swimming and sprinting
        // shows Swimming in accentGood.
        String mode = fly ? "Flying" : swim ? "Swimming" : sprint ? "Sprinting" :
                sneak ? "Sneaking" : "Walking";
        int modeColor = fly ? s.accentInfo : sprint ? s.accentGood : s.textSecondary;
        drawText(g, mc, mode, tx, ty + 12, modeColor);

        // Rates of 0.5 b/s or less, which is under 0.025 blocks per tick, are hidden; the %+
        // format always shows the sign, so a fall reads as a negative value.
        if (Math.abs(vertSpeed) > 0.5) {
            String vStr = String.format("%+.1f", vertSpeed);
            drawText(g, mc, "\u2191 " + vStr, tx, ty + 22,
                    vertSpeed > 0 ? s.accentGood : s.accentBad);
        }
    }

    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 230; }
}
