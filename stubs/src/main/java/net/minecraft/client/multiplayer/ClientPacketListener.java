// Stand-in for the game's server connection; not the game's code. Holds the players listed online
// and the packets sent, with no server to answer them.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {

    public final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();
    public final List<Packet<?>> sent = new ArrayList<>();

    public PlayerInfo m_104949_(UUID id) { return players.get(id); }
    public Collection<PlayerInfo> m_105142_() { return players.values(); }
    public void m_104955_(Packet<?> packet) { sent.add(packet); }
}
