// Stand-in for the game's Inventory; not the game's code. Slots 0-35 main, 36-39 armor, 40 offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    public final List<ItemStack> items = slots(36);
    public final List<ItemStack> f_35975_ = slots(4); // armor: 0 boots .. 3 helmet
    public final List<ItemStack> offhand = slots(1);
    public int selected;

    private static List<ItemStack> slots(int n) { return new ArrayList<>(Collections.nCopies(n, ItemStack.f_41583_)); }

    public int m_6643_() { return 41; }

    public ItemStack m_8020_(int slot) {
        if (slot < 36) return items.get(slot);
        // Any slot past 40 gives the offhand item here; the game gives an empty stack.
        return slot < 40 ? f_35975_.get(slot - 36) : offhand.get(0);
    }
}
