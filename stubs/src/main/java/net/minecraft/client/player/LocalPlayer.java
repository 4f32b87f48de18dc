// Stand-in for the game's LocalPlayer; not the game's code.
package net.minecraft.client.player;

import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {

    private final StatsCounter stats = new StatsCounter();

    public LocalPlayer(String name) { super(name); }

    public StatsCounter m_108630_() { return stats; }
}
