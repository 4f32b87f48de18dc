// Stand-in for the game's ServerData; not the game's code.
package net.minecraft.client.multiplayer;

public class ServerData {

    public String f_105363_; // ip

    public ServerData(String ip) { f_105363_ = ip; }
}
