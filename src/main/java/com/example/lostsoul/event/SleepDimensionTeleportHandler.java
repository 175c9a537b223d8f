/*
 * Gives each server-side right-click on a bed a random chance to cancel the click and move the
 * player to the ruin_world dimension. onRightClickBed filters for beds and rolls the chance.
 * teleportToRuinDimension resolves the dimension key, places the player at a fixed point, and
 * shows a message, or logs an error if that level is absent.
 */
package com.example.lostsoul.event;

import com.example.lostsoul.LostSoul;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul")
public class SleepDimensionTeleportHandler {

    private static final Random RANDOM = new Random();
    /**
     * Compared against nextDouble(), which is uniform on [0, 1): a roll of 0.29 teleports, while
     * 0.30 or above lets the bed work normally.
     */
    private static final double TELEPORT_CHANCE = 0.3; // 30%概率

    // 使用事件 PlayerInteractEvent.RightClickBlock
    @SubscribeEvent
    public static void onRightClickBed(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return; // 只在服务器端执行

        BlockState state = player.m_9236_().m_8055_(event.getPos());
        if (!(state.m_60734_() instanceof BedBlock)) return; // 不是床，跳过

        if (RANDOM.nextDouble() < TELEPORT_CHANCE) {
            // 取消这次交互并触发传送
            event.setCanceled(true);
            // The cast depends on the early return above for client-side levels.
            teleportToRuinDimension((ServerPlayer) player);
        }
    }

    private static void teleportToRuinDimension(ServerPlayer player) {
        // 获取 ruin_world 维度的键
        ResourceKey<Level> dimensionKey = ResourceKey.m_135785_(
                Registries.f_256858_,
                new ResourceLocation("lostsoul", "ruin_world")
        );
        ServerLevel targetLevel = player.m_20194_().m_129880_(dimensionKey);
        if (targetLevel != null) {
            // Every arrival uses the same point (8, 2, 8); the player's current rotation is
            // carried over.
            BlockPos spawnPos = new BlockPos(8, 2, 8);
            player.m_8999_(targetLevel, spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_(),
                    player.m_146908_(), player.m_146909_());
            // 给予提示
            player.m_5661_(Component.m_237113_("§e你被传送到了废墟维度..."), true);
        } else {
            // 如果维度不存在（未注册），记录日志
            LostSoul.LOGGER.error("无法找到维度 ruins_world，请检查维度注册");
        }
    }
}
