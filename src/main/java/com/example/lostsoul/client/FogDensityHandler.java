/*
 * On each fog render event, reads the dimension of the camera's entity and overrides the fog
 * distances: 2 to 15 blocks in ruin_world and 1 to 20 in snow_world, cancelling the event in both
 * cases. Other dimensions keep whatever values the event already carries.
 */
package com.example.lostsoul.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "lostsoul", // MOD ID
        value = Dist.CLIENT // 仅客户端（雾效仅客户端渲染，服务端不处理）
)
public class FogDensityHandler {
    // 废土维度 ID（在该维度触发浓雾）
    private static final ResourceLocation RUIN_DIMENSION = new ResourceLocation("lostsoul", "ruin_world");

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // 判断当前维度是否是废土
        Level level = event.getCamera().m_90592_().m_9236_();
        if (level.m_46472_().m_135782_().equals(RUIN_DIMENSION)) {
            event.setNearPlaneDistance(2.0F);
            event.setFarPlaneDistance(15.0F);

            // 标记事件取消（确保新设置的密度生效，不被原版覆盖）
            event.setCanceled(true);
            return;
        }

        // 判断当前维度是否是雪原世界
        if (!level.m_46472_().m_135782_().equals(SNOW_DIMENSION)) return;

        // 自定义雾效核心参数（直接 set，不用计算）
        event.setNearPlaneDistance(1.0F); // 近平面：雾从 1 格开始显现
        event.setFarPlaneDistance(20.0F); // 远平面：20 格外雾完全生效

        // 标记事件取消（确保新设置的密度生效，不被原版覆盖）
        event.setCanceled(true);
    }

    /**
     * Declared below its use but still set during class initialization, before any event handler
     * can run, so the order is harmless.
     */
    private static final ResourceLocation SNOW_DIMENSION = new ResourceLocation("lostsoul", "snow_world");



}
