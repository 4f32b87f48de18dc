/*
 * Shows details of the stack from m_21205_, falling back to m_21206_ when that one is empty. The
 * details are an icon, the name, a durability ratio, the stack count, the registry namespace and
 * the enchantment count. When both stacks are empty, it returns before drawing anything, including
 * the background.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Mostra informazioni dettagliate sull'item in mano: nome, durabilità, enchant, mod. */
public class HeldItemInfoWidget extends Widget {

    private static final int W = 130;
    private static final int H = 44;

    public HeldItemInfoWidget() { super("helditem", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Held Item Info"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        ItemStack held = player.m_21205_();
        // Both emptiness checks come before renderBackground, so with nothing held the widget is
        // invisible.
        if (held.m_41619_()) {
            held = player.m_21206_();
            if (held.m_41619_()) return;
        }

        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding, tx = x + p, ty = y + p;

        // Icona item (16px)
        g.m_280480_(held, tx, ty + 2);
        // tx is shifted past the 16 px icon plus a gap, so every later left-aligned text starts at
        // the new column.
        tx += 20;

        // Nome item (max 16 chars)
        String name = held.m_41786_().getString();
        // Names longer than 16 characters are cut to 14 plus "..", keeping them at 16.
        if (name.length() > 16) name = name.substring(0, 14) + "..";
        boolean enchanted = held.m_41793_();
        drawText(g, mc, name, tx, ty, enchanted ? 0xFFAADDFF : s.textColor);

        // Durabilità
        if (held.m_41763_()) {
            // dur is m_41776_ minus m_41773_. Its share of m_41776_ picks the color: above 0.5 is
            // good, above 0.25 is warn, and otherwise bad. For example, 100 of 250 gives 0.4,
            // which is warn.
            int dur   = held.m_41776_() - held.m_41773_();
            int max   = held.m_41776_();
            float pct = (float) dur / max;
            int dColor = pct > 0.5f ? s.accentGood : pct > 0.25f ? s.accentWarn : s.accentBad;
            drawText(g, mc, dur + "/" + max, tx, ty + 11, dColor);
        }

        // Quantità
        int count = held.m_41613_();
        if (count > 1) {
            // The count is right-aligned on the name row and shown only when above 1.
            drawText(g, mc, "x" + count, x + W - mc.f_91062_.m_92895_("x" + count) - p, ty, s.textSecondary);
        }

        // Mod source
        ResourceLocation regName =
                BuiltInRegistries.f_257033_.m_7981_(held.m_41720_());
        // The key's m_135827_ string is shown as is, except "minecraft", which becomes
        // "Minecraft".
        String modId = regName.m_135827_();
        String mod = modId.equals("minecraft") ? "Minecraft" : modId;
        drawText(g, mc, mod, tx, ty + 22, s.textDim);

        // Enchantment count
        ListTag enchants = held.m_41785_();
        // A null or empty list both skip the label; otherwise it is right-aligned on the namespace
        // row.
        if (enchants != null && !enchants.isEmpty()) {
            String enchStr = enchants.size() + " ench.";
            drawText(g, mc, enchStr, x + W - mc.f_91062_.m_92895_(enchStr) - p, ty + 22, 0xFFBB88FF);
        }
    }

    /**
     * Centered horizontally, with its bottom 90 px above the screen's bottom.
     */
    @Override
    public void resetPosition(int sw, int sh) { x = sw / 2 - W / 2; y = sh - H - 90; }
}
