// Stand-in for the game's LivingEntity; not the game's code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {

    public float health = 20, maxHealth = 20, absorption;
    public int armorValue;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;

    public LivingEntity(EntityType type) { super(type); }

    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public float m_6103_() { return absorption; }
    public int m_21230_() { return armorValue; }
    /**
     * A plain list here, so one effect can appear twice, while the game keeps one instance per
     * effect.
     */
    public Collection<MobEffectInstance> m_21220_() { return effects; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
}
