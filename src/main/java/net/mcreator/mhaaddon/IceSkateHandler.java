package net.mcreator.mhaaddon;

import com.kujira.mhc.Math.SkillMath;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * While a player holds skating mode, push them along their look direction at a
 * fixed speed and freeze the cells below them into temporary ice. The ice turns
 * back into whatever block was there a few seconds after it was last refreshed,
 * so the terrain never gets permanently changed.
 */
@Mod.EventBusSubscriber(modid = "mhaaddon")
public class IceSkateHandler {

    /**
     * Velocity is the unit look vector times this, so looking level along X gives (0.95, 0, 0)
     * blocks per tick.
     */
    private static final double SKATE_SPEED = 0.95D;
    private static final int ICE_LIFETIME = 120; // ticks until the ice reverts, counted from the last refresh

    private static final class IceEntry {
        Level world;
        BlockPos pos;
        BlockState original;
        long expire;
    }

    /**
     * Keyed by the world and the packed position, so each dimension keeps its own entries.
     */
    private static final Map<Map.Entry<Level, Long>, IceEntry> ICE = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Reverting runs once per server tick, in the END phase, and is skipped when nothing is
        // pending.
        if (event.phase != TickEvent.Phase.END || ICE.isEmpty())
            return;
        Iterator<IceEntry> it = ICE.values().iterator();
        while (it.hasNext()) {
            IceEntry entry = it.next();
            // Only reverts if the cell is still ice, so a block placed there meanwhile is kept;
            // the entry is dropped either way.
            if (entry.world.m_46467_() >= entry.expire) {
                if (entry.world.m_8055_(entry.pos).m_60713_(Blocks.f_50126_))
                    entry.world.m_46597_(entry.pos, entry.original);
                it.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;
        Player player = event.player;
        // Motion and ice are applied on the server side only.
        if (player.m_9236_().m_5776_())
            return;
        if (!player.getPersistentData().m_128471_("mhaaddon_skating"))
            return;
        // Losing the skill clears the flag, so skating does not resume if the skill comes back.
        if (!SkillMath.getSkill(player).equals("todoroki")) {
            player.getPersistentData().m_128379_("mhaaddon_skating", false);
            return;
        }

        Level world = player.m_9236_();
        Vec3 look = player.m_20154_();
        SkillMath.setDeltaMovement(player, look.f_82479_ * SKATE_SPEED, look.f_82480_ * SKATE_SPEED, look.f_82481_ * SKATE_SPEED, "");

        // freeze a 3x3 patch under the player, one block lower when looking
        // steeply down
        BlockPos center = player.m_20183_().m_7495_();
        // A look Y below -0.2 means looking roughly more than 11.5 degrees down.
        if (look.f_82480_ < -0.2D)
            center = center.m_7495_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++)
                placeIce(world, center.m_7918_(dx, 0, dz));
        }
    }

    private static void placeIce(Level world, BlockPos pos) {
        Map.Entry<Level, Long> key = Map.entry(world, pos.m_121878_());
        IceEntry existing = ICE.get(key);
        if (existing != null) {
            existing.expire = world.m_46467_() + ICE_LIFETIME;
            return;
        }
        BlockState current = world.m_8055_(pos);
        // Cells that are already ice, or the second listed block, get no entry, so this class
        // never reverts them.
        if (current.m_60713_(Blocks.f_50126_) || current.m_60713_(Blocks.f_50752_))
            return;
        IceEntry entry = new IceEntry();
        entry.world = world;
        entry.pos = pos.m_7949_();
        // The state before freezing is kept so the revert puts back exactly that state.
        entry.original = current;
        entry.expire = world.m_46467_() + ICE_LIFETIME;
        ICE.put(key, entry);
        world.m_46597_(pos, Blocks.f_50126_.m_49966_());
    }
}
