// Stand-in for the game's Options; not the game's code.
package net.minecraft.client;

public class Options {
    public boolean f_92062_; // hideGui (F1)
    public boolean f_92063_; // renderDebug (F3)
}
