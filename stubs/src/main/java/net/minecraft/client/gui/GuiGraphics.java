// Stand-in for the game's GuiGraphics; not the game's renderer. It records what is drawn,
// at the place the pose stack puts it, so that it can be printed and read.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {

    public record Text(String text, int x, int y, int color) {}
    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(pose.applyX(x1), pose.applyY(y1), pose.applyX(x2), pose.applyY(y2), color));
    }

    /** Draws a text and returns the x where it ends. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, pose.applyX(x), pose.applyY(y), color));
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true);
    }

    public PoseStack m_280168_() { return pose; }

    public void m_280588_(int x1, int y1, int x2, int y2) {}

    public void m_280618_() {}

    public void m_280024_(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        // Only colorTop is drawn; the game blends down to colorBottom.
        m_280509_(x1, y1, x2, y2, colorTop);
    }

    public void m_280480_(ItemStack stack, int x, int y) { items.add(stack); }
}
