/*
 * Shows the entity under the crosshair, read from mc.f_91077_, and draws nothing at all when that
 * hit is not an entity. The name is in the top-left and the distance in the top-right. Living
 * entities get a health line, an optional armor value and a bar that eases toward the current
 * health; other entities get their type name instead. The bar's eased value and the entity it
 * belongs to are kept across frames in displayHealth and lastTarget.
 */
package com.galrirel.smarthud.widget;

import com.galrirel.smarthud.util.RenderHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Hovered target info widget — shows info about the entity the player is looking at:
 * name, health and armor for living entities, type otherwise, and distance.
 * Only renders when the player is looking at an entity.
 */
public class TargetInfoWidget extends Widget {
    private static final int W = 110, H = 40;

    /**
     * Animated health value for the bar; it is only meaningful for lastTarget.
     */
    private float displayHealth = 0;
    private Entity lastTarget;

    public TargetInfoWidget() {
        super("target", 0, 0);
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Target Info"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        HitResult hit = mc.f_91077_;
        // Returning before renderBackground means no box at all is drawn when nothing is targeted.
        if (hit == null || hit.m_6662_() != HitResult.Type.ENTITY) return;

        Entity entity = ((EntityHitResult) hit).m_82443_();
        if (entity == null) return;

        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;
        int tx = x + pad, ty = y + pad;

        String name = entity.m_5446_().getString();
        // Names longer than 16 characters become their first 14 characters plus "..".
        if (name.length() > 16) name = name.substring(0, 14) + "..";
        // Players are highlighted with accentInfo; all other entities use textColor.
        int color = (entity instanceof Player) ? s.accentInfo : s.textColor;
        drawText(g, mc, name, tx, ty, color);

        if (entity instanceof LivingEntity living) {
            float health = living.m_21223_();
            float maxHP = living.m_21233_();
            if (entity != lastTarget) displayHealth = health; // a new target's bar starts at its own health
            lastTarget = entity;
            // Each frame closes 20% of the remaining gap: when health drops from 20 to 10, the bar
            // shows 18, then 16.4, then 15.12, and so on.
            displayHealth += (health - displayHealth) * 0.2f;
            // The text shows the real health, while only the bar lags behind.
            String hpStr = String.format("%.0f/%.0f", health, maxHP);
            float pct = health / maxHP;
            // Above half health is good and above a quarter is warning; exactly 0.5 falls into
            // warning and exactly 0.25 into bad.
            int hpColor = pct > 0.5f ? s.accentGood : pct > 0.25f ? s.accentWarn : s.accentBad;
            drawText(g, mc, "\u2764 " + hpStr, tx, ty + 12, hpColor);

            int barY = ty + 24;
            // The bar spans the inner width between the paddings, and its fill is the eased health
            // as a fraction of the maximum.
            RenderHelper.drawProgressBar(g, tx, barY, W - pad * 2, 4,
                    displayHealth / maxHP, col(0xFF222233), col(hpColor));

            int armor = living.m_21230_();
            // Armor is drawn right-aligned on the health row only when it is above zero.
            if (armor > 0) {
                String armorStr = "\u2748 " + armor;
                drawText(g, mc, armorStr, x + W - mc.f_91062_.m_92895_(armorStr) - pad, ty + 12, s.textSecondary);
            }
        } else {
            // Non-living entities show their type name in place of the health line.
            String type = entity.m_6095_().m_20676_().getString();
            drawText(g, mc, type, tx, ty + 12, s.textSecondary);
        }

        // Distance is drawn right-aligned on the name row, with one decimal place.
        double dist = p.m_20270_(entity);
        String distStr = String.format("%.1fm", dist);
        drawText(g, mc, distStr, x + W - mc.f_91062_.m_92895_(distStr) - pad, ty, s.textDim);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        // Centres the widget horizontally and places it 30 pixels below the screen centre.
        x = sw / 2 - W / 2; y = sh / 2 + 30;
    }
}
