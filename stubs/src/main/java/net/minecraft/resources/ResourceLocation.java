// Stand-in for the game's ResourceLocation; not the game's code. "namespace:path", minecraft by default.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public ResourceLocation(String id) {
        // No character check here; the game's constructor throws on an invalid id.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String m_135815_() { return path; }
    public String m_135827_() { return namespace; }

    @Override public String toString() { return namespace + ":" + path; }
}
