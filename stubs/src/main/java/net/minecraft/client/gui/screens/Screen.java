// Stand-in for the game's Screen; not the game's code.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    private final Component title;
    public int f_96543_; // width
    public int f_96544_; // height
    protected Font f_96547_;

    protected Screen(Component title) { this.title = title; }

    public Component m_96636_() { return title; }

    /** Called by the game when it shows the screen. */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
    }

    /**
     * Draws nothing in this stub, whereas the game's Screen renders the widgets added to it.
     */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}

    public void m_280273_(GuiGraphics g) { g.m_280024_(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010); }

    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
}
