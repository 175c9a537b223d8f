/*
 * Declares two creative-mode tabs under the "lostsoul" namespace through a DeferredRegister, so
 * each tab is built only when the registry event fires, not when the class loads. Each tab's
 * builder gets an icon supplier, a translatable title key and a lambda that pushes ModItems and
 * ModBlocks entries into the output in written order. register must receive the mod event bus.
 * ModItems and ModBlocks must also be registered, because the lambdas resolve their entries with
 * get().
 */
package com.example.lostsoul.item;

import com.example.lostsoul.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * The registry key passed here decides which registry the tabs land in, and the "lostsoul"
     * namespace turns an id such as "lostsoul_tab" into lostsoul:lostsoul_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "lostsoul");

    /**
     * The outer supplier runs once, at registration. The icon supplier builds a fresh ItemStack of
     * LOST_MONSTER_SOUL only when called. The title key "itemGroup.lostsoul_tab" needs a matching
     * entry in the language files, or the raw key is shown.
     */
    public static final RegistryObject<CreativeModeTab> LOSTSOUL_TAB = CREATIVE_MODE_TABS.register("lostsoul_tab",
            () -> CreativeModeTab.builder(
                            ).m_257737_(() -> new ItemStack(ModItems.LOST_MONSTER_SOUL.get()))
                    .m_257941_(Component.m_237115_("itemGroup.lostsoul_tab")).m_257501_((parameters, output) -> {
                        // Block and item entries go through the same call. The get() calls run
                        // only when the builder invokes this lambda, after registration, so the
                        // order of lines here sets only the order in which entries appear.
                        output.m_246326_(ModBlocks.MEMORY_RESTORE_BLOCK.get());
                        output.m_246326_(ModBlocks.RUIN_FLOOR.get());
                        output.m_246326_(ModBlocks.RUIN_ROAD.get());
                        output.m_246326_(ModBlocks.RUIN_WALL.get());
                        output.m_246326_(ModBlocks.RUIN_BRICKS.get());
                        output.m_246326_(ModBlocks.SNOW_LAND.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_FLOOR.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_FLOOR_2.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_WALL.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_WALL_FEET.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_TELEPORTER.get());
                        output.m_246326_(ModBlocks.TO_EXIT_AND_DUST.get());
                        output.m_246326_(ModItems.MONSTER_SOUL.get());
                        output.m_246326_(ModItems.LOST_MONSTER_SOUL.get());
                        output.m_246326_(ModItems.PIECE_MONSTER_SOUL.get());
                        output.m_246326_(ModItems.DETERMINATION_BOTTLE.get());
                        output.m_246326_(ModItems.CONCENTRATED_DETERMINATION_BOTTLE.get());
                        output.m_246326_(ModItems.TEA_BOTTLE.get());
                        output.m_246326_(ModItems.TOMATO.get());
                        output.m_246326_(ModItems.KETCHUP.get());
                        output.m_246326_(ModItems.SPAGHETTI_BOX.get());
                        output.m_246326_(ModItems.SPAGHETTI.get());
                        // BUTTERCUP comes from ModBlocks, yet it sits among the food items here
                        // purely by its place in this sequence.
                        output.m_246326_(ModBlocks.BUTTERCUP.get());
                        output.m_246326_(ModItems.BUTTERSCOTCH_CINNAMON_PIE.get());
                        output.m_246326_(ModItems.COMIC_MEOW.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_PAPYRUS.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_SANS.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_TORIEL.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_ASGORE.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_UNDYNE.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_ALPHYS.get());
                        output.m_246326_(ModItems.SOUL_ALL.get());
                        output.m_246326_(ModItems.REAL_KNIFE.get());
                        output.m_246326_(ModItems.LANCE.get());
                        output.m_246326_(ModItems.TUTORIAL_BOOK.get());
                        output.m_246326_(ModItems.PICTURE_1.get());
                        output.m_246326_(ModItems.PICTURE_2.get());
                        output.m_246326_(ModItems.PICTURE_3.get());
                        output.m_246326_(ModItems.PICTURE_RECIPES.get());
                        output.m_246326_(ModItems.PICTURE_SOUL.get());
                        output.m_246326_(ModItems.PICTURE_SOUL_ALL.get());
                        output.m_246326_(ModItems.PICTURE_DETER.get());
                    }).m_257652_());

    /**
     * The second tab lists only the two spawn eggs. Its icon supplier depends on
     * MYSTERYMAN_SPAWN_EGG, so removing that item also breaks the tab icon.
     */
    public static final RegistryObject<CreativeModeTab> LOSTSOUL_SPAWN_EGG_TAB = CREATIVE_MODE_TABS.register("lostsoul_spawn_egg_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.MYSTERYMAN_SPAWN_EGG.get()))
                    .m_257941_(Component.m_237115_("itemGroup.lostsoul_spawn_egg_tab")).m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.MYSTERYMAN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.AMALGAMATE_SPAWN_EGG.get());
                    }).m_257652_());

    /**
     * Call this once, during mod construction, with the mod event bus. Without it neither tab is
     * created, and LOSTSOUL_TAB.get() has no value to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
