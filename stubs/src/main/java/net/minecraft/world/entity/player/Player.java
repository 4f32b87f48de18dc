// Stand-in for the game's Player; not the game's code. Its hands are the inventory's selected and offhand slots.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {

    public int f_36078_;   // experienceLevel
    public float f_36080_; // experienceProgress, 0..1
    public int f_36079_;   // totalExperience

    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();

    public Player(String name) {
        super(new EntityType("Player"));
        customName = Component.m_237113_(name);
    }

    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public Abilities m_150110_() { return abilities; }

    /**
     * There is no hotbar check here, so a selected slot above 8 reads a main-inventory stack,
     * where the game gives an empty stack.
     */
    @Override public ItemStack m_21205_() { return inventory.items.get(inventory.selected); }
    @Override public ItemStack m_21206_() { return inventory.offhand.get(0); }
}
