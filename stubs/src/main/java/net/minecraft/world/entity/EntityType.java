// Stand-in for the game's EntityType; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class EntityType {

    private final Component description;

    public EntityType(String description) { this.description = Component.m_237113_(description); }

    public Component m_20676_() { return description; }
}
