// Stand-in for the game's Packet type; not the game's code. A message to or from the server.
package net.minecraft.network.protocol;

public interface Packet<T> {}
