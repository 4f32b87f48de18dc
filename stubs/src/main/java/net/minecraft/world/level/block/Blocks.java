// Stand-in for the game's Blocks; not the game's code (air only: other blocks are made by the example or a test).
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.MapColor;

public class Blocks {

    public static final Block AIR = new Block("minecraft:air", "Air");

    static {
        AIR.hardness = 0;
        AIR.solid = false;
        AIR.mapColor = new MapColor(0);
    }
}
