/*
 * Converts the player's x and z to the other dimension's coordinates at 1:8 and draws them under a
 * heading. When the current level matches the compared dimension key, the values are multiplied by
 * 8 and labelled Overworld. Otherwise they are divided by 8 and labelled Nether. y is not shown.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class ProjectionWidget extends Widget {

    private static final int W = 100, H = 34;

    public ProjectionWidget() { super("projection", 0, 0); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Nether Coords"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        double px = player.m_20185_();
        double pz = player.m_20189_();

        // Compares dimension keys by reference. The labels treat a match as being in the Nether.
        boolean inNether = mc.f_91073_.m_46472_() == Level.f_46429_;

        if (inNether) {
            drawText(g, mc, "⌂ Overworld:", tx, ty, s.accentGood);
            // "%.0f" rounds to the nearest whole block. For example, 12.6 × 8 = 100.8 shows as
            // "101".
            drawText(g, mc, String.format("%.0f, %.0f", px * 8, pz * 8),
                tx, ty + 11, s.textColor);
        } else {
            drawText(g, mc, "☠ Nether:", tx, ty, s.accentBad);
            // Formatter rounds half away from zero, so x = -100 gives -12.5, which shows as "-13".
            drawText(g, mc, String.format("%.0f, %.0f", px / 8, pz / 8),
                tx, ty + 11, s.textColor);
        }

        drawText(g, mc, "1:8 ratio", tx, ty + 22, s.textDim);
    }

    @Override public void resetPosition(int sw, int sh) { x = 4; y = 560; }
}
