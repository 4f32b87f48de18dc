// Stand-in for the game's PlayerInfo; not the game's code.
package net.minecraft.client.multiplayer;

public class PlayerInfo {

    private final int latency;

    public PlayerInfo(int latency) { this.latency = latency; }

    public int m_105330_() { return latency; }
}
