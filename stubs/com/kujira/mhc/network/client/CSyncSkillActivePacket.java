// Stand-in for mhc's active-state sync: sets the state on the client's entity of that id.
package com.kujira.mhc.network.client;

import com.kujira.mhc.Math.SkillMath;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class CSyncSkillActivePacket {
	private final int id;
	private final String name;
	private final boolean active;

	public CSyncSkillActivePacket(int id, String name, boolean active) {
		this.id = id;
		this.name = name;
		this.active = active;
	}

	public CSyncSkillActivePacket(FriendlyByteBuf buf) {
		this(buf.readInt(), buf.m_130277_(), buf.readBoolean());
	}

	public void encode(FriendlyByteBuf buf) {
		buf.writeInt(id);
		buf.m_130070_(name);
		buf.writeBoolean(active);
	}

	public static void handle(CSyncSkillActivePacket msg, Supplier<NetworkEvent.Context> ctx) {
		if (Minecraft.m_91087_().f_91073_.m_6815_(msg.id) instanceof LivingEntity entity)
			SkillMath.setSkillActive(entity, msg.name, msg.active);
		ctx.get().setPacketHandled(true);
	}
}
