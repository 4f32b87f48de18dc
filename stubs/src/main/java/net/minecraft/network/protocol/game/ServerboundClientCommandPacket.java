// Stand-in for the game's ServerboundClientCommandPacket; not the game's code. Holds its action.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundClientCommandPacket implements Packet<Object> {

    public enum Action { REQUEST_STATS }

    public final Action action;

    public ServerboundClientCommandPacket(Action action) { this.action = action; }
}
