// Stand-in for the game's ResourceKey; not the game's code.
package net.minecraft.resources;

public class ResourceKey<T> {

    private final ResourceLocation location;

    public ResourceKey(String location) { this.location = new ResourceLocation(location); }

    public ResourceLocation m_135782_() { return location; }
}
