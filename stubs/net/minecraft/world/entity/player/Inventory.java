// Stand-in for Minecraft's Inventory: 36 slots, the first one held in the main hand, and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] f_35974_ = new ItemStack[36];
	public ItemStack offhand = ItemStack.f_41583_;

	public Inventory() {
		Arrays.fill(f_35974_, ItemStack.f_41583_);
	}

	/** Puts the stack in the first empty slot; false when there is none. */
	public boolean m_36054_(ItemStack stack) {
		for (int i = 0; i < f_35974_.length; i++) {
			if (f_35974_[i].m_41619_()) {
				f_35974_[i] = stack;
				return true;
			}
		}
		return false;
	}
}
