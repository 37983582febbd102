// Stand-in for mhc's engine layer: renders the engine part and its muffler textures.
package com.kujira.mhc.PlayerModel.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Engine_Layer {
	public void m_6494_(PoseStack pose, MultiBufferSource buffer, int packedLight, Entity entity, float limbSwing,
			float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		buffer.m_6299_(RenderType.m_110458_(new ResourceLocation("mhc", "textures/entity/parts_engine.png")));
		buffer.m_6299_(RenderType.m_110458_(new ResourceLocation("mhc", "textures/entity/parts_muffler.png")));
	}
}
