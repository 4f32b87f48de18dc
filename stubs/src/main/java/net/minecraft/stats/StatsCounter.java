// Stand-in for the game's StatsCounter; not the game's code.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {

    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public int m_13015_(Stat<?> stat) { return values.getOrDefault(stat, 0); }

    public void setValue(Stat<?> stat, int value) { values.put(stat, value); }
}
