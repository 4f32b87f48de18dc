// Stand-in for the game's Component; not the game's code.
package net.minecraft.network.chat;

public interface Component {

    String getString();

    static Component m_237113_(String text) { return () -> text; }
}
