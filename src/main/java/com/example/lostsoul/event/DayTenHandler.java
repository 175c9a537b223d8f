/*
 * Once the overworld's time value reaches DAY_TEN_START, a single saved flag flips and hostile
 * creatures stop pursuing players and take no damage. onServerTick calls checkAndTrigger at the
 * end of each server tick. The pass that sets the flag also clears targets of hostile mobs already
 * in the overworld and messages players. From then on, onEntityJoin, onLivingTick and onLivingHurt
 * each read that same flag and apply the rule to new, existing and injured hostiles.
 */
package com.example.lostsoul.event;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DayTenHandler {

    // 第10天开始的游戏刻（9 * 24000）
    private static final long DAY_TEN_START = 216000L;

    // The flag is the overworld's, where onServerTick sets it; every dimension reads that one.
    private static DayTenData getData(ServerLevel level) {
        // Loads the record saved as "lostsoul_dayten" through DayTenData::load, or builds a fresh
        // untriggered one through DayTenData::new.
        return level.m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(
                DayTenData::load,
                DayTenData::new,
                "lostsoul_dayten"
        );
    }

    private static void checkAndTrigger(ServerLevel level) {
        DayTenData data = getData(level);
        // The flag is saved data, so after a world reload the trigger does not run a second time.
        if (data.isTriggered()) return; // 已经触发过了

        long dayTime = level.m_46468_();
        if (dayTime >= DAY_TEN_START) {
            // The flag is set before the sweep, so every listener below starts acting from this
            // same tick.
            data.setTriggered(true);
            // Only the level passed in, the overworld, is swept here; mobs in other dimensions
            // lose player targets through onLivingTick instead.
            applyToAllHostileMobs(level);      // 给所有已存在的敌对生物
            sendMessageToAllPlayers(level);
        }
    }

    private static void applyToAllHostileMobs(ServerLevel level) {
        // 获取维度内所有实体
        // 然后判断每个实体是否是敌对生物
        for (Entity entity : level.m_142646_().m_142273_()) {
            // Both checks are needed: only a Mob has the target call, and only an Enemy counts as
            // hostile.
            if (entity instanceof Mob mob && entity instanceof Enemy) {
                mob.m_6710_(null); // 去除攻击目标
            }
        }
    }

    private static void sendMessageToAllPlayers(ServerLevel level) {
        Component msg = Component.m_237115_("event.lostsoul.dayten.message");
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            player.m_213846_(msg);
        }
    }

    // ================ 事件监听：定时检查 ================
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        ServerLevel overworld = event.getServer().m_129880_(Level.f_46428_);
        if (overworld != null) {
            checkAndTrigger(overworld);
        }
    }

    // ================ 事件监听：新敌对生物生成 ================
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) return;
        if (event.getLevel() instanceof ServerLevel level) {
            DayTenData data = getData(level);
            if (!data.isTriggered()) return;

            if (event.getEntity() instanceof Mob mob && mob instanceof Enemy) {
                mob.m_6710_(null);
            }
        }
    }

    // ================ 事件监听：敌对生物受伤时取消伤害 ================
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_() instanceof ServerLevel level) {
            DayTenData data = getData(level);
            if (!data.isTriggered()) return;

            // Unlike the other listeners, this checks only Enemy and not Mob, so damage to any
            // hostile living entity is cancelled.
            if (entity instanceof Enemy) {
                // 取消该事件，使敌对生物不受伤害
                event.setCanceled(true);
                // Smoke appears on every cancelled hit, giving visible feedback that the attack
                // had no effect.
                spawnWhiteSmoke(level, entity);
            }
        }
    }

    // ================ 事件监听：敌对生物尝试攻击时取消 ================
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_() instanceof ServerLevel level) {
            DayTenData data = getData(level);
            if (!data.isTriggered()) return;

            if (entity instanceof Mob mob && entity instanceof Enemy) {
                // 如果目标是玩家，则清除目标
                LivingEntity target = mob.m_5448_();
                // Only player targets are dropped; a hostile fighting another mob keeps its
                // target.
                if (target instanceof Player) {
                    mob.m_6710_(null);
                }
            }
        }
    }

    // ================ 生成白烟效果 ================
    private static void spawnWhiteSmoke(ServerLevel level, LivingEntity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_() + entity.m_20192_(); // 在眼睛高度
        double z = entity.m_20189_();
        // Twenty particles scatter around eye height; a draw of 0.75 gives offsetX (0.75 − 0.5) ×
        // 0.8 = 0.2.
        for (int i = 0; i < 20; i++) {
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.8;
            double offsetY = level.f_46441_.m_188500_() * 0.5;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.8;
            level.m_8767_(ParticleTypes.f_123796_,
                    x + offsetX, y + offsetY, z + offsetZ,
                    1, 0, 0, 0, 0.05);
        }
    }
}
