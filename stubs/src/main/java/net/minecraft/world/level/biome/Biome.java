// Stand-in for the game's Biome; not the game's code. A biome with precipitation snows below 0.15.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {

    public enum Precipitation { NONE, RAIN, SNOW }

    private final float baseTemperature;
    private final boolean hasPrecipitation;

    public Biome(float baseTemperature, boolean hasPrecipitation) {
        this.baseTemperature = baseTemperature;
        this.hasPrecipitation = hasPrecipitation;
    }

    public float m_47554_() { return baseTemperature; }

    public Precipitation m_264600_(BlockPos pos) {
        if (!hasPrecipitation) return Precipitation.NONE;
        // Base temperature only; the game uses the temperature at the position, which falls with
        // height.
        return baseTemperature < 0.15f ? Precipitation.SNOW : Precipitation.RAIN;
    }
}
