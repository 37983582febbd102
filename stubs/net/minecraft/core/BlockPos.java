// Stand-in for Minecraft's BlockPos: a block's integer position.
package net.minecraft.core;

/**
 * No equals: unlike Minecraft, equal positions compare unequal.
 */
public class BlockPos {
	private final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
	public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos m_7949_() { return this; }

	public long m_121878_() {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
	}
}
