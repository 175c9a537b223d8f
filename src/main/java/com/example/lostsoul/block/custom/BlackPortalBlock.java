/*
 * Moves a server-side player passed to m_7892_ to another dimension along a fixed chain: ruin
 * world goes to snow world, snow world goes to the overworld, and any other dimension, the
 * overworld included, goes to the overworld. The player keeps X, Z, yaw and pitch. Y becomes 4, or
 * sea level plus 1 when the target is the overworld. A static map from player UUID to the tick of
 * the last teleport is shared by every instance of the block and enforces a 100-tick cooldown.
 */
package com.example.lostsoul.block.custom;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlackPortalBlock extends Block {
    // 自定义维度ResourceKey
    private static final ResourceKey<Level> RUIN_DIM = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("lostsoul", "ruin_world")
    );
    
    private static final ResourceKey<Level> SNOW_DIM = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("lostsoul", "snow_world")
    );

    
    // 主世界维度ResourceKey
    private static final ResourceKey<Level> OVERWORLD = Level.f_46428_;
    
    // 传送冷却记录，防止反复传送
    private static final Map<UUID, Long> COOLDOWN = new ConcurrentHashMap<>();
    private static final long COOLDOWN_TICKS = 100; // 5秒冷却

    public BlackPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // 只在服务端处理传送逻辑
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            UUID playerId = player.m_20148_();
            long currentTick = level.m_46467_();
            
            // 检查冷却时间
            Long lastTick = COOLDOWN.get(playerId);
            // A missing entry means no earlier teleport. Example: with a last tick of 1000, a
            // current tick of 1050 gives 50 < 100 and returns; at 1100 the gap is 100 and the
            // teleport proceeds. The tick is read from whatever level the player is in, and
            // returning here also skips the super call.
            if (lastTick != null && currentTick - lastTick < COOLDOWN_TICKS) {
                return;
            }
            
            ResourceKey<Level> currentDim = level.m_46472_();
            ResourceKey<Level> targetDim = OVERWORLD; // 默认目标是主世界
            
            // 根据当前维度决定目标维度
            if (currentDim.equals(RUIN_DIM)) {
                targetDim = SNOW_DIM; // 废土世界 -> 雪原世界
            } else if (currentDim.equals(SNOW_DIM)) {
                targetDim = OVERWORLD; // 雪原世界 -> 主世界
            }
            
            ServerLevel targetLevel = player.m_20194_().m_129880_(targetDim);
            // If the server returns no level for the key, nothing happens and no cooldown is
            // recorded.
            if (targetLevel != null) {
                // 设置玩家目标位置，保持X和Z坐标不变
                double x = player.m_20185_();
                double z = player.m_20189_();
                double y = 4; // 默认y高度
                
                // 如果是传送回主世界，使用海平面高度
                if (targetDim.equals(OVERWORLD)) {
                    y = targetLevel.m_5736_() + 1; // 海平面高度+1
                }
                
                // 传送玩家
                player.m_8999_(targetLevel, x, y, z, player.m_146908_(), player.m_146909_());
                
                // 播放传送音效
                player.m_5496_(SoundEvents.f_12287_, 1.0F, 1.0F);
                
                // 记录传送时间，防止反复传送
                COOLDOWN.put(playerId, currentTick);
            }
        }
        
        super.m_7892_(state, level, pos, entity);
    }
}
