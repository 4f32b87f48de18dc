// Stand-in for the game's Block; not the game's code. Its properties are plain fields;
// each block registers itself and its item under its id.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class Block implements ItemLike {

    public final String name;
    public float hardness = 1.5f;
    public boolean requiresTool;
    public int lightEmission;
    public boolean solid = true;
    public MapColor mapColor = new MapColor(0x707070);
    private final Item item;
    private final BlockState defaultState = new BlockState(this);

    public Block(String id, String name) {
        this.name = name;
        // Every block but air gets its own new item here, while in the game a block without a
        // registered item gives air.
        this.item = id.equals("minecraft:air") ? Items.AIR : new Item(id, name, 0);
        BuiltInRegistries.f_256975_.register(new ResourceLocation(id), this);
    }

    public BlockState m_49966_() { return defaultState; }
    public Component m_49954_() { return Component.m_237113_(name); }

    @Override public Item m_5456_() { return item; }
}
