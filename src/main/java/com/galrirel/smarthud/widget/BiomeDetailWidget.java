/*
 * Shows facts about the biome at the player's block position: a readable name, temperature,
 * precipitation type, the dimension and an underwater marker. The two static helpers build the
 * name and dimension strings from resource-location paths. The temperature colour comes from the
 * shared widget style.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeDetailWidget extends Widget {

    private static final int W = 110, H = 44;

    public BiomeDetailWidget() { super("biome", 4, 358); }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Biome Info"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer player, float pt) {
        renderBackground(g);
        WidgetStyle s = style(); int p = s.padding;
        int tx = x + p, ty = y + p;
        BlockPos pos = player.m_20183_();

        // Biome name
        Holder<Biome> biomeHolder = mc.f_91073_.m_204166_(pos);
        Biome biome = biomeHolder.m_203334_();
        // When the holder has no key, the name shows as "???".
        ResourceLocation biomeKey = biomeHolder.m_203543_()
                .map(k -> k.m_135782_()).orElse(null);
        String biomeName = biomeKey != null ? formatBiome(biomeKey.m_135815_()) : "???";
        drawText(g, mc, "\u2618 " + biomeName, tx, ty, s.accentGood);

        // Temperature
        float temp = biome.m_47554_();
        String tempStr = String.format("Temp: %.1f", temp);
        // Uses the bad accent above 1.0, the good accent above 0.3, and the info accent otherwise.
        // For example, 0.8 shows as good and 0.2 as info.
        int tempColor = temp > 1.0f ? s.accentBad : (temp > 0.3f ? s.accentGood : s.accentInfo);
        drawText(g, mc, tempStr, tx, ty + 12, tempColor);

        // Precipitation
        Biome.Precipitation precip = biome.m_264600_(pos);
        // This switch expression has no default, so it must cover every precipitation constant to
        // compile.
        String precipStr = switch (precip) {
            case RAIN -> "\u2602 Rain";
            case SNOW -> "\u2744 Snow";
            case NONE -> "\u2600 None";
        };
        drawText(g, mc, precipStr, tx, ty + 24, s.textSecondary);

        // Underwater indicator
        boolean underwater = player.m_5842_();
        if (underwater) {
            // Right-aligned on the precipitation row, opposite the dimension shown on the row
            // above.
            drawText(g, mc, "\u2248 Water", x + W - mc.f_91062_.m_92895_("\u2248 Water") - p, ty + 24, s.accentInfo);
        }

        // Dimension
        String dim = getDimensionName(mc);
        drawText(g, mc, dim, x + W - mc.f_91062_.m_92895_(dim) - p, ty + 12, s.textDim);
    }

    private static String getDimensionName(Minecraft mc) {
        // A null level yields "???" instead of reading its key.
        if (mc.f_91073_ == null) return "???";
        ResourceLocation dimKey = mc.f_91073_.m_46472_().m_135782_();
        return switch (dimKey.m_135815_()) {
            case "overworld" -> "Overworld";
            case "the_nether" -> "Nether";
            case "the_end" -> "End";
            // Any other dimension shows its raw path, without the namespace.
            default -> dimKey.m_135815_();
        };
    }

    private static String formatBiome(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("_")) {
            if (!sb.isEmpty()) sb.append(' ');
            // Capitalises the first letter of each underscore-separated word, so "dark_forest"
            // becomes "Dark Forest". Each part must be non-empty, because charAt(0) is read.
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    @Override
    public void resetPosition(int sw, int sh) { x = 4; y = 358; }
}
