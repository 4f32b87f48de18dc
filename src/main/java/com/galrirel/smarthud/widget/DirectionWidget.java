/*
 * Shows a 16-point heading label, the yaw in degrees, the pitch, and the block position 100 blocks
 * ahead along the view ray. render normalises yaw into 0-360 for the labels. getLookTarget works
 * from the raw yaw and pitch, building a unit direction vector and stepping it out from the
 * player's position plus a vertical offset.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;

/**
 * Shows a large directional indicator with bearing, pitch and the coordinates
 * of the point 100 blocks ahead along the view direction.
 */
public class DirectionWidget extends Widget {

    private static final int W = 80;
    private static final int H = 34;

    public DirectionWidget() { super("direction", 4, 470); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Direction"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p  = s.padding;
        int tx = x + p;
        int ty = y + p;

        float yaw = player.m_146908_() % 360;
        if (yaw < 0) yaw += 360;
        float pitch = player.m_146909_(); // -90 looking up to +90 looking down

        // Direction arrow + full direction name + degrees
        String dir  = getFullDirection(yaw);
        String arrow = "⌖ " + dir;
        drawText(g, mc, arrow, tx, ty, s.textColor);
        drawText(g, mc, String.format("%.0f°", yaw), x + W - mc.f_91062_.m_92895_(String.format("%.0f°", yaw)) - p, ty, s.textSecondary);

        // Pitch
        String pitchStr = String.format("Pitch: %.0f°", pitch);
        drawText(g, mc, pitchStr, tx, ty + 12, s.textDim);

        // Coordinates of the point ahead along the view direction
        BlockPos lookAt = getLookTarget(player, 100);
        if (lookAt != null) {
            String target = lookAt.m_123341_() + ", " + lookAt.m_123342_() + ", " + lookAt.m_123343_();
            drawText(g, mc, target, tx, ty + 22, s.textDim);
        }
    }

    private static String getFullDirection(float yaw) {
        String[] dirs = {"S","SSW","SW","WSW","W","WNW","NW","NNW","N","NNE","NE","ENE","E","ESE","SE","SSE"};
        // Adding 11.25, half of a 22.5-degree sector, centres each label on its direction, and
        // modulo 16 folds 348.75-360 back onto S; for example, yaw 100 gives 111.25 / 22.5 = 4,
        // which is W.
        int idx = (int)((yaw + 11.25) / 22.5) % 16;
        return dirs[idx];
    }

    private static BlockPos getLookTarget(LocalPlayer player, int maxDist) {
        double yaw   = Math.toRadians(player.m_146908_());
        double pitch = Math.toRadians(player.m_146909_());
        // Yaw 0 with pitch 0 gives (0, 0, 1), pointing along +Z, and positive pitch gives a
        // negative dy, so looking down lowers the target.
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz =  Math.cos(yaw) * Math.cos(pitch);

        double ex = player.m_20185_() + dx * maxDist;
        double ey = player.m_20186_() + player.m_20192_() + dy * maxDist;
        double ez = player.m_20189_() + dz * maxDist;
        // Math.floor before the int cast keeps negative coordinates in the correct block: -0.5
        // becomes -1, not 0.
        return new BlockPos((int)Math.floor(ex), (int)Math.floor(ey), (int)Math.floor(ez));
    }

    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 470; }
}
