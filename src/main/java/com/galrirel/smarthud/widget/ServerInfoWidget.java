/*
 * Each render, shows the connection type (the singleplayer label, a server address, or "Unknown"),
 * the online player count when a connection exists, and an entity count from the client level.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class ServerInfoWidget extends Widget {

    private static final int W = 100, H = 34;

    public ServerInfoWidget() { super("server", 4, 406); }

    @Override public int getWidth()  { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Server Info"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int p = s.padding;
        int tx = x + p, ty = y + p;

        ClientPacketListener connection = mc.m_91403_();
        // Checked first, so the singleplayer label wins even when a connection object is present.
        boolean isSP = mc.m_91090_();

        if (isSP) {
            drawText(g, mc, "⌂ Singleplayer", tx, ty, s.accentGood);
        } else if (connection != null && mc.m_91089_() != null) {
            String ip = mc.m_91089_().f_105363_;
            // Anything longer than 14 characters becomes its first 12 plus "..", so the line never
            // exceeds 14 characters.
            if (ip.length() > 14) ip = ip.substring(0, 12) + "..";
            drawText(g, mc, "⌂ " + ip, tx, ty, s.accentInfo);
        } else {
            drawText(g, mc, "⌂ Unknown", tx, ty, s.textDim);
        }

        // Without a connection this row is skipped, leaving a blank gap at ty + 12.
        if (connection != null) {
            int players = connection.m_105142_().size();
            drawText(g, mc, "☺ " + players + " online", tx, ty + 12, s.textSecondary);
        }

        // A null level shows 0 entities instead of being dereferenced.
        int entities = mc.f_91073_ != null ? mc.f_91073_.m_104813_() : 0;
        drawText(g, mc, "Entities: " + entities, tx, ty + 22, s.textDim);
    }

    @Override public void resetPosition(int sw, int sh) { x = 4; y = 406; }
}
