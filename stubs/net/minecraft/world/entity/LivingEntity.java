// Stand-in for Minecraft's LivingEntity: health, effects, attributes, using an item, and fall
// damage (distance past 3) unless Forge's LivingFallEvent is cancelled.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class LivingEntity extends Entity {
	public float health = 20;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private InteractionHand usedHand;
	private int useItemRemaining;

	public LivingEntity(Level level) {
		super(level);
	}

	/**
	 * Damage comes straight off health here, with no damage source, armor, invulnerability window
	 * or death, unlike Minecraft's LivingEntity.
	 */
	public void hurt(float amount) { health -= amount; }
	public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); return true; }
	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
	public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
	public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
	public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }
	public void m_21008_(InteractionHand hand, ItemStack stack) {}

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		usedHand = hand;
		useItemRemaining = stack.m_41720_().m_8105_(stack);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		effects.values().removeIf(effect -> !effect.tick());
		if (usedHand != null && --useItemRemaining <= 0) {
			ItemStack stack = m_21120_(usedHand);
			m_21008_(usedHand, stack.m_41720_().m_5922_(stack, level, this));
			usedHand = null;
		}
	}

	@Override
	public boolean m_142535_(float distance, float multiplier) {
		if (MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier)))
			return false;
		hurt(Math.max(0, distance - 3) * multiplier);
		return true;
	}
}
