// Stand-in for the game's Item; not the game's code. Each item registers itself under its id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {

    public final String name;
    public final int maxDamage;

    public Item(String id, String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
        BuiltInRegistries.f_257033_.register(new ResourceLocation(id), this);
    }

    public ItemStack m_7968_() { return new ItemStack(this); }

    @Override public Item m_5456_() { return this; }
}
