/*
 * Base for every HUD widget: subclasses supply their size, name and render, while this class holds
 * position, opacity and fade/pulse state and the drawing helpers. Every colour passes through col
 * or the same math in renderBackground, so a colour's own alpha is scaled by opacity and
 * fadeAlpha. setEnabled(true) sets fadeAlpha to 0 and tick() raises it again, while triggerPulse
 * sets pulseAlpha and only renderBackground makes it decay. The style is fetched from ThemeManager
 * on every call.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.config.ThemeManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;

/**
 * Base class for all HUD widgets.
 * Each widget is its own class inheriting from this abstract base.
 */
public abstract class Widget {

    /**
     * The key WidgetManager.getById searches for.
     */
    protected final String id;
    protected int x, y;
    protected boolean enabled = true;
    protected float scale = 1.0f;
    protected float opacity = 0.85f;
    /**
     * Multiplies into every colour's alpha; it is reset to 0 when the widget is enabled and raised
     * by tick.
     */
    protected float fadeAlpha = 1.0f;  // fade-in animation
    protected long lastChangeTime = 0;
    protected boolean pulseOnChange = false;
    /**
     * Strength of the blue overlay; only renderBackground shrinks it.
     */
    protected float pulseAlpha = 0;
    protected boolean hideWhenDefault = false;
    protected boolean visibleInDimension = true;
    /**
     * Each widget keeps its own timestamp, so two widgets can each send a request within the same
     * second.
     */
    private long lastStatsRequest = 0;

    public Widget(String id, int defaultX, int defaultY) {
        this.id = id;
        this.x = defaultX;
        this.y = defaultY;
    }

    public abstract int getWidth();
    public abstract int getHeight();
    public abstract void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float partialTick);
    public abstract String getDisplayName();

    public WidgetStyle style() { return ThemeManager.getActive(); }

    protected void renderBackground(GuiGraphics g) {
        WidgetStyle s = style();
        // The colour's own alpha is scaled: the default 0xA0 (160) times 0.85 times 1.0 gives 136.
        int bgAlpha = (int)(((s.bgColor >> 24) & 0xFF) * opacity * fadeAlpha);
        int bg = (bgAlpha << 24) | (s.bgColor & 0x00FFFFFF);
        g.m_280509_(x, y, x + getWidth(), y + getHeight(), bg);

        // The border is four 1-pixel strips drawn inside the box, on top of the background.
        if (s.borderEnabled) {
            int borderAlpha = (int)(((s.borderColor >> 24) & 0xFF) * opacity * fadeAlpha);
            int border = (borderAlpha << 24) | (s.borderColor & 0x00FFFFFF);
            g.m_280509_(x, y, x + getWidth(), y + 1, border);
            g.m_280509_(x, y + getHeight() - 1, x + getWidth(), y + getHeight(), border);
            g.m_280509_(x, y, x + 1, y + getHeight(), border);
            g.m_280509_(x + getWidth() - 1, y, x + getWidth(), y + getHeight(), border);
        }

        // Pulse-on-change effect
        if (pulseAlpha > 0.01f) {
            // At full strength the overlay alpha is 80, scaled by fadeAlpha.
            int pulseColorAlpha = (int)(pulseAlpha * 80 * fadeAlpha);
            g.m_280509_(x, y, x + getWidth(), y + getHeight(),
                    (pulseColorAlpha << 24) | 0x44AAFF);
            // The decay happens per render call, so from 1.0 the overlay stops being drawn after
            // 56 renders (0.92^56 ≈ 0.0094).
            pulseAlpha *= 0.92f;
        }
    }

    /**
     * A colour with alpha 0 stays invisible whatever the opacity; 0xFF222233 at opacity 0.85
     * becomes alpha 216.
     */
    protected int col(int baseColor) {
        int alpha = (int)(((baseColor >> 24) & 0xFF) * opacity * fadeAlpha);
        return (alpha << 24) | (baseColor & 0x00FFFFFF);
    }

    protected void drawText(GuiGraphics g, Minecraft mc,
                            String text, int tx, int ty, int color) {
        // Every text colour passes through col, so text fades and dims along with the background.
        g.m_280056_(mc.f_91062_, text, tx, ty, col(color), style().textShadow);
    }

    /** The client only knows the statistics that the server sends: ask for them once a second. */
    protected void requestStats(Minecraft mc) {
        long now = System.currentTimeMillis();
        // Nothing is sent while m_91403_() returns null; the timestamp is updated only when a
        // packet is actually sent.
        if (mc.m_91403_() == null || now - lastStatsRequest < 1000) return;
        lastStatsRequest = now;
        mc.m_91403_().m_104955_(new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS));
    }

    /**
     * lastChangeTime is recorded along with the pulse, but this class does not read it.
     */
    protected void triggerPulse() {
        pulseAlpha = 1.0f;
        lastChangeTime = System.currentTimeMillis();
    }

    public void tick() {
        // Each call adds 0.08, so a fade from 0 reaches 1.0 on the 13th call.
        if (fadeAlpha < 1.0f) {
            fadeAlpha = Math.min(1.0f, fadeAlpha + 0.08f);
        }
    }

    // --- Getters / Setters ---
    public String getId() { return id; }
    public int getX() { return x; }
    public int getY() { return y; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Re-enabling restarts the fade-in; disabling leaves fadeAlpha unchanged.
        if (enabled) fadeAlpha = 0;
    }
    public float getScale() { return scale; }
    public void setScale(float scale) { this.scale = scale; }
    public float getOpacity() { return opacity; }
    public void setOpacity(float opacity) { this.opacity = opacity; }
    public boolean isPulseOnChange() { return pulseOnChange; }
    public void setPulseOnChange(boolean pulse) { this.pulseOnChange = pulse; }

    /**
     * The default does nothing, so widgets that do not override it keep their current position.
     */
    public void resetPosition(int screenW, int screenH) {}
}
