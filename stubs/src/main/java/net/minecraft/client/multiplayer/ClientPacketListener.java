// Stand-in for the game's server connection; not the game's code. Holds the players listed online.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {

    public final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();

    public PlayerInfo m_104949_(UUID id) { return players.get(id); }
    public Collection<PlayerInfo> m_105142_() { return players.values(); }
}
