/*
 * Declares the mod's entity types in a deferred register under the "lostsoul" namespace. Each type
 * is built from its constructor reference, a mob category and a size of 1 by 2 or about 0.6 by
 * 1.8. The types only come into being once register(bus) attaches the register to the mod event
 * bus, so no RegistryObject here may be read with get() before that. registerSpawnPlacements
 * depends on this: it reads two of them to attach ground spawn rules that use the no-leaves
 * motion-blocking heightmap. The steve entry builds with the full namespaced string as its id,
 * while the others pass a bare name.
 */
package com.example.lostsoul.entity;

import com.example.lostsoul.entity.custom.AmalgamateEntity;
import com.example.lostsoul.entity.custom.CharaErrorEntity;
import com.example.lostsoul.entity.custom.FakePlayerEntity;
import com.example.lostsoul.entity.custom.MysteryManEntity;
import com.example.lostsoul.entity.custom.SteveEntity;
import com.example.lostsoul.entity.custom.YouEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lostsoul");

    /**
     * Each supplier runs only when the register fires, so each EntityType is built then, not when
     * this class loads.
     */
    public static final RegistryObject<EntityType<MysteryManEntity>> MYSTERY_MAN =
            ENTITIES.register("mysteryman", () -> EntityType.Builder.m_20704_(MysteryManEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.0f, 2.0f).m_20702_(8).m_20712_("mysteryman"));

    public static final RegistryObject<EntityType<AmalgamateEntity>> AMALGAMATE =
            ENTITIES.register("amalgamate", () -> EntityType.Builder.m_20704_(AmalgamateEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.0f, 2.0f).m_20702_(8).m_20712_("amalgamate"));

    public static final RegistryObject<EntityType<CharaErrorEntity>> CHARA_ERROR =
            ENTITIES.register("chara_error", () -> EntityType.Builder.m_20704_(CharaErrorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20702_(16).m_20712_("chara_error"));

    public static final RegistryObject<EntityType<FakePlayerEntity>> FAKE_PLAYER =
            ENTITIES.register("fake_player", () -> EntityType.Builder.m_20704_(FakePlayerEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F).m_20702_(10).m_20712_("fake_player"));

    /**
     * Slightly taller than the other humanoid-sized entries: 1.95 instead of 1.8.
     */
    public static final RegistryObject<EntityType<YouEntity>> YOU =
            ENTITIES.register("you", () -> EntityType.Builder.m_20704_(YouEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20702_(10).m_20712_("you"));

    // Steve Corrompido (MobCategory MONSTER)
    public static final RegistryObject<EntityType<SteveEntity>> STEVE = ENTITIES.register("steve",
            () -> EntityType.Builder.m_20704_(SteveEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_(new ResourceLocation("lostsoul", "steve").toString()));

    // Registra as regras de spawn pra ambas mobs
    public static void registerSpawnPlacements() {
        // Amalgamate
        SpawnPlacements.m_21754_(
                AMALGAMATE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                AmalgamateEntity::checkAmalgamateSpawnRules
        );

        // Chara Error
        SpawnPlacements.m_21754_(
                CHARA_ERROR.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CharaErrorEntity::checkSpawnRules
        );
    }

    /**
     * Must be called with the mod event bus during setup; until then every RegistryObject in this
     * class is unbound.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
