// Stand-in for the game's Items; not the game's code (air and the items Smart HUD counts).
package net.minecraft.world.item;

public class Items {
    /**
     * Not tied to the air block here, unlike the game's air item.
     */
    public static final Item AIR = new Item("minecraft:air", "Air", 0);
    public static final Item f_42415_ = new Item("minecraft:diamond", "Diamond", 0);
    public static final Item f_42416_ = new Item("minecraft:iron_ingot", "Iron Ingot", 0);
    public static final Item f_42417_ = new Item("minecraft:gold_ingot", "Gold Ingot", 0);
    public static final Item f_42616_ = new Item("minecraft:emerald", "Emerald", 0);
    public static final Item f_42413_ = new Item("minecraft:coal", "Coal", 0);
    public static final Item f_42451_ = new Item("minecraft:redstone", "Redstone Dust", 0);
    public static final Item f_42534_ = new Item("minecraft:lapis_lazuli", "Lapis Lazuli", 0);
    public static final Item f_42418_ = new Item("minecraft:netherite_ingot", "Netherite Ingot", 0);
    public static final Item f_42412_ = new Item("minecraft:arrow", "Arrow", 0);
    public static final Item f_42584_ = new Item("minecraft:ender_pearl", "Ender Pearl", 0);
}
