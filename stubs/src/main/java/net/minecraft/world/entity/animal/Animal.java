// Stand-in for the game's Animal (a passive mob); not the game's code.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Animal extends LivingEntity {
    public Animal(EntityType type) { super(type); }
}
