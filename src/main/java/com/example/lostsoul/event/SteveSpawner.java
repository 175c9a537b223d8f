package com.example.lostsoul.event;

import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.SteveEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SteveSpawner {
    /**
     * Shared by all players, so with two players online it advances twice per server tick and
     * reaches 4000 after about 2000 ticks.
     */
    private static int globalCooldown = 0;  // 全局冷却（所有玩家tick次数计数）
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;
        globalCooldown++;
        if (globalCooldown < 4000) return;  // 未达到触发阈值
        globalCooldown = 0;  // 重置计数

        // 以触发本次tick的玩家为目标
        Player player = event.player;
        Level level = player.m_9236_();

        // 检查该玩家附近是否已有Steve，没有则尝试生成
        boolean exists = !level.m_45976_(SteveEntity.class, player.m_20191_().m_82400_(32)).isEmpty();
        if (!exists && !player.m_7500_() && !player.m_5833_()) {
            // 在玩家周围随机位置生成
            double angle = random.nextDouble() * Math.PI * 2;
            // nextDouble() is in [0, 1), so dist falls in [8, 16) and angle covers a full circle.
            double dist = 8 + random.nextDouble() * 8;
            double x = player.m_20185_() + Math.cos(angle) * dist;
            double z = player.m_20189_() + Math.sin(angle) * dist;
            // The (int) casts truncate toward zero, so x = -3.7 becomes column -3, not -4.
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, (int) x, (int) z);
            BlockPos spawnPos = new BlockPos((int)x, y, (int)z);
            SteveEntity steve = new SteveEntity(ModEntities.STEVE.get(), level);
            steve.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
            level.m_7967_(steve);
        }
    }
}
