// Stand-in for the game's Minecraft client; not the game itself. Holds the state that the example
// or a test sets, and hands it back under the game's runtime names.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    public HitResult f_91077_;

    public final Window window = new Window();
    public int fps = 60;
    public ClientPacketListener connection;
    public IntegratedServer singleplayerServer;
    public ServerData currentServer;

    public static Minecraft m_91087_() { return INSTANCE; }

    /** Shows a screen sized to the window, or closes the open one with null. */
    public void m_91152_(Screen screen) {
        // The game's setScreen also calls removed() on the replaced screen; this stub does not.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public Window m_91268_() { return window; }
    public int m_260875_() { return fps; }
    public ClientPacketListener m_91403_() { return connection; }
    public boolean m_91090_() { return singleplayerServer != null; }
    public IntegratedServer m_91092_() { return singleplayerServer; }
    public ServerData m_91089_() { return currentServer; }
}
