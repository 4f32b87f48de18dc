// Stand-in for the game's Registry; not the game's code.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation id, T value) { keys.put(value, id); }

    public ResourceLocation m_7981_(T value) { return keys.get(value); }
}
