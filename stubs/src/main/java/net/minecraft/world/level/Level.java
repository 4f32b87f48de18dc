// Stand-in for the game's Level; not the game's code. Plain world state set by the example or a test:
// blocks, light and redstone power by position (air and 0 elsewhere), one biome, entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {

    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>("minecraft:the_nether");
    public static final int MIN_Y = -64;

    public ResourceKey<Level> dimension = OVERWORLD;
    public long dayTime;
    public boolean raining, thundering;
    public Holder<Biome> biome = new Holder<>(new ResourceKey<>("minecraft:plains"), new Biome(0.8f, true));
    public BlockPos spawnPos = new BlockPos(0, 64, 0);
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> blockLight = new HashMap<>();
    public final Map<BlockPos, Integer> skyLight = new HashMap<>();
    public final Map<BlockPos, Integer> power = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46468_() { return dayTime; }
    public boolean m_46471_() { return raining; }
    public boolean m_46470_() { return thundering; }
    /**
     * One biome for every position here, unlike the game.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public BlockPos m_220360_() { return spawnPos; }
    public int m_277086_(BlockPos pos) { return power.getOrDefault(pos, 0); }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        return (layer == LightLayer.BLOCK ? blockLight : skyLight).getOrDefault(pos, 0);
    }

    /**
     * Raw maximum here, while the game first lowers sky light by the sky's darkening.
     */
    public int m_46803_(BlockPos pos) {
        return Math.max(m_45517_(LightLayer.BLOCK, pos), m_45517_(LightLayer.SKY, pos));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /** The entities whose box meets the area, less the one excluded. */
    public List<Entity> m_45933_(Entity except, AABB area) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(area)).toList();
    }

    /** One above the highest block of the column, or the world's bottom. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = MIN_Y;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            // Any non-air block counts here, whatever the type, while the game's motion-blocking
            // map skips blocks that neither block motion nor hold fluid.
            if (p.m_123341_() == x && p.m_123343_() == z && !e.getValue().m_60795_()) top = Math.max(top, p.m_123342_() + 1);
        }
        return top;
    }
}
