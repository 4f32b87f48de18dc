// Stand-in for the game's Font; not the game's code. Every character is 6 pixels wide.
package net.minecraft.client.gui;

public class Font {

    public static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) { return text.length() * CHAR_WIDTH; }
}
