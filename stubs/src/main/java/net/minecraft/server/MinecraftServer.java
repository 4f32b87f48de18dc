// Stand-in for the game's server; not the game's code.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {

    public ServerLevel overworld = new ServerLevel();
    public final PlayerList playerList = new PlayerList();

    public ServerLevel m_129783_() { return overworld; }
    public PlayerList m_6846_() { return playerList; }
}
