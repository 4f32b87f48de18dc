/*
 * Builds a fixed, in-memory reference table of game facts in twelve categories, ranging from ore
 * depths and mob stats to food values, gameplay tips and recipe hints, and serves it through
 * static lookups. The static initializer calls one init method per category. Each init method
 * calls a small helper that wraps its arguments in a record and puts it into that category's
 * collection under a string id. After class initialization nothing in this class writes to the
 * collections again. Getters return one record by id, a read-only view of a whole category, or a
 * randomly chosen tip, and iteration follows registration order.
 */
package com.galrirel.smarthud.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds no instance state; every field and method is static, so callers reach the data through the
 * class name. The collections are filled before any accessor can return, because the JVM finishes
 * the static initializer before a static method of the class runs.
 */
public class GameDatabase {

    /**
     * Ore records keyed by ids such as "coal_ore". LinkedHashMap keeps the order of the ore()
     * calls, so iterating getOres() yields coal ore first and amethyst cluster last. The final
     * modifier fixes only the reference; the map contents are added during static initialization.
     */
    private static final Map<String, OreInfo> ORES = new LinkedHashMap<>();
    /**
     * Biome records keyed by id. The key "the_end" also appears in DIMENSIONS, which causes no
     * clash because each category has its own map.
     */
    private static final Map<String, BiomeData> BIOMES = new LinkedHashMap<>();
    /**
     * Mob records keyed by lowercase id, in the order initMobs registers them.
     */
    private static final Map<String, MobData> MOBS = new LinkedHashMap<>();
    /**
     * Enchantment records keyed by id; registration order follows the item groups marked in
     * initEnchants.
     */
    private static final Map<String, EnchantData> ENCHANTS = new LinkedHashMap<>();
    /**
     * Potion records; their durations and recipes are free text, so nothing here parses or checks
     * them.
     */
    private static final Map<String, PotionData> POTIONS = new LinkedHashMap<>();
    /**
     * Block records whose hardness and blast resistance are floats, so fractional values such as
     * the sponge's 0.6 fit alongside whole numbers.
     */
    private static final Map<String, BlockData> BLOCKS = new LinkedHashMap<>();
    /**
     * Food records pairing an integer hunger value with a float saturation value.
     */
    private static final Map<String, FoodInfo> FOODS = new LinkedHashMap<>();
    /**
     * Tool records keyed by material tier ("wooden" to "netherite") rather than by individual
     * tool, so one entry covers every tool of that material.
     */
    private static final Map<String, ToolData> TOOLS = new LinkedHashMap<>();
    /**
     * Structure records with free-text location and loot descriptions.
     */
    private static final Map<String, StructureData> STRUCTURES = new LinkedHashMap<>();
    /**
     * Dimension records; their Y ranges are display strings rather than numbers, unlike the
     * integer bounds in OreInfo.
     */
    private static final Map<String, DimensionData> DIMENSIONS = new LinkedHashMap<>();
    /**
     * A list rather than a map because tips are reached by position in getRandomTip, not by id.
     * After initTips it holds 50 entries, indexes 0 to 49.
     */
    private static final List<String> TIPS = new ArrayList<>();
    /**
     * Recipe hints keyed by id. This is the only category with no single-entry getter, so readers
     * search the view returned by getRecipeHints().
     */
    private static final Map<String, RecipeHint> RECIPE_HINTS = new LinkedHashMap<>();

    static {
        // Each init method writes only to its own collection, so the order of these twelve calls
        // does not change the result. All twelve must run before the accessors are useful, and
        // placing them in the static block guarantees that. An exception thrown here would fail
        // class initialization, leaving every accessor unusable.
        initOres();
        initBiomes();
        initMobs();
        initEnchants();
        initPotions();
        initBlocks();
        initFoods();
        initTools();
        initStructures();
        initDimensions();
        initTips();
        initRecipeHints();
    }

    /**
     * Arguments are id, display name, lowest Y, highest Y, frequency, tool text and description.
     * For example, coal_ore spans Y 0 to 320 with frequency 20. In every row below minY is less
     * than maxY, but nothing enforces that, so a new row must keep the order itself.
     */
    private static void initOres() {
        ore("coal_ore", "Coal Ore", 0, 320, 20, "Any Pickaxe", "Common fuel source and trading material");
        ore("copper_ore", "Copper Ore", -16, 112, 16, "Stone+", "Used for lightning rods and spyglass");
        ore("iron_ore", "Iron Ore", -64, 72, 10, "Stone+", "Essential for tools, armor, and many crafting recipes");
        ore("gold_ore", "Gold Ore", -64, 32, 4, "Iron+", "Used for golden apples, powered rails, and bartering");
        ore("redstone_ore", "Redstone Ore", -64, 16, 8, "Iron+", "Powers redstone circuits and mechanisms");
        ore("lapis_ore", "Lapis Lazuli Ore", -64, 64, 7, "Stone+", "Required for enchanting at an enchanting table");
        // diamond_ore and deepslate_diamond are separate keys, so getOre with one id never returns
        // the other. Each deepslate_* row is split from its plain ore the same way.
        ore("diamond_ore", "Diamond Ore", -64, 16, 1, "Iron+", "Best vanilla tools and armor before netherite");
        // The emerald range (-16 to 320) is wide, yet its frequency is 1. Range and frequency are
        // independent fields and neither is derived from the other.
        ore("emerald_ore", "Emerald Ore", -16, 320, 1, "Iron+", "Only in mountain biomes, trading currency with villagers");
        ore("nether_gold_ore", "Nether Gold Ore", 10, 117, 10, "Any Pickaxe", "Found in the Nether, drops gold nuggets");
        ore("nether_quartz_ore", "Nether Quartz", 10, 117, 14, "Any Pickaxe", "Used for comparators, daylight sensors, observers");
        // ancient_debris has a narrow band of 8 to 22. It is the only ore row whose tool text is
        // "Diamond+".
        ore("ancient_debris", "Ancient Debris", 8, 22, 1, "Diamond+", "Smelt to get netherite scrap for netherite ingots");
        ore("deepslate_coal", "Deepslate Coal", -64, 0, 18, "Any Pickaxe", "Coal ore in deepslate, slightly harder to mine");
        ore("deepslate_iron", "Deepslate Iron", -64, 0, 9, "Stone+", "Iron ore in deepslate, takes longer to mine");
        // The deepslate_* ranges lie at or below 0, and several end well below it. deepslate_gold,
        // for example, stops at -48.
        ore("deepslate_gold", "Deepslate Gold", -64, -48, 4, "Iron+", "Gold ore in deepslate");
        ore("deepslate_redstone", "Deepslate Redstone", -64, -32, 7, "Iron+", "Redstone in deepslate");
        ore("deepslate_lapis", "Deepslate Lapis", -64, 0, 6, "Stone+", "Lapis in deepslate");
        ore("deepslate_diamond", "Deepslate Diamond", -64, -4, 1, "Iron+", "Diamond ore in deepslate, best Y level: -59");
        ore("deepslate_emerald", "Deepslate Emerald", -16, 0, 1, "Iron+", "Emerald in deepslate, only mountains");
        ore("deepslate_copper", "Deepslate Copper", -16, 0, 14, "Stone+", "Copper in deepslate");
        // amethyst_cluster is registered last, so it is the final entry when getOres() is
        // iterated.
        ore("amethyst_cluster", "Amethyst Cluster", -64, 30, 1, "Any Pickaxe", "Found in amethyst geodes");
    }

    /**
     * Arguments are id, name, temperature, precipitation text, description and resources. The
     * precipitation values used here are "Rain", "Snow" and "None". They are plain strings, so a
     * misspelled value would be stored without complaint.
     */
    private static void initBiomes() {
        biome("plains", "Plains", 0.8f, "Rain", "Flat terrain, villages, horses, donkeys", "Wheat, Carrots");
        biome("forest", "Forest", 0.7f, "Rain", "Dense trees, wolves, mushrooms", "Oak, Birch");
        biome("birch_forest", "Birch Forest", 0.6f, "Rain", "Birch trees only", "Birch Wood");
        biome("dark_forest", "Dark Forest", 0.7f, "Rain", "Thick canopy, woodland mansions", "Dark Oak");
        biome("taiga", "Taiga", 0.25f, "Rain", "Spruce trees, foxes, sweet berries, villages", "Spruce, Berries");
        // A temperature of 0.0 is stored like any other value, and snowy_taiga below goes negative
        // at -0.5. Nothing clamps the float.
        biome("snowy_plains", "Snowy Plains", 0.0f, "Snow", "Flat snowy terrain, igloos, strays", "Packed Ice");
        biome("snowy_taiga", "Snowy Taiga", -0.5f, "Snow", "Snowy spruce forest, foxes", "Spruce");
        biome("swamp", "Swamp", 0.8f, "Rain", "Witch huts, slimes, lily pads", "Clay, Lily Pads");
        biome("jungle", "Jungle", 0.95f, "Rain", "Tallest trees, parrots, ocelots, bamboo", "Jungle Wood, Cocoa");
        biome("bamboo_jungle", "Bamboo Jungle", 0.95f, "Rain", "Dense bamboo, pandas", "Bamboo, Pandas");
        // Desert, badlands and savanna use "None" for precipitation, as do all the nether biome
        // rows and the_end.
        biome("desert", "Desert", 2.0f, "None", "Sand, desert temples, husks, no rain", "Sand, Cactus");
        biome("badlands", "Badlands", 2.0f, "None", "Terracotta, mineshafts, gold ore boost", "Terracotta, Gold");
        biome("savanna", "Savanna", 1.2f, "None", "Acacia trees, llamas, villages", "Acacia Wood");
        biome("meadow", "Meadow", 0.5f, "Rain", "Flowers, bees, villages on mountains", "Flowers, Honey");
        biome("beach", "Beach", 0.8f, "Rain", "Sandy shores, buried treasure, turtles", "Sand, Turtles");
        biome("river", "River", 0.5f, "Rain", "Water pathway, salmon, squid, clay", "Clay, Fish");
        biome("ocean", "Ocean", 0.5f, "Rain", "Deep water, ocean monuments, shipwrecks", "Prismarine");
        biome("deep_ocean", "Deep Ocean", 0.5f, "Rain", "Very deep, ocean monuments, guardians", "Prismarine, Sponge");
        biome("warm_ocean", "Warm Ocean", 0.5f, "Rain", "Coral reefs, tropical fish", "Coral, Tropical Fish");
        biome("mushroom_fields", "Mushroom Fields", 0.9f, "Rain", "Mooshrooms, no hostile mob spawns", "Mycelium, Mushrooms");
        biome("frozen_ocean", "Frozen Ocean", 0.0f, "Snow", "Icebergs, frozen surface, polar bears", "Packed Ice, Blue Ice");
        biome("ice_spikes", "Ice Spikes", 0.0f, "Snow", "Packed ice pillars, unique terrain", "Packed Ice");
        biome("stony_peaks", "Stony Peaks", 1.0f, "Rain", "High altitude, calcite, no snow", "Calcite, Stone");
        biome("cherry_grove", "Cherry Grove", 0.5f, "Rain", "Cherry blossom trees, pigs, bees", "Cherry Wood");
        biome("mangrove_swamp", "Mangrove Swamp", 0.8f, "Rain", "Mangrove trees, mud, frogs", "Mangrove, Mud");
        // The nether biomes are registered after every overworld biome, so they follow them when
        // getBiomes() is iterated.
        biome("nether_wastes", "Nether Wastes", 2.0f, "None", "Default nether biome, ghasts, piglins", "Netherrack, Quartz");
        biome("soul_sand_valley", "Soul Sand Valley", 2.0f, "None", "Soul sand, soul fire, skeletons, ghasts", "Soul Sand, Soil");
        biome("crimson_forest", "Crimson Forest", 2.0f, "None", "Crimson fungi, hoglins, piglins", "Crimson Stems");
        biome("warped_forest", "Warped Forest", 2.0f, "None", "Warped fungi, endermen, safest nether biome", "Warped Stems");
        biome("basalt_deltas", "Basalt Deltas", 2.0f, "None", "Basalt columns, magma cubes, dangerous", "Basalt, Blackstone");
        // This id also keys the End entry in DIMENSIONS. Callers must pick the right getter,
        // because getBiome("the_end") and getDimension("the_end") return different record types.
        biome("the_end", "The End", 0.5f, "None", "End stone, ender dragon, end cities", "End Stone, Chorus");
    }

    /**
     * Arguments are id, name, health, damage, hostility, spawn text and drops. Hostility takes one
     * of "Hostile", "Neutral", "Passive" or "Boss" in these rows. Damage 0 is a valid stored
     * value, as for the creeper, witch and villager.
     */
    private static void initMobs() {
        mob("zombie", "Zombie", 20, 3, "Hostile", "Night", "Rotten Flesh, Iron, Carrots, Potatoes");
        mob("skeleton", "Skeleton", 20, 4, "Hostile", "Night", "Bones, Arrows, Bows");
        // The creeper's damage is stored as 0. Any code that ranks mobs by the damage field will
        // therefore place it among the harmless ones.
        mob("creeper", "Creeper", 20, 0, "Hostile", "Night", "Gunpowder, Music Discs (killed by skeleton)");
        mob("spider", "Spider", 16, 2, "Hostile", "Night/Caves", "String, Spider Eyes");
        mob("enderman", "Enderman", 40, 7, "Neutral", "Night/Nether/End", "Ender Pearls");
        mob("witch", "Witch", 26, 0, "Hostile", "Night/Huts", "Potions, Glowstone, Redstone, Gunpowder");
        mob("phantom", "Phantom", 20, 6, "Hostile", "Night (no sleep)", "Phantom Membranes");
        mob("drowned", "Drowned", 20, 3, "Hostile", "Water", "Rotten Flesh, Gold, Tridents (rare)");
        mob("blaze", "Blaze", 20, 6, "Hostile", "Nether Fortress", "Blaze Rods");
        mob("ghast", "Ghast", 10, 6, "Hostile", "Nether", "Ghast Tears, Gunpowder");
        mob("wither_skeleton", "Wither Skeleton", 20, 8, "Hostile", "Nether Fortress", "Coal, Bones, Wither Skulls (rare)");
        mob("piglin", "Piglin", 16, 5, "Neutral", "Nether", "Various bartering loot");
        mob("piglin_brute", "Piglin Brute", 50, 13, "Hostile", "Bastions", "Golden Axe (rare)");
        mob("hoglin", "Hoglin", 40, 6, "Hostile", "Crimson Forest", "Pork, Leather");
        mob("magma_cube", "Magma Cube", 16, 6, "Hostile", "Nether", "Magma Cream");
        mob("shulker", "Shulker", 30, 4, "Hostile", "End Cities", "Shulker Shells");
        mob("guardian", "Guardian", 30, 6, "Hostile", "Ocean Monument", "Prismarine, Fish");
        mob("elder_guardian", "Elder Guardian", 80, 8, "Hostile", "Ocean Monument", "Prismarine, Sponge, Fish");
        // ender_dragon and wither are the only rows marked "Boss".
        mob("ender_dragon", "Ender Dragon", 200, 10, "Boss", "The End", "XP, Dragon Egg, End Gateway");
        mob("wither", "Wither", 300, 8, "Boss", "Summoned", "Nether Star");
        // The warden has the largest health (500) and damage (30) of any row here. It is still
        // marked "Hostile", not "Boss", so filtering on "Boss" will not include it.
        mob("warden", "Warden", 500, 30, "Hostile", "Deep Dark", "Sculk Catalyst (indirect)");
        mob("villager", "Villager", 20, 0, "Passive", "Villages", "Trading");
        mob("iron_golem", "Iron Golem", 100, 21, "Neutral", "Villages/Built", "Iron Ingots, Poppies");
        mob("wolf", "Wolf", 8, 4, "Neutral", "Forests/Taiga", "Tameable companion");
        mob("cat", "Cat", 10, 3, "Passive", "Villages/Huts", "String, Phantom repellent");
        mob("horse", "Horse", 30, 0, "Passive", "Plains/Savanna", "Leather, rideable");
        mob("cow", "Cow", 10, 0, "Passive", "Grass biomes", "Leather, Beef, Milk");
        mob("sheep", "Sheep", 8, 0, "Passive", "Grass biomes", "Wool, Mutton");
        mob("pig", "Pig", 10, 0, "Passive", "Grass biomes", "Porkchop, rideable with carrot stick");
        mob("chicken", "Chicken", 4, 0, "Passive", "Grass biomes", "Feathers, Chicken, Eggs");
        mob("bee", "Bee", 10, 2, "Neutral", "Flowers/Meadows", "Honey, Honeycomb (via beehive)");
        mob("axolotl", "Axolotl", 14, 2, "Passive", "Lush Caves", "Bucketable, helps fight aquatic mobs");
        mob("frog", "Frog", 10, 0, "Passive", "Swamps", "Froglight (eats magma cubes)");
        mob("allay", "Allay", 20, 0, "Passive", "Pillager/Mansion", "Collects items for you");
        mob("camel", "Camel", 32, 0, "Passive", "Desert Villages", "Rideable by 2 players");
        mob("sniffer", "Sniffer", 14, 0, "Passive", "Hatched", "Digs up ancient seeds");
    }

    /**
     * Arguments are id, name, maximum level, applicable items, effect and description. The group
     * comments below only aid reading; getEnchants() iterates in call order regardless of the
     * groups.
     */
    private static void initEnchants() {
        // Sword
        enchant("sharpness", "Sharpness", 5, "Sword/Axe", "+1.25 dmg per level", "All-purpose damage boost");
        enchant("smite", "Smite", 5, "Sword/Axe", "+2.5 dmg to undead per level", "Effective vs zombies, skeletons, wither");
        enchant("bane_of_arthropods", "Bane of Arthropods", 5, "Sword/Axe", "+2.5 dmg to arthropods", "Effective vs spiders, silverfish");
        enchant("knockback", "Knockback", 2, "Sword", "Pushes targets back", "Good for crowd control");
        enchant("fire_aspect", "Fire Aspect", 2, "Sword", "Sets targets on fire", "Cook meat on kill, extra damage");
        enchant("looting", "Looting", 3, "Sword", "+1 max drop per level", "Essential for rare drops");
        enchant("sweeping_edge", "Sweeping Edge", 3, "Sword", "Increases sweep damage", "Better for group combat");
        // Armor
        enchant("protection", "Protection", 4, "Armor", "+4% damage reduction per level", "General damage reduction");
        enchant("fire_protection", "Fire Protection", 4, "Armor", "Reduces fire damage and burn time", "Essential for nether");
        enchant("blast_protection", "Blast Protection", 4, "Armor", "Reduces explosion damage and knockback", "Good vs creepers");
        enchant("projectile_protection", "Projectile Protection", 4, "Armor", "Reduces projectile damage", "Good vs skeletons");
        enchant("thorns", "Thorns", 3, "Armor", "Reflects damage to attackers", "Costs durability");
        // unbreaking and mending sit under the armor group comment but list "Any" as their items.
        // Code that filters by applicableTo sees "Any", not "Armor".
        enchant("unbreaking", "Unbreaking", 3, "Any", "Chance to not consume durability", "Essential for all gear");
        enchant("mending", "Mending", 1, "Any", "XP orbs repair item", "Best enchantment, treasure only");
        // Tool
        enchant("efficiency", "Efficiency", 5, "Tool", "Faster mining speed", "Essential for mining");
        enchant("fortune", "Fortune", 3, "Tool", "More drops from ores", "Essential for diamond mining");
        // The asterisk is part of the stored description text and is returned as is.
        enchant("silk_touch", "Silk Touch", 1, "Tool", "Drops block itself", "Get glass, ice, spawners*");
        // Bow
        enchant("power", "Power", 5, "Bow", "+25% damage per level", "Primary bow damage enchant");
        enchant("infinity", "Infinity", 1, "Bow", "No arrow consumption", "Only needs 1 arrow");
        enchant("flame", "Flame", 1, "Bow", "Flaming arrows", "Cook on hit, extra damage");
        enchant("punch", "Punch", 2, "Bow", "Knockback on arrows", "Crowd control");
        // Crossbow
        enchant("multishot", "Multishot", 1, "Crossbow", "Fires 3 arrows at once", "Great for groups");
        enchant("piercing", "Piercing", 4, "Crossbow", "Arrows pass through entities", "Good for lines of mobs");
        enchant("quick_charge", "Quick Charge", 3, "Crossbow", "Faster reload", "Essential for crossbow");
        // Trident
        enchant("riptide", "Riptide", 3, "Trident", "Throw to launch yourself", "Water/rain mobility");
        enchant("loyalty", "Loyalty", 3, "Trident", "Trident returns after throw", "Essential for trident");
        enchant("channeling", "Channeling", 1, "Trident", "Summons lightning on hit", "Thunderstorm only");
        enchant("impaling", "Impaling", 5, "Trident", "+2.5 dmg to aquatic mobs", "Water combat");
        // Boots
        enchant("depth_strider", "Depth Strider", 3, "Boots", "Faster water movement", "Essential for water travel");
        enchant("frost_walker", "Frost Walker", 2, "Boots", "Turns water to ice", "Walk on water, treasure only");
        enchant("feather_falling", "Feather Falling", 4, "Boots", "Reduces fall damage", "Essential for exploration");
        enchant("soul_speed", "Soul Speed", 3, "Boots", "Faster on soul sand/soil", "Nether traversal, treasure only");
        // Leggings
        enchant("swift_sneak", "Swift Sneak", 3, "Leggings", "Faster sneaking", "Useful for building edges");
        // Helmet
        enchant("respiration", "Respiration", 3, "Helmet", "Longer underwater breathing", "Essential for water exploration");
        enchant("aqua_affinity", "Aqua Affinity", 1, "Helmet", "Normal mining speed underwater", "Underwater mining");
    }

    /**
     * Arguments are id, name, duration, effect and recipe. Most durations are written as
     * "base/extended" times such as "3:00/1:30". Haste and the two instant potions use other words
     * instead, so a parser must expect non-time text.
     */
    private static void initPotions() {
        potion("speed", "Speed", "3:00/1:30", "+20%/+40% movement speed", "Sugar + Awkward");
        potion("slowness", "Slowness", "1:30/0:20", "-15%/-60% movement speed", "Fermented Spider Eye + Speed/Leaping");
        // Haste stores "N/A" as its duration and "Beacon only" as its recipe. The same fields can
        // hold notes rather than real times and ingredients.
        potion("haste", "Haste", "N/A", "+20%/+40% mining speed", "Beacon only");
        potion("strength", "Strength", "3:00/1:30", "+3/+6 melee damage", "Blaze Powder + Awkward");
        potion("instant_health", "Instant Health", "Instant", "Heals 4/8 HP, damages undead", "Glistering Melon + Awkward");
        potion("instant_damage", "Instant Damage", "Instant", "Deals 6/12 damage, heals undead", "Fermented Spider Eye + Health/Poison");
        potion("jump_boost", "Jump Boost", "3:00/1:30", "+0.5/+1.0 block jump height", "Rabbit's Foot + Awkward");
        potion("regeneration", "Regeneration", "0:45/0:22", "Heals 1 HP every 2.5s/1.25s", "Ghast Tear + Awkward");
        // For fire_resistance the second time (8:00) is longer than the first. For speed it is
        // shorter (1:30), so the two slots are not ordered the same way in every row.
        potion("fire_resistance", "Fire Resistance", "3:00/8:00", "Immune to fire and lava damage", "Magma Cream + Awkward");
        potion("water_breathing", "Water Breathing", "3:00/8:00", "Breathe underwater, clear vision", "Pufferfish + Awkward");
        potion("invisibility", "Invisibility", "3:00/8:00", "Invisible (armor still shows)", "Fermented Spider Eye + Night Vision");
        potion("night_vision", "Night Vision", "3:00/8:00", "See in the dark, underwater vision", "Golden Carrot + Awkward");
        potion("weakness", "Weakness", "1:30/4:00", "-4 melee damage", "Fermented Spider Eye + Water Bottle");
        potion("poison", "Poison", "0:45/0:22", "1 damage every 2.5s/1.25s (won't kill)", "Spider Eye + Awkward");
        potion("slow_falling", "Slow Falling", "1:30/4:00", "Fall slowly, no fall damage", "Phantom Membrane + Awkward");
        potion("turtle_master", "Turtle Master", "0:20/0:40", "Slowness IV + Resistance III/IV", "Turtle Shell + Awkward");
    }

    /**
     * Arguments are id, name, hardness, blast resistance, tool text and description. Integer
     * literals widen to float through the helper's parameters. The rows with a hardness of -1 are
     * exactly those whose tool text is "Unbreakable".
     */
    private static void initBlocks() {
        block("obsidian", "Obsidian", 50, 1200, "Diamond+", "Nether portal frame, blast resistant");
        block("crying_obsidian", "Crying Obsidian", 50, 1200, "Diamond+", "Respawn anchor component, emits particles");
        // A blast resistance of 3600000 fits a float exactly, so this value is stored without
        // rounding.
        block("bedrock", "Bedrock", -1, 3600000, "Unbreakable", "Bottom of the world, cannot be broken in survival");
        block("end_portal_frame", "End Portal Frame", -1, 3600000, "Unbreakable", "Found in strongholds, holds eyes of ender");
        block("spawner", "Monster Spawner", 5, 25, "Any Pickaxe", "Spawns mobs, cannot be moved (no Silk Touch)");
        block("beacon", "Beacon", 3, 15, "Any", "Provides area buffs when powered by mineral blocks");
        block("enchanting_table", "Enchanting Table", 5, 1200, "Pickaxe", "Enchant items using XP and lapis lazuli");
        block("anvil", "Anvil", 5, 1200, "Pickaxe", "Repair, rename, and combine enchantments");
        block("brewing_stand", "Brewing Stand", 5, 5, "Pickaxe", "Brew potions using blaze powder fuel");
        block("dragon_egg", "Dragon Egg", 3, 9, "Any", "Trophy from ender dragon, teleports when clicked");
        // Sponge is one of the rows using fractional float literals (0.6f) for both values.
        block("sponge", "Sponge", 0.6f, 0.6f, "Any", "Absorbs water in a 7x7x7 area");
        // TNT stores 0 for both hardness and blast resistance.
        block("tnt", "TNT", 0, 0, "Any", "Explodes when activated, 4 block radius");
        block("sculk_sensor", "Sculk Sensor", 1.5f, 1.5f, "Hoe", "Detects vibrations, wireless redstone");
        block("sculk_shrieker", "Sculk Shrieker", 3, 3, "Hoe", "Summons Warden after 4 activations");
        block("respawn_anchor", "Respawn Anchor", 50, 1200, "Diamond+", "Set spawn in the Nether");
        block("lodestone", "Lodestone", 3.5f, 3.5f, "Pickaxe", "Compass points to lodestone when used on it");
        block("conduit", "Conduit", 3, 3, "Any", "Underwater beacon: breathing, vision, damage to hostiles");
        block("bell", "Bell", 5, 5, "Pickaxe", "Alerts villagers, reveals raid mobs with glow");
        block("amethyst_block", "Amethyst Block", 1.5f, 1.5f, "Pickaxe", "Decorative block, unique sound");
        block("copper_block", "Copper Block", 3, 6, "Stone+", "Oxidizes over time, wax to prevent");
    }

    /**
     * Arguments are id, name, hunger, saturation and notes. Saturation is stored as given rather
     * than computed from hunger. Golden carrot, for example, pairs hunger 6 with saturation 14.4,
     * while melon slice pairs 2 with 1.2.
     */
    private static void initFoods() {
        food("golden_apple", "Golden Apple", 4, 9.6f, "Absorption I (2:00), Regeneration II (0:05)");
        // This row has the same hunger (4) and saturation (9.6) as golden_apple. Only the notes
        // text tells the two apart.
        food("enchanted_golden_apple", "Enchanted Golden Apple", 4, 9.6f, "Absorption IV (2:00), Regen II (0:30), Resist (5:00), Fire Resist (5:00)");
        food("cooked_beef", "Steak", 8, 12.8f, "Best common food, easy to farm");
        food("cooked_porkchop", "Cooked Porkchop", 8, 12.8f, "Same as steak, from pigs/hoglins");
        food("cooked_mutton", "Cooked Mutton", 6, 9.6f, "From sheep, decent food source");
        food("cooked_chicken", "Cooked Chicken", 6, 7.2f, "Easy to farm, automatic chicken cooker");
        food("cooked_salmon", "Cooked Salmon", 6, 9.6f, "Good early game food, from fishing");
        food("cooked_cod", "Cooked Cod", 5, 6.0f, "Common fish, from fishing or guardians");
        food("bread", "Bread", 5, 6.0f, "From wheat, simple and effective");
        food("baked_potato", "Baked Potato", 5, 6.0f, "Easy to farm, cook in furnace/campfire");
        food("golden_carrot", "Golden Carrot", 6, 14.4f, "Best saturation food, used for night vision potions");
        food("carrot", "Carrot", 3, 3.6f, "Raw food, also pig breeding");
        food("apple", "Apple", 4, 2.4f, "Drops from oak/dark oak leaves");
        food("melon_slice", "Melon Slice", 2, 1.2f, "Low hunger, easy to farm in bulk");
        food("sweet_berries", "Sweet Berries", 2, 0.4f, "Found in taiga, quick snack");
        food("dried_kelp", "Dried Kelp", 1, 0.6f, "Fastest eating speed in the game");
        food("mushroom_stew", "Mushroom Stew", 6, 7.2f, "Doesn't stack, from red+brown mushrooms");
        food("suspicious_stew", "Suspicious Stew", 6, 7.2f, "Random potion effect based on flower used");
        // rabbit_stew has the highest hunger value of any single item here (10). Only cake, at 14,
        // is higher overall.
        food("rabbit_stew", "Rabbit Stew", 10, 12.0f, "High hunger restoration, complex recipe");
        food("pumpkin_pie", "Pumpkin Pie", 8, 4.8f, "Good hunger, stackable, pumpkin+sugar+egg");
        // Cake's hunger of 14 is the total the notes spread over 7 slices: 7 × 2 = 14.
        food("cake", "Cake", 14, 2.8f, "Placeable, 7 slices of 2 hunger each");
        food("cookie", "Cookie", 2, 0.4f, "From wheat+cocoa beans, low food value");
        food("beetroot_soup", "Beetroot Soup", 6, 7.2f, "From 6 beetroot, doesn't stack");
        food("honey_bottle", "Honey Bottle", 6, 1.2f, "Removes poison, from beehives");
        food("glow_berries", "Glow Berries", 2, 0.4f, "Found in lush caves, emit light");
        food("chorus_fruit", "Chorus Fruit", 4, 2.4f, "Random teleport on eat, from End");
        food("rotten_flesh", "Rotten Flesh", 4, 0.8f, "80% chance of Hunger effect, emergency food");
        food("spider_eye", "Spider Eye", 2, 3.2f, "Gives Poison, potion ingredient");
        food("poisonous_potato", "Poisonous Potato", 2, 1.2f, "60% chance of Poison, from potato farming");
        // Pufferfish has the lowest values in the table (1 hunger, 0.2 saturation).
        food("pufferfish", "Pufferfish", 1, 0.2f, "Hunger III, Poison IV, Nausea. Water breathing potion ingredient");
    }

    /**
     * Arguments are id, name, durability, mining speed, mining level, description and
     * enchantability. Enchantability comes last, after the description, which differs from the
     * numeric-first order of the other helpers. As an example, diamond is durability 1561, speed
     * 8.0, level 3 and enchantability 10.
     */
    private static void initTools() {
        tool("wooden", "Wooden", 59, 2.0f, 0, "Starter tier, any planks", 15);
        tool("stone", "Stone", 131, 4.0f, 1, "Cobblestone/blackstone/deepslate", 5);
        tool("iron", "Iron", 250, 6.0f, 2, "Iron ingots, most common tier", 14);
        // Golden shares diamond's speed of 8.0 but has mining level 0 and durability 32. Speed and
        // level must be read separately, since neither implies the other.
        tool("golden", "Golden", 32, 8.0f, 0, "Fastest mining but lowest durability", 22);
        tool("diamond", "Diamond", 1561, 8.0f, 3, "High durability, can mine obsidian", 10);
        // Netherite has the highest durability (2031), speed (9.0) and mining level (4) of the six
        // tiers.
        tool("netherite", "Netherite", 2031, 9.0f, 4, "Best tier, fire resistant, upgraded from diamond", 15);
    }

    /**
     * Arguments are id, name, location and loot. Both text fields are descriptive only and are not
     * linked to the BIOMES keys.
     */
    private static void initStructures() {
        structure("village", "Village", "Plains/Desert/Savanna/Taiga/Snow", "Trading, beds, farms, iron golems, raid trigger");
        structure("mineshaft", "Abandoned Mineshaft", "Underground", "Minecart chests, rails, cave spider spawners");
        structure("stronghold", "Stronghold", "Underground (Eye of Ender)", "End portal, libraries with enchanted books");
        structure("dungeon", "Dungeon", "Underground", "Mob spawner + chests, music discs, saddles");
        structure("desert_temple", "Desert Temple", "Desert", "TNT trap, 4 chests with loot");
        structure("jungle_temple", "Jungle Temple", "Jungle", "Puzzle with levers, 2 chests, dispenser trap");
        structure("witch_hut", "Witch Hut", "Swamp", "Witch spawns, black cat, crafting table+cauldron");
        structure("ocean_monument", "Ocean Monument", "Deep Ocean", "Elder guardians, sponge rooms, gold blocks");
        structure("woodland_mansion", "Woodland Mansion", "Dark Forest", "Vindicators, evokers, allays, diamond loot");
        structure("pillager_outpost", "Pillager Outpost", "Various", "Pillagers, allays in cages, crossbow loot");
        structure("ocean_ruin", "Ocean Ruins", "Ocean", "Drowned, buried treasure maps, enchanted fishing rod");
        structure("shipwreck", "Shipwreck", "Ocean/Beach", "3 types of loot chests, treasure maps");
        structure("buried_treasure", "Buried Treasure", "Beach (Map)", "Heart of the Sea for conduit, TNT, gold");
        structure("igloo", "Igloo", "Snowy Plains", "Basement with zombie villager + golden apple for curing");
        // A location of "Anywhere" or "Various" is plain text, like every other location value.
        structure("ruined_portal", "Ruined Portal", "Anywhere", "Partial nether portal, gold loot, crying obsidian");
        structure("nether_fortress", "Nether Fortress", "Nether", "Blazes, wither skeletons, nether wart");
        structure("bastion_remnant", "Bastion Remnant", "Nether", "Piglins, netherite, snout banner, gold blocks");
        structure("end_city", "End City", "Outer End", "Shulkers, elytra (ship), enchanted gear");
        // The Y value inside the location string is text, not a number that code can compare.
        structure("ancient_city", "Ancient City", "Deep Dark (Y=-52)", "Sculk, warden, enchanted golden apples, echo shards");
        structure("trail_ruins", "Trail Ruins", "Various", "Archaeology site, pottery sherds, colored terracotta");
    }

    /**
     * Arguments are id, name, Y range text, description and purpose. The only ids are "overworld",
     * "the_nether" and "the_end", so getDimension returns null for any other string.
     */
    private static void initDimensions() {
        dimension("overworld", "Overworld", "Y: -64 to 320", "Main dimension, all biomes, villages, strongholds", "Standard survival gameplay, farming, mining, building");
        dimension("the_nether", "The Nether", "Y: 0 to 127", "Fire, lava, fortresses, bastions, 8:1 travel ratio", "Blaze rods for brewing, wither skulls, fast travel via portals");
        dimension("the_end", "The End", "Y: 0 to 256", "Ender dragon boss, end cities, chorus plants", "Elytra, shulker boxes, dragon XP, end gateway teleportation");
    }

    /**
     * Tips are appended in order, so getTips() lists them exactly as written here. A repeated
     * string would appear twice, since a list keeps duplicates.
     */
    private static void initTips() {
        TIPS.add("Press F3 to see debug info like coordinates and biome");
        TIPS.add("Water buckets are essential - they prevent fall damage and put out fire");
        TIPS.add("Fortune III on a diamond pickaxe can yield up to 4 diamonds per ore");
        TIPS.add("Shields block 100% of melee damage and most projectiles");
        TIPS.add("Villagers struck by lightning become witches");
        TIPS.add("Placing a torch on a falling gravel stack breaks all above blocks instantly");
        TIPS.add("Endermen can't teleport on half slabs or in water");
        TIPS.add("Piglins trade gold ingots for many useful items including ender pearls");
        TIPS.add("Beds explode in the Nether and End - useful for ancient debris mining");
        TIPS.add("Cats scare away creepers and phantoms");
        TIPS.add("Iron golems protect villagers and can be built with iron blocks + pumpkin");
        TIPS.add("Smelt cactus for green dye, kelp for dried kelp blocks (fuel)");
        TIPS.add("Efficiency V + Haste II beacon = instant mine stone");
        TIPS.add("Riptide trident works only in water or rain");
        TIPS.add("Shift-click to quickly move items between inventory sections");
        TIPS.add("Golden carrots give the best saturation of any food");
        TIPS.add("Respawn anchors work as beds in the Nether");
        TIPS.add("Composters turn excess plant items into bone meal");
        TIPS.add("Frost Walker creates frosted ice - walk across oceans");
        TIPS.add("Smokers cook food 2x faster, blast furnaces smelt ores 2x faster");
        TIPS.add("Honey blocks slow movement and break falls without bounce");
        TIPS.add("Scaffolding is the best block for building at height");
        TIPS.add("Kelp can turn flowing water into source blocks");
        TIPS.add("Wandering traders sell rare items like packed ice and coral");
        TIPS.add("Stonecutter is more efficient for stone variants (1 block = 1 output)");
        TIPS.add("Totem of Undying saves you from death once when held");
        TIPS.add("Moss blocks + bone meal = easy way to get azalea trees");
        TIPS.add("Name a mob 'Dinnerbone' to flip it upside down");
        TIPS.add("Name a sheep 'jeb_' for rainbow wool (visual only)");
        TIPS.add("Ender chests share inventory across all ender chests per player");
        TIPS.add("Nether travel: 1 block in Nether = 8 blocks in Overworld");
        // The version and Y level are part of the tip text itself and are not checked against
        // ORES.
        TIPS.add("Y=-59 is the best level for diamond mining in 1.20+");
        TIPS.add("Soul speed boots are essential for crossing soul sand valleys");
        TIPS.add("Trident + Channeling = summon lightning during thunderstorms");
        TIPS.add("Shulker boxes keep items when broken - portable chests!");
        TIPS.add("Powered rails need redstone signal to boost minecarts");
        TIPS.add("Carved pumpkins prevent endermen from being provoked by looking at them");
        TIPS.add("Berry bushes slow and damage mobs - natural defense");
        TIPS.add("Foxes can hold items and will use swords/food they pick up");
        TIPS.add("Lodestones make compasses point to their location in any dimension");
        TIPS.add("End crystals can resummon the ender dragon");
        TIPS.add("Striders can walk on lava - ride them with warped fungus on a stick");
        TIPS.add("Zombies can break doors on Hard difficulty");
        TIPS.add("Creeper explosions are bigger when charged by lightning");
        TIPS.add("Campfires cook up to 4 food items simultaneously without fuel");
        TIPS.add("Minecart with hopper collects items while moving");
        TIPS.add("Observers detect block state changes - useful for farms");
        TIPS.add("Copper lightning rods prevent lightning from hitting flammable builds");
        TIPS.add("Bamboo is the fastest growing plant - great renewable fuel");
        TIPS.add("Allays can sort items and collect drops from farms");
    }

    /**
     * Each hint is a single sentence stored under an id. Nothing connects these ids to the keys of
     * any other category.
     */
    private static void initRecipeHints() {
        recipe("elytra_repair", "Elytra + Phantom Membrane on anvil to repair");
        recipe("netherite_upgrade", "Diamond gear + Netherite Ingot on Smithing Table with Netherite Upgrade Template");
        recipe("trident_repair", "Trident can only be repaired with another trident or mending");
        recipe("beacon_pyramid", "Full beacon: 164 mineral blocks in 4-layer pyramid");
        recipe("conduit_frame", "8 nautilus shells + heart of the sea, needs prismarine frame");
        recipe("golden_apple_craft", "Apple + 8 gold ingots = golden apple");
        recipe("firework_boost", "1 gunpowder = duration 1, 2 = duration 2, 3 = duration 3");
        recipe("tipped_arrows", "8 arrows around lingering potion = 8 tipped arrows");
        recipe("map_clone", "Map + empty map on crafting table = 2 copies");
        recipe("book_copy", "Written book + book and quill = copy of book");
        recipe("shield_banner", "Shield + banner = decorated shield");
        recipe("dye_armor", "Leather armor + any dye = colored armor");
        recipe("suspicious_stew_craft", "Red mushroom + brown mushroom + bowl + flower = suspicious stew");
        recipe("candle_craft", "String + honeycomb = candle, up to 4 per block");
        recipe("spyglass_craft", "Amethyst shard + 2 copper ingots = spyglass");
        recipe("brush_craft", "Feather + copper ingot + stick = brush for archaeology");
        recipe("recovery_compass", "Compass + 8 echo shards = recovery compass (points to death location)");
        recipe("calibrated_sculk", "Sculk sensor + 3 amethyst shards = calibrated sculk sensor");
    }

    // Helper methods
    private static void ore(String id, String name, int minY, int maxY, int freq, String tool, String desc) {
        // LinkedHashMap.put replaces the value on a repeated id but keeps the key's original
        // position. A second ore() call with the same id would silently overwrite the first row.
        // The freq and tool parameters become the frequency and requiredTool record fields.
        ORES.put(id, new OreInfo(name, minY, maxY, freq, tool, desc));
    }

    private static void biome(String id, String name, float temp, String precip, String desc, String resources) {
        // The id is used only as the map key; the record holds the other five values and not the
        // id.
        BIOMES.put(id, new BiomeData(name, temp, precip, desc, resources));
    }

    private static void mob(String id, String name, int hp, int dmg, String type, String spawn, String drops) {
        // The type parameter becomes the record's hostility field, and spawn becomes
        // spawnLocation.
        MOBS.put(id, new MobData(name, hp, dmg, type, spawn, drops));
    }

    private static void enchant(String id, String name, int maxLvl, String items, String effect, String desc) {
        // The items text becomes applicableTo in the record.
        ENCHANTS.put(id, new EnchantData(name, maxLvl, items, effect, desc));
    }

    private static void potion(String id, String name, String duration, String effect, String recipe) {
        // All four potion values are strings, so no numeric validation happens here.
        POTIONS.put(id, new PotionData(name, duration, effect, recipe));
    }

    private static void block(String id, String name, float hardness, float blast, String tool, String desc) {
        // Its float parameters let init calls mix integer and float literals without casts. The
        // blast parameter becomes blastResistance.
        BLOCKS.put(id, new BlockData(name, hardness, blast, tool, desc));
    }

    private static void food(String id, String name, int hunger, float saturation, String notes) {
        // Hunger stays an int and saturation a float in the record.
        FOODS.put(id, new FoodInfo(name, hunger, saturation, notes));
    }

    private static void tool(String id, String name, int durability, float speed, int level, String desc, int enchant) {
        // Arguments pass to ToolData in the same order, so the trailing enchant value becomes the
        // enchantability field.
        TOOLS.put(id, new ToolData(name, durability, speed, level, desc, enchant));
    }

    private static void structure(String id, String name, String location, String loot) {
        // The loot text is stored under the field name loot.
        STRUCTURES.put(id, new StructureData(name, location, loot));
    }

    private static void dimension(String id, String name, String yRange, String desc, String purpose) {
        // yRange is kept as text, for example "Y: 0 to 127".
        DIMENSIONS.put(id, new DimensionData(name, yRange, desc, purpose));
    }

    private static void recipe(String id, String hint) {
        // Wraps the lone hint string in a record so it matches the map-of-records pattern of the
        // other categories.
        RECIPE_HINTS.put(id, new RecipeHint(hint));
    }

    // Accessors
    public static OreInfo getOre(String id) { return ORES.get(id); }
    /**
     * Each single-record getter returns Map.get's result, which is null for an unknown id, so
     * callers must check for it. Each getXs() view is read-only, so put or remove throws
     * UnsupportedOperationException. The view still reflects the backing map, but nothing changes
     * that map after initialization.
     */
    public static Map<String, OreInfo> getOres() { return Collections.unmodifiableMap(ORES); }
    public static BiomeData getBiome(String id) { return BIOMES.get(id); }
    public static Map<String, BiomeData> getBiomes() { return Collections.unmodifiableMap(BIOMES); }
    public static MobData getMob(String id) { return MOBS.get(id); }
    public static Map<String, MobData> getMobs() { return Collections.unmodifiableMap(MOBS); }
    public static EnchantData getEnchant(String id) { return ENCHANTS.get(id); }
    public static Map<String, EnchantData> getEnchants() { return Collections.unmodifiableMap(ENCHANTS); }
    public static PotionData getPotion(String id) { return POTIONS.get(id); }
    public static Map<String, PotionData> getPotions() { return Collections.unmodifiableMap(POTIONS); }
    public static BlockData getBlock(String id) { return BLOCKS.get(id); }
    public static Map<String, BlockData> getBlocks() { return Collections.unmodifiableMap(BLOCKS); }
    public static FoodInfo getFood(String id) { return FOODS.get(id); }
    public static Map<String, FoodInfo> getFoods() { return Collections.unmodifiableMap(FOODS); }
    public static ToolData getTool(String id) { return TOOLS.get(id); }
    public static Map<String, ToolData> getTools() { return Collections.unmodifiableMap(TOOLS); }
    public static StructureData getStructure(String id) { return STRUCTURES.get(id); }
    public static Map<String, StructureData> getStructures() { return Collections.unmodifiableMap(STRUCTURES); }
    public static DimensionData getDimension(String id) { return DIMENSIONS.get(id); }
    public static Map<String, DimensionData> getDimensions() { return Collections.unmodifiableMap(DIMENSIONS); }
    /**
     * The list view keeps the initTips order and rejects add or remove with
     * UnsupportedOperationException.
     */
    public static List<String> getTips() { return Collections.unmodifiableList(TIPS); }
    /**
     * nextInt(size) returns 0 to size-1, which is 0 to 49 for the 50 tips, so the index is always
     * in range. If TIPS were empty, nextInt(0) would throw IllegalArgumentException. A new Random
     * is created on every call rather than shared.
     */
    public static String getRandomTip() { return TIPS.get(new Random().nextInt(TIPS.size())); }
    /**
     * There is no per-id getter for recipe hints, so callers look up entries in this view
     * themselves.
     */
    public static Map<String, RecipeHint> getRecipeHints() { return Collections.unmodifiableMap(RECIPE_HINTS); }

    // Record types
    public record OreInfo(String name, int minY, int maxY, int frequency, String requiredTool, String description) {}
    /**
     * As records, these types get accessor methods, equals, hashCode and toString generated from
     * their components, so two entries with equal fields compare equal. Temperature is a float and
     * precipitation a string.
     */
    public record BiomeData(String name, float temperature, String precipitation, String description, String resources) {}
    /**
     * health and damage are ints; hostility holds one of the four category strings used in
     * initMobs.
     */
    public record MobData(String name, int health, int damage, String hostility, String spawnLocation, String drops) {}
    /**
     * maxLevel is the only numeric component; applicableTo, effect and description are text.
     */
    public record EnchantData(String name, int maxLevel, String applicableTo, String effect, String description) {}
    /**
     * All four components are strings, including duration.
     */
    public record PotionData(String name, String duration, String effect, String recipe) {}
    /**
     * hardness and blastResistance are floats; a hardness of -1 appears only in rows whose
     * requiredTool is "Unbreakable".
     */
    public record BlockData(String name, float hardness, float blastResistance, String requiredTool, String description) {}
    /**
     * hunger is an int and saturation a float, matching the food() helper.
     */
    public record FoodInfo(String name, int hunger, float saturation, String notes) {}
    /**
     * Component order matches tool(): enchantability is last, after description.
     */
    public record ToolData(String name, int durability, float miningSpeed, int miningLevel, String description, int enchantability) {}
    /**
     * location and loot are free text.
     */
    public record StructureData(String name, String location, String loot) {}
    /**
     * yRange is display text, not a pair of numbers.
     */
    public record DimensionData(String name, String yRange, String description, String purpose) {}
    /**
     * Holds only the hint text; its key lives in RECIPE_HINTS.
     */
    public record RecipeHint(String hint) {}
}
