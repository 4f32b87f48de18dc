// Stand-in for the game's MapColor; not the game's code.
package net.minecraft.world.level.material;

public class MapColor {

    public final int f_283871_; // col: RGB, 0 = none

    public MapColor(int col) { f_283871_ = col; }
}
