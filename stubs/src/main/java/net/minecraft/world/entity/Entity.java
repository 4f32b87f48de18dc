// Stand-in for the game's Entity; not the game's code. Plain state set by the example or a test.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {

    private final EntityType type;
    public UUID uuid = UUID.randomUUID();
    public Component customName;
    public double x, y, z;
    public float yRot, xRot;
    public float width = 0.6f, height = 1.8f, eyeHeight = 1.62f;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean onGround = true, sprinting, shiftKeyDown, swimming, underWater;
    public int airSupply = 300;
    public int f_19797_; // tickCount: the game adds one each tick

    public Entity(EntityType type) { this.type = type; }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * A fixed field here, while in the game the eye height follows the pose and is lower when
     * crouching or swimming.
     */
    public float m_20192_() { return eyeHeight; }
    public UUID m_20148_() { return uuid; }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /**
     * Plain name here, while the game's display name also adds team formatting and a hover event.
     */
    public Component m_5446_() { return customName != null ? customName : type.m_20676_(); }
    public EntityType m_6095_() { return type; }
    public boolean m_20096_() { return onGround; }
    public Vec3 m_20184_() { return deltaMovement; }
    public boolean m_20142_() { return sprinting; }
    public boolean m_6144_() { return shiftKeyDown; }
    public boolean m_6069_() { return swimming; }
    public boolean m_5842_() { return underWater; }
    public int m_20146_() { return airSupply; }
    public int m_6062_() { return 300; }
}
