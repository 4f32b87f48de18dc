// Stand-in for the game's Enemy marker; not the game's code. Every hostile mob carries it.
package net.minecraft.world.entity.monster;

public interface Enemy {}
