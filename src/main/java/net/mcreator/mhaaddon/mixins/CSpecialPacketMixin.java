/*
 * Intercepts the server handler for the special packet. When the sending player's skill is "iida",
 * it flips that player's Engine active flag, sends the new state back to that same player and
 * cancels the stock handler. For any other skill, or when there is no sender, the stock handler
 * runs unchanged.
 */
package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.network.ModMessages;
import com.kujira.mhc.network.client.CSyncSkillActivePacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// For the "iida" skill, the special packet toggles Engine and syncs it to the client
// instead of running the stock handler.
@Mixin(targets = "com.kujira.mhc.network.client.CSpecialPacket")
public class CSpecialPacketMixin {

    /**
     * With require = 0, loading goes on even if this lambda is not found, and in that case the
     * toggle never applies.
     */
    @Inject(method = "lambda$handle$0", at = @At("HEAD"), remap = false, cancellable = true, require = 0)
    private static void mhaaddon$iidaEngineToggle(NetworkEvent.Context context, CallbackInfo ci) {
        ServerPlayer sender = context.getSender();
        if (sender == null) return;
        if (!SkillMath.getSkill(sender).equals("iida")) return;

        boolean newState = !SkillMath.isSkillActive(sender, "Engine");
        SkillMath.setSkillActive(sender, "Engine", newState);
        ModMessages.sendToPlayer(new CSyncSkillActivePacket(sender.m_19879_(), "Engine", newState), sender);
        ci.cancel();
    }
}
