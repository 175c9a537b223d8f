/*
 * Checks what the lostsoul mod has added to the game once a Host is built: how many lostsoul
 * entries each registry holds, how many network messages there are, the potted buttercup, and, for
 * each mod entity, its default attributes, renderer and natural spawn result. It also checks the
 * ruin_fog effects, that each block has an item with the same id, and the contents, order and
 * icons of both creative tabs. Each test builds a new Host before it reads anything. The three
 * private helpers turn registries, spawn checks and tabs into plain values that the assertions
 * compare.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.client.render.SteveRenderer;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.item.*;
import com.example.lostsoul.network.ModMessages;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Only a non-null lookup through DimensionSpecialEffectsManager.getForType is checked with
     * this id.
     */
    private static final ResourceLocation FOG = new ResourceLocation("lostsoul", "ruin_fog");

    private static <V> long count(IForgeRegistry<V> r) {
        // Keeps only values whose key's m_135827_() equals "lostsoul". The literal is on the left,
        // so a null from m_135827_() counts as a non-match instead of throwing.
        return r.getValues().stream().filter(v -> "lostsoul".equals(r.getKey(v).m_135827_())).count();
    }

    private static boolean spawns(EntityType<?> t, ServerLevel l, BlockPos p) {
        // Each call passes MobSpawnType.NATURAL and a fresh RandomSource.m_216335_(0), so every
        // entity type is checked with the same arguments.
        return SpawnPlacements.m_217074_(t, l, MobSpawnType.NATURAL, p, RandomSource.m_216335_(0));
    }

    private static List<Item> items(CreativeModeTab tab) {
        // Maps each stack from m_261235_() to its m_41720_() item and keeps the tab's order, so
        // comparing lists also checks order.
        return tab.m_261235_().stream().map(ItemStack::m_41720_).toList();
    }

    /** Job 1: loading registers content, messages, potted buttercup, spawn rules, attributes, renderers, layer, ruin_fog. */
    @Test
    void loadingRegistersEverything() {
        Host h = new Host();
        // In order, the counts are blocks, items, entity types, sound events and the registry
        // under Registries.f_279569_. Comparing them as one List reports all five on a failure.
        assertEquals(List.of(13L, 47L, 6L, 12L, 2L), List.of(count(ForgeRegistries.BLOCKS), count(ForgeRegistries.ITEMS),
                count(ForgeRegistries.ENTITY_TYPES), count(ForgeRegistries.SOUND_EVENTS),
                count(RegistryManager.ACTIVE.getRegistry(Registries.f_279569_))));
        assertEquals(12, ModMessages.INSTANCE.messageCount());
        assertTrue(((FlowerPotBlock) Blocks.f_50276_).getFullPotsView().containsKey(ModBlocks.BUTTERCUP.getId()));
        ServerLevel ow = h.server.m_129880_(Level.f_46428_);
        BlockPos lit = new BlockPos(3, 64, 3);
        // Light 15 at this spot, and every mod entity type below is tested at this same spot.
        ow.setLight(lit, 15);
        for (EntityType<?> t : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Uses the same m_135827_() filter as count, so exactly the counted entity types are
            // checked.
            if (!ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("lostsoul")) continue;
            assertTrue(DefaultAttributes.m_22301_(t), t::toString);
            assertNotNull(h.minecraft.entityRenderers.get(t), t::toString);
            // AMALGAMATE and CHARA_ERROR must fail the natural spawn check here, and every other
            // mod type must pass it. t::toString names the failing type in the message.
            boolean ruled = t == ModEntities.AMALGAMATE.get() || t == ModEntities.CHARA_ERROR.get();
            assertEquals(!ruled, spawns(t, ow, lit), t::toString);
        }
        // The STEVE renderer must be a SteveRenderer, not merely present.
        assertInstanceOf(SteveRenderer.class, h.minecraft.entityRenderers.get(ModEntities.STEVE.get()));
        assertNotNull(DimensionSpecialEffectsManager.getForType(FOG));
    }

    /** Job 1 rule: each block is registered with a block item of the same id. */
    @Test
    void eachBlockHasItsItem() {
        new Host();
        for (Block b : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
            // Compares the whole ResourceLocation of the block with that of the item from
            // m_5456_(), so a matching path alone is not enough.
            if (id.m_135827_().equals("lostsoul")) assertEquals(id, ForgeRegistries.ITEMS.getKey(b.m_5456_()));
        }
    }

    /** Job 2: the creative tabs list their entries in their order. */
    @Test
    void creativeTabsListEntriesInOrder() {
        new Host();
        List<Item> main = items(ModCreativeModeTabs.LOSTSOUL_TAB.get());
        // There are 42 entries in all, and only the first three blocks and the last three pictures
        // are pinned by name.
        assertEquals(42, main.size());
        assertEquals(List.of(ModBlocks.MEMORY_RESTORE_BLOCK.get().m_5456_(), ModBlocks.RUIN_FLOOR.get().m_5456_(),
                ModBlocks.RUIN_ROAD.get().m_5456_()), main.subList(0, 3));
        assertEquals(List.of(ModItems.PICTURE_SOUL.get(), ModItems.PICTURE_SOUL_ALL.get(), ModItems.PICTURE_DETER.get()),
                main.subList(39, 42));
        // The spawn egg tab must hold exactly these two eggs, in this order.
        assertEquals(List.of(ModItems.MYSTERYMAN_SPAWN_EGG.get(), ModItems.AMALGAMATE_SPAWN_EGG.get()),
                items(ModCreativeModeTabs.LOSTSOUL_SPAWN_EGG_TAB.get()));
    }

    /** Job 2 rules: no entry repeats across the tabs, and each tab shows its icon. */
    @Test
    void tabEntriesDistinctAndIcons() {
        new Host();
        var tabs = List.of(ModCreativeModeTabs.LOSTSOUL_TAB.get(), ModCreativeModeTabs.LOSTSOUL_SPAWN_EGG_TAB.get());
        List<Item> all = tabs.stream().flatMap(t -> items(t).stream()).toList();
        // A HashSet smaller than the list means some item appears twice, whether inside one tab or
        // across both.
        assertEquals(all.size(), new HashSet<>(all).size());
        // The icon from m_40787_() of each tab, mapped through m_41720_(), is compared in tab
        // order.
        assertEquals(List.of(ModItems.LOST_MONSTER_SOUL.get(), ModItems.MYSTERYMAN_SPAWN_EGG.get()),
                tabs.stream().map(t -> t.m_40787_().m_41720_()).toList());
    }
}
