// Stand-in for Minecraft's Player: inventory, hands, dropping items and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	public final List<Component> messages = new ArrayList<>();

	public Player(Level level) {
		super(level);
	}

	public Inventory m_150109_() { return inventory; }
	public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		// The main hand is always slot 0 here, not the selected hotbar slot as in Minecraft.
		return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_[0] : inventory.offhand;
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.f_35974_[0] = stack;
		else
			inventory.offhand = stack;
	}

	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		ItemEntity item = new ItemEntity(level, x, y + 1.3, z, stack);
		level.m_7967_(item);
		return item;
	}
}
