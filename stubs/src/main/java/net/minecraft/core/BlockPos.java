// Stand-in for the game's BlockPos; not the game's code.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7495_() { return new BlockPos(x, y - 1, z); }

    /** Squared distance between the two positions. */
    public double m_123331_(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
