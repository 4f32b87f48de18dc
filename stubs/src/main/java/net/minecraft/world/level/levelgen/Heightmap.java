// Stand-in for the game's Heightmap; not the game's code.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING }
}
