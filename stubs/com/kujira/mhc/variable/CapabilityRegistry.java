// Stand-in for mhc's capability registry: each entity's IEntityData, and the sync of a server
// player's data to the integrated client's copy of that player.
package com.kujira.mhc.variable;

import com.kujira.mhc.variable.entity.IEntityData;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CapabilityRegistry {
	private static final Map<Entity, IEntityData> DATA = new WeakHashMap<>();

	public static IEntityData get(Entity entity) { return DATA.computeIfAbsent(entity, e -> new EntityData()); }
	public static IEntityData playerget(Entity entity) { return get(entity); }

	public static class EventHandler {
		public static void syncPlayerCap(Player player) {
			Entity copy = Minecraft.m_91087_().f_91073_.m_6815_(player.m_19879_());
			if (copy == null)
				return;
			IEntityData from = get(player), to = get(copy);
			to.setSkill(from.getSkill());
			to.setLevel(from.getLevel());
			to.setMainScroll(from.getMainScroll());
		}
	}

	private static class EntityData implements IEntityData {
		private String skill = "";
		private int level, mainScroll;

		public String getSkill() { return skill; }
		public void setSkill(String skill) { this.skill = skill; }
		public int getLevel() { return level; }
		public void setLevel(int level) { this.level = level; }
		public int getMainScroll() { return mainScroll; }
		public void setMainScroll(int mainScroll) { this.mainScroll = mainScroll; }
	}
}
