/*
 * Defines a single edible item that plays the eating animation while used. When eating finishes
 * and the level passes the check in the finish hook, a player eater is switched to the "deku"
 * skill, raised to at least level 1, synced and shown a message. The superclass finish handling
 * runs afterwards in every case.
 */
package net.mcreator.mhaaddon.item;

import com.kujira.mhc.variable.CapabilityRegistry;
import com.kujira.mhc.variable.entity.IEntityData;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class OfaHairItem extends Item {

    public OfaHairItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41489_(new FoodProperties.Builder()
                    .m_38760_(1)
                    .m_38758_(0.1F)
                    .m_38765_()
                    .m_38767_()));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        if (!world.m_5776_() && entity instanceof Player player) {
            IEntityData prop = CapabilityRegistry.get(player);
            prop.setSkill("deku");

            // The level only ever goes up: a player at 3 keeps 3, while one at 0 becomes 1.
            if (prop.getLevel() < 1) {
                prop.setLevel(1);
            }

            // Runs after both edits so the sync carries the new skill and the new level together.
            CapabilityRegistry.EventHandler.syncPlayerCap(player);
            player.m_5661_(Component.m_237113_("One For All has been passed on to you..."), true);
        }
        // Whatever the branch above did, the stack that comes back is the one the superclass
        // produces.
        return super.m_5922_(stack, world, entity);
    }
}
