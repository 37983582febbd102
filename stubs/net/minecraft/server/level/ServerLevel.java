// Stand-in for Minecraft's ServerLevel: records every particle send as {type, x, y, z, count}, and
// mhc's terrain breaks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<Object[]> particles = new ArrayList<>();
	public final List<double[]> breaks = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	public List<ServerPlayer> m_6907_() {
		return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
	}

	/**
	 * Returns count; Minecraft returns how many players got the packet.
	 */
	public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Object[] {type, x, y, z, count});
		return count;
	}

	/**
	 * Ignores viewer and force.
	 */
	public boolean m_8624_(ServerPlayer viewer, ParticleOptions type, boolean force, double x, double y, double z, int count,
			double dx, double dy, double dz, double speed) {
		return m_8767_(type, x, y, z, count, dx, dy, dz, speed) > 0;
	}
}
