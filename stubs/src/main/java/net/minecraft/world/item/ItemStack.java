// Stand-in for the game's ItemStack; not the game's code.
package net.minecraft.world.item;

import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private int damage;
    private final ListTag enchantments = new ListTag();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /**
     * Copying an empty stack makes a new stack here, while the game returns its empty constant.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.addAll(enchantments);
        return copy;
    }

    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public boolean m_41763_() { return !m_41619_() && item.maxDamage > 0; }
    public int m_41773_() { return damage; }
    /**
     * Stored as given here, while the game clamps a negative damage to 0.
     */
    public void m_41721_(int damage) { this.damage = damage; }
    public int m_41776_() { return m_41619_() ? 0 : item.maxDamage; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public Component m_41786_() { return Component.m_237113_(m_41720_().name); }
    public boolean m_41793_() { return !enchantments.isEmpty(); }
    public ListTag m_41785_() { return enchantments; }
}
