// Stand-in for the game's Monster (a hostile mob); not the game's code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Monster extends LivingEntity implements Enemy {
    public Monster(EntityType type) { super(type); }
}
