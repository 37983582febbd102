// Stand-in for Minecraft's Level: blocks in a map, game time, entities and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
	private final Map<Long, BlockState> blocks = new HashMap<>();
	private final boolean clientSide;
	public long gameTime;
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean m_5776_() { return clientSide; }
	public long m_46467_() { return gameTime; }

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_());
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		blocks.put(pos.m_121878_(), state);
		return true;
	}

	public boolean m_7967_(Entity entity) { return entities.add(entity); }

	public Entity m_6815_(int id) {
		return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
	}

	/** True when no block other than air stands in the box. */
	public boolean m_45756_(Entity entity, AABB box) {
		// Any non-air block fills its whole cell here, and entities are not checked, whereas
		// Minecraft tests blocks by their collision shapes.
		for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++)
			for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++)
				for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++)
					if (!m_8055_(new BlockPos(x, y, z)).m_60713_(Blocks.f_50016_))
						return false;
		return true;
	}

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		return entities.stream().filter(e -> e != except && e.m_20191_().m_82381_(box) && filter.test(e)).toList();
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}
}
