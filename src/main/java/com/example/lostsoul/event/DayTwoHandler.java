/*
 * Hands every online player one PICTURE_DETER item the first time the overworld's time value
 * reaches a full day, then records that in saved data so it never repeats. onServerTick runs
 * checkAndGive at the end of each tick, and checkAndGive reads and sets the flag before
 * giveItemToAllPlayers loops over the players.
 */
package com.example.lostsoul.event;

import com.example.lostsoul.item.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DayTwoHandler {

    // Minecraft每天相当于24000个游戏刻（二十分钟）
    private static final long DAY_TICKS = 24000L;
    /**
     * The first day covers ticks 0 to 23999, so 24000 is the first tick of day two.
     */
    private static final long DAY_TWO_START = DAY_TICKS; // 第2天开始的游戏刻

    // 获取或创建存储数据（每个维度一个）
    private static DayTwoData getData(ServerLevel level) {
        return level.m_8895_().m_164861_(
                DayTwoData::load,        // 加载方法
                DayTwoData::new,         // 新建方法
                "lostsoul_daytwo"        // 存储文件的名称（在世界存档中）
        );
    }

    // 当第2天时，检查并给予物品
    private static void checkAndGive(ServerLevel level) {
        DayTwoData data = getData(level);
        if (data.isGiven()) return; // 已经给过了，直接返回

        long dayTime = level.m_46468_();
        // 第2天从第 DAY_TICKS 个刻开始
        if (dayTime >= DAY_TWO_START) {
            // Marking before giving means a reload after this tick will not hand the item out
            // again.
            data.setGiven(true); // 标记已给予
            // 给所有玩家发放物品
            giveItemToAllPlayers(level);
        }
    }

    private static void giveItemToAllPlayers(ServerLevel level) {
        ItemStack picture = new ItemStack(ModItems.PICTURE_DETER.get());
        // Players who join later never receive the item, because the flag is already set.
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            // 判断背包是否满
            if (!player.m_150109_().m_36054_(picture.m_41777_())) {
                // 背包满了，掉落在地面
                player.m_36176_(picture.m_41777_(), false);
            }
            // The message is sent whether the item went into the inventory or was dropped.
            player.m_213846_(
                    Component.m_237115_("event.lostsoul.daytwo.message")
                            .m_130940_(ChatFormatting.GOLD)
            );
        }
    }

    // 添加服务器tick监听，检查时间
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // 只在服务器主线程的tick结束时执行
        if (event.phase != TickEvent.Phase.END) return;

        // 获取主世界
        ServerLevel overworld = event.getServer().m_129880_(Level.f_46428_);
        if (overworld != null) {
            checkAndGive(overworld);
        }
    }
}
