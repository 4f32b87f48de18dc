// Stand-in for the game's ServerLevel; not the game's code.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public long seed;

    public long m_7328_() { return seed; }
}
