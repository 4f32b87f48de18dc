// Stand-in for the game's BlockState; not the game's code. Reads its block's properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.MapColor;

public class BlockState {

    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.hardness; }
    public boolean m_60834_() { return block.requiresTool; }
    public int getLightEmission(BlockGetter level, BlockPos pos) { return block.lightEmission; }
    /**
     * Only this air block counts here, while the game also counts cave air and void air.
     */
    public boolean m_60795_() { return block == Blocks.AIR; }
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return block.solid; }
    public MapColor m_284242_(BlockGetter level, BlockPos pos) { return block.mapColor; }
}
