// Stand-in for the game's ServerPlayer; not the game's code.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public BlockPos respawnPosition;
    public ResourceKey<Level> respawnDimension = Level.OVERWORLD;

    public ServerPlayer(String name) { super(name); }

    public BlockPos m_8961_() { return respawnPosition; }

    public ResourceKey<Level> m_8963_() { return respawnDimension; }
}
