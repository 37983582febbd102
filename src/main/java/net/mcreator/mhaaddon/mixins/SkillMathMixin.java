package net.mcreator.mhaaddon.mixins;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.kujira.mhc.Math.SkillMath")
public class SkillMathMixin {

    /** Adds the quirkless skill id to the list returned by OtherList. */
    @Inject(method = "OtherList", at = @At("RETURN"), remap = false)
    private static void mhaaddon$addQuirkless(CallbackInfoReturnable<List<String>> cir) {
        // The returned list is changed in place, so it must be mutable.
        List<String> list = cir.getReturnValue();
        // Checked first so repeated calls on the same list don't add duplicates.
        if (!list.contains("quirkless")) {
            list.add("quirkless");
        }
    }

    /** Adds the transfer skill (allmight_9) to the list returned by PressSkill. */
    @Inject(method = "PressSkill", at = @At("RETURN"), remap = false)
    private static void mhaaddon$addTransferPress(CallbackInfoReturnable<List<String>> cir) {
        List<String> list = cir.getReturnValue();
        if (!list.contains("allmight_9")) {
            list.add("allmight_9");
        }
    }
}
