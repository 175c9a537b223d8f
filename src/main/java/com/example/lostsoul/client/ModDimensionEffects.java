/*
 * Registers, on the client mod bus, a dimension special effects entry under lostsoul:ruin_fog,
 * which a dimension type naming that id uses for its sky and fog. The anonymous subclass fixes the
 * fog colour and makes the fog check true everywhere.
 */
package com.example.lostsoul.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "lostsoul", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModDimensionEffects {
    @SubscribeEvent
    public static void registerDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
        // 注册维度效果
        event.register(
                new ResourceLocation("lostsoul", "ruin_fog"),
                new DimensionSpecialEffects(
                        192.0F, // 云层高度
                        true,   // 是否有地面
                        DimensionSpecialEffects.SkyType.NONE, // 天空类型：NONE = 没有原版天空，STARS = 有星星
                        false,  // 是否强制使用明亮的光照贴图
                        false    // 是否使用恒定的环境光
                ) {

                    // 雾颜色覆盖
                    @Override

                    public @NotNull Vec3 m_5927_(@NotNull Vec3 color, float sunHeight) {
                        // Ignores the incoming color and sunHeight, so the colour stays the same
                        // purple at every time of day.
                        return new Vec3(0.5D, 0.2D, 0.8D); // 紫色（R:0.5，G:0.2，B:0.8）
                    }
                    // 所有位置都有雾
                    @Override
                    public boolean m_5781_(int x, int y) {
                        // Both coordinates are ignored, so the answer is true for every position.
                        return true;
                    }
                }
        );
    }
}
