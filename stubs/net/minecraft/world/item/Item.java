// Stand-in for Minecraft's Item: food is eaten (the stack shrinks) when its use finishes.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item {
	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Always NONE here, even for food, for which Minecraft gives EAT.
	 */
	public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
	/**
	 * Always zero here, even for food, which Minecraft uses for 32 ticks, or 16 when fast.
	 */
	public int m_8105_(ItemStack stack) { return 0; }

	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		return new InteractionResultHolder<>(false, player.m_21120_(hand));
	}

	public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
		if (properties.food != null)
			stack.m_41774_(1);
		return stack;
	}

	public static class Properties {
		private FoodProperties food;

		public Properties m_41487_(int maxStackSize) { return this; }
		public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
	}
}
