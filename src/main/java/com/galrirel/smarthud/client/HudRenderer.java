package com.galrirel.smarthud.client;

import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Renders all enabled HUD widgets onto the screen.
 * Called from ClientEvents on RenderGuiOverlayEvent.Post.
 */
public class HudRenderer {

    /**
     * Render all enabled widgets. Called every frame.
     */
    public static void render(GuiGraphics g, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Nothing is drawn or ticked while this returns early.
        if (player == null || mc.f_91066_.f_92062_ || mc.f_91066_.f_92063_) return;

        for (Widget w : WidgetManager.get().getWidgets()) {
            // Tick animations even if not rendering
            w.tick();

            if (!w.isEnabled()) continue;

            // Apply per-widget scale
            float scale = w.getScale();
            // A scale within 0.01 of 1 skips the extra transform, so 1.005 draws unscaled.
            if (Math.abs(scale - 1.0f) > 0.01f) {
                g.m_280168_().m_85836_();
                // Scale around the widget's top-left position
                g.m_280168_().m_252880_(w.getX(), w.getY(), 0.0f);
                g.m_280168_().m_85841_(scale, scale, 1.0f);
                g.m_280168_().m_252880_(-w.getX(), -w.getY(), 0.0f);
                // Render happens inside the pushed transform, which is popped right after so the
                // next widget starts untransformed.
                w.render(g, mc, player, partialTick);
                g.m_280168_().m_85849_();
            } else {
                w.render(g, mc, player, partialTick);
            }
        }

        // Render notifications on top of all widgets
        NotificationManager.get().render(g, mc);
    }
}
