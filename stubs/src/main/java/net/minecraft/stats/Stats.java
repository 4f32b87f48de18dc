// Stand-in for the game's Stats; not the game's code.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>(); // CUSTOM
    public static final ResourceLocation f_144255_ = new ResourceLocation("play_time");    // ticks
    public static final ResourceLocation f_12935_ = new ResourceLocation("deaths");
    public static final ResourceLocation f_12936_ = new ResourceLocation("mob_kills");
    public static final ResourceLocation f_12928_ = new ResourceLocation("damage_dealt"); // tenths of HP
}
