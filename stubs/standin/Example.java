// The README's example: loads the mod in the stand-in host, makes a world with a "todoroki" player,
// holds the Special key for 20 ticks, and prints what happened.
package standin;

import com.kujira.mhc.keybind.KeybindsInit;
import com.kujira.mhc.variable.CapabilityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public class Example {
	public static void main(String[] args) {
		Host host = Host.get();
		System.out.println("mods loaded: " + host.modBuses.keySet() + ", weaving errors: " + MixinHook.ERRORS.size());
		ServerPlayer player = host.newWorld();
		CapabilityRegistry.get(player).setSkill("todoroki");
		CapabilityRegistry.EventHandler.syncPlayerCap(player);
		KeybindsInit.Special.m_7249_(true);
		for (int i = 0; i < 20; i++)
			host.tick();
		KeybindsInit.Special.m_7249_(false);
		host.tick();
		int ice = 0;
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++)
				if (host.server.m_8055_(new BlockPos(x, 0, z)).m_60713_(Blocks.f_50126_))
					ice++;
		System.out.printf("skated to x %.2f, %d blocks of ice behind, still skating: %b%n", player.m_20185_(), ice,
				player.getPersistentData().m_128471_("mhaaddon_skating"));
	}
}
