// Stand-in for mhc's glow layer: each part glows with its own glowmask texture.
package com.kujira.mhc.PlayerModel.layer.Glow;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AllAutoGlowingGeoLayer {
	public RenderType getRenderType(GeoAnimatable animatable) {
		String part = animatable.getClass().getSimpleName().toLowerCase();
		return RenderType.m_110488_(new ResourceLocation("mhc", "textures/entity/" + part + "_glowmask.png"));
	}
}
