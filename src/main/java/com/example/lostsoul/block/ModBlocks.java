/*
 * Declares the mod's blocks on one deferred block register. Each block goes through registryBlock,
 * which also registers a BlockItem of the same name on ModItems.ITEMS. Block and item constructors
 * sit inside suppliers, so nothing is built when this class loads; they run only when the
 * registers fire, after register has attached BLOCKS to the mod event bus. register attaches only
 * BLOCKS, so the items appear only once ModItems.ITEMS is attached to the bus as well.
 * registerPottedPlants is not called here and must be invoked separately for the flower pot
 * mapping to exist.
 */
package com.example.lostsoul.block;

import com.example.lostsoul.block.custom.BlackPortalBlock;
import com.example.lostsoul.block.custom.MemoryRestoreBlock;
import com.example.lostsoul.block.custom.TrueLabTeleporterBlock;
import com.example.lostsoul.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static fields initialize in source order and every registryBlock call uses BLOCKS, so BLOCKS
 * must stay declared above the first block field; otherwise those calls would run against a null
 * register.
 */
public class ModBlocks {
    // 定义 DeferredRegister（方块注册表）
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lostsoul");

    /* -------------------------- 普通方块（Buttercup） -------------------------- */
    public static final RegistryObject<Block> BUTTERCUP = registryBlock("buttercup", () -> new FlowerBlock(MobEffects.f_19614_,5,
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_) // 地图颜色
                    .m_60910_() // 可穿过（无碰撞）
                    .m_60966_() // 瞬间破坏
                    .m_60918_(SoundType.f_56740_) // 花朵音效（踩、破坏的声音）
                    .m_222979_(BlockBehaviour.OffsetType.XZ) // 水平偏移（摆放时有轻微随机偏移，更自然）
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * Maps BUTTERCUP's registry id to BUTTERCUP itself, passed as a supplier, on the vanilla pot
     * block. The cast throws ClassCastException if that constant is not a FlowerPotBlock.
     */
    public static void registerPottedPlants() {
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(BUTTERCUP.getId(),BUTTERCUP);
    }

    /* -------------------------- 普通方块（Ruin World 古代石砖） -------------------------- */
    public static final RegistryObject<Block> TRUE_LAB_FLOOR = registryBlock("true_lab_floor", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(1.5f, 6.0f) // 硬度=1.5，爆炸抗性=6
                    .m_60999_() // 需要正确工具才能掉落
                    .m_60918_(SoundType.f_56742_) // 石头音效
    ));
    /**
     * Same properties as TRUE_LAB_FLOOR; only the registry and item name differ, so editing one of
     * these four stone entries leaves the others unchanged.
     */
    public static final RegistryObject<Block> TRUE_LAB_FLOOR_2 = registryBlock("true_lab_floor_2", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(1.5f, 6.0f) // 硬度=1.5，爆炸抗性=6
                    .m_60999_() // 需要正确工具才能掉落
                    .m_60918_(SoundType.f_56742_) // 石头音效
    ));
    public static final RegistryObject<Block> TRUE_LAB_WALL = registryBlock("true_lab_wall", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(1.5f, 6.0f) // 硬度=1.5，爆炸抗性=6
                    .m_60999_() // 需要正确工具才能掉落
                    .m_60918_(SoundType.f_56742_) // 石头音效
    ));
    public static final RegistryObject<Block> TRUE_LAB_WALL_FEET = registryBlock("true_lab_wall_feet", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(1.5f, 6.0f) // 硬度=1.5，爆炸抗性=6
                    .m_60999_() // 需要正确工具才能掉落
                    .m_60918_(SoundType.f_56742_) // 石头音效
    ));
    // 古代石砖（4 种）
    public static final RegistryObject<Block> RUIN_ROAD = registryBlock("ruin_road", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(1.5f) // 硬度和爆炸抗性=1.5
                    .m_60999_( ) // 需要正确工具才能掉落
    ));
    /**
     * Unlike the TRUE_LAB stone entries, this group sets hardness and resistance with one value
     * and sets no sound type, keeping whatever the base properties give.
     */
    public static final RegistryObject<Block> RUIN_FLOOR = registryBlock("ruin_floor", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(1.5f) // 硬度和爆炸抗性=1.5
                    .m_60999_(  ) // 需要正确工具才能掉落
    ));
    public static final RegistryObject<Block> RUIN_BRICKS = registryBlock("ruin_bricks", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(1.5f) // 硬度和爆炸抗性=1.5
                    .m_60999_() // 需要正确工具才能掉落
    ));
    public static final RegistryObject<Block> RUIN_WALL = registryBlock("ruin_wall", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(1.5f) // 硬度和爆炸抗性=1.5
                    .m_60999_( ) // 需要正确工具才能掉落
    ));
    /* -------------------------- 普通方块（Snow World 积雪地） -------------------------- */

    public static final RegistryObject<Block> SNOW_LAND = registryBlock("snow_land", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283828_)
                    .m_60978_(1.5f) // 硬度和爆炸抗性=1.5
                    .m_60999_( ) // 需要正确工具才能掉落
                    .m_60918_(SoundType.f_56747_)
    ));
    /* -------------------------- 特色方块（True World 传送装置） -------------------------- */
    public static final RegistryObject<Block> TRUE_LAB_TELEPORTER = registryBlock("true_lab_teleporter",
            TrueLabTeleporterBlock::new
    );
    /* -------------------------- 特色方块（Ruin World 装置） -------------------------- */
    public static final RegistryObject<Block> MEMORY_RESTORE_BLOCK = registryBlock("memory_restore_block",
            () -> new MemoryRestoreBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283947_)
                            .m_60978_(3.5f )// 硬度和爆炸抗性=3.5
                            .m_60999_() // 需要正确工具才能掉落
            )
    );

    /**
     * Goes through registryBlock like the others, so this portal also gets a BlockItem named
     * to_exit_and_dust. The light lambda ignores its state argument, so every state of the block
     * emits level 0.
     */
    public static final RegistryObject<Block> TO_EXIT_AND_DUST = registryBlock("to_exit_and_dust",
            //传送门，在废土世界、雪原世界和主世界之间传送
            () -> new BlackPortalBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283927_) // 设置地图颜色
                            .m_60978_(-1) // 设置硬度和爆炸抗性，-1表示不可破坏
                            .m_60910_() // 无碰撞，实体可以走进方块
                            .m_60955_() // 不遮挡相邻方块
                            .m_60953_(state -> 0) // 设置方块的光照等级，这里为0
            )
    );
    /* -------------------------- 注册工具方法 -------------------------- */
    /**
     * 注册方块对应的物品（自动生成 BlockItem，避免手动重复注册）
     */
    public static <T extends Block> void registryBlockItems(String name, RegistryObject<T> block) {
        // 关键：用 ModItems.ITEMS 注册物品，物品名和方块名一致（如“buttercup”）
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * 注册方块 + 自动注册物品（核心工具方法，所有方块共用）
     */
    public static<T extends Block> RegistryObject<T> registryBlock(String name, Supplier<T> block) {
        // BLOCKS.register only records the supplier and returns a RegistryObject; its get()
        // succeeds only after the block registry has fired.
        RegistryObject<T> registeredBlock = BLOCKS.register(name, block);
        // The item supplier calls block.get() only when ITEMS fires, and Forge fires the block
        // registry before the item registry, so the block exists by then. Calling get() directly
        // here would fail during class loading.
        registryBlockItems(name, registeredBlock);
        return registeredBlock;
    }


    /* -------------------------- 注册入口 -------------------------- */
    // 注册所有方块到 Forge
    public static void register(IEventBus eventBus) {
        // 注册方块
        BLOCKS.register(eventBus);

    }
}
