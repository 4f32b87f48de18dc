// Stand-in for the game's Stat; not the game's code.
package net.minecraft.stats;

public class Stat<T> {

    private final T value;

    Stat(T value) { this.value = value; }
}
