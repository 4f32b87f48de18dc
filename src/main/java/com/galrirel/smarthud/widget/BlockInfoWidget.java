/*
 * Describes the block under the crosshair: its icon, name, namespace label, hardness, whether a
 * tool is required, and its light emission. render returns before drawing anything unless the
 * current hit result is a block, so the widget is invisible otherwise. Each frame it recentres
 * itself horizontally on the current screen width, overriding any x set elsewhere, while y stays
 * as set.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BlockInfoWidget extends Widget {

    private static final int W = 160, H = 42;

    public BlockInfoWidget() { super("blockinfo", 0, 0); }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Block Info (Jade)"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        HitResult hit = mc.f_91077_;
        // Misses and entity hits draw nothing, not even the background.
        if (hit == null || hit.m_6662_() != HitResult.Type.BLOCK) return;

        BlockHitResult blockHit = (BlockHitResult) hit;
        BlockPos pos = blockHit.m_82425_();
        BlockState state = mc.f_91073_.m_8055_(pos);
        Block block = state.m_60734_();

        // Center horizontally
        int sw = mc.m_91268_().m_85445_();
        // Recomputed every frame so the panel stays centred after a resize; for example, a width
        // of 854 gives x 347.
        x = (sw - W) / 2;

        renderBackground(g);
        WidgetStyle s = style(); int p = s.padding;
        int tx = x + p, ty = y + p;

        // Block item icon
        ItemStack icon = new ItemStack(block.m_5456_());
        // Blocks with no item form give an empty stack. In that case no icon is drawn, and the
        // text starts at tx instead of 20 pixels to the right.
        if (!icon.m_41619_()) {
            g.m_280480_(icon, tx, ty + 2);
        }

        // Block name
        int textX = tx + (icon.m_41619_() ? 0 : 20);
        String name = block.m_49954_().getString();
        // Names longer than 22 characters are cut to 20 characters plus "..", so the line never
        // exceeds 22 characters.
        if (name.length() > 22) name = name.substring(0, 20) + "..";
        drawText(g, mc, name, textX, ty, s.textColor);

        // Mod name
        ResourceLocation regName = BuiltInRegistries.f_256975_.m_7981_(block);
        String modId = regName.m_135827_();
        // The "minecraft" namespace gets a fixed label. Any other namespace is shown with its
        // first letter capitalised, so "create" becomes "Create".
        String modName = modId.equals("minecraft") ? "Minecraft" : capitalize(modId);
        drawText(g, mc, modName, textX, ty + 11, s.accentInfo);

        // Hardness
        float hardness = state.m_60800_(mc.f_91073_, pos);
        // A negative hardness is shown as Unbreakable, in the bad accent.
        String hardStr = hardness < 0 ? "Unbreakable" : String.format("Hard: %.1f", hardness);
        drawText(g, mc, hardStr, textX, ty + 22, hardness < 0 ? s.accentBad : s.textDim);

        // Tool requirement (simplified check)
        String tool = getRequiredTool(state);
        // Right-aligned to the panel's inner edge on the hardness row.
        drawText(g, mc, tool, x + W - mc.f_91062_.m_92895_(tool) - p, ty + 22, s.textSecondary);

        // Light emission
        int light = state.getLightEmission(mc.f_91073_, pos);
        if (light > 0) {
            String lStr = "\u2600" + light;
            // A block that emits light gets its level right-aligned on the top row, in a fixed
            // colour.
            drawText(g, mc, lStr, x + W - mc.f_91062_.m_92895_(lStr) - p, ty, 0xFFFFDD44);
        }
    }

    private static String getRequiredTool(BlockState state) {
        // Simplified — check if block requires tool
        if (state.m_60834_()) {
            return "\u26cf Tool Req.";
        }
        return "\u2702 Any";
    }

    private static String capitalize(String s) {
        if (s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        // Sets y to 16; the x set here matches the per-frame recentring in render.
        x = (sw - W) / 2; y = 16;
    }
}
