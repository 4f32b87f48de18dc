// Stand-in for the game's window; not the game's code. Its GUI size is set by the example or a test.
package com.mojang.blaze3d.platform;

public class Window {

    public int guiScaledWidth, guiScaledHeight;

    public int m_85445_() { return guiScaledWidth; }
    public int m_85446_() { return guiScaledHeight; }
}
