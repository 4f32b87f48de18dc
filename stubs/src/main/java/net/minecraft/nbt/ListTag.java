// Stand-in for the game's ListTag; not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Takes any object, unlike the game's ListTag, which holds tags of one type.
 */
public class ListTag extends ArrayList<Object> {}
