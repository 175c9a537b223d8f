/*
 * Wires the mod together at load time. The constructor attaches the mod's registers to the mod
 * event bus, then puts SteveSpawner's static handlers and this instance's server-start handler on
 * the Forge game bus. Two nested subscriber classes listen on the mod bus. ModEvents runs on both
 * sides: it handles common setup and gives each entity type its attributes. ClientModEvents runs
 * only on the client: it registers the STEVE model layer and the entity renderers.
 * LostSoulHumanoidRenderer bakes that STEVE layer, so the humanoid renderers depend on the layer
 * definition registered here.
 */
package com.example.lostsoul;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.client.ModModelLayers;
import com.example.lostsoul.client.model.SteveModel;
import com.example.lostsoul.client.render.LostSoulHumanoidRenderer;
import com.example.lostsoul.client.render.SteveRenderer;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.AmalgamateEntity;
import com.example.lostsoul.entity.custom.CharaErrorEntity;
import com.example.lostsoul.entity.custom.FakePlayerEntity;
import com.example.lostsoul.entity.custom.MysteryManEntity;
import com.example.lostsoul.entity.custom.SteveEntity;
import com.example.lostsoul.entity.custom.YouEntity;
import com.example.lostsoul.event.SteveSpawner;
import com.example.lostsoul.item.ModCreativeModeTabs;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.sound.ModSounds;
import com.example.lostsoul.world.RuinStructurePlacer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point. The registers are attached to the mod bus here; the listeners below join
 * the parts that nothing else starts.
 */
@Mod("lostsoul")
public class LostSoul {
    /**
     * Shared logger named after the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("lostsoul");

    /**
     * Runs once when the mod is constructed, before any of the setup events below fire.
     */
    public LostSoul() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        // The block items of ModBlocks live in ModItems.ITEMS, so this attaches them too.
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);

        // SteveSpawner has no @Mod.EventBusSubscriber, so it is registered here.
        MinecraftForge.EVENT_BUS.register(SteveSpawner.class);
        // Registering the instance, not the class, is what lets the non-static onServerStarted be
        // found; registering a class only picks up static handlers.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        // Runs after every server start, so RuinStructurePlacer gets templates from the server
        // that is now running.
        RuinStructurePlacer.preloadTemplates(event.getServer().m_236738_());
    }

    /**
     * Mod-bus listeners on both sides; static methods because the annotation registers the class
     * itself.
     */
    @Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void commonSetup(FMLCommonSetupEvent event) {
            // Runs directly in the setup event, outside the queued work below.
            ModMessages.register();
            // Setup events run in parallel across mods. enqueueWork defers these two registrations
            // to the main thread, where changing the shared game tables is done one at a time.
            event.enqueueWork(() -> {
                ModBlocks.registerPottedPlants();
                ModEntities.registerSpawnPlacements();
            });
        }

        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // Each living type gets its built attribute map here; a type without one cannot be
            // spawned. CharaErrorEntity and YouEntity declare no createAttributes, so their calls
            // resolve to AmalgamateEntity's static method.
            event.put(ModEntities.MYSTERY_MAN.get(), MysteryManEntity.createAttributes().m_22265_());
            event.put(ModEntities.AMALGAMATE.get(), AmalgamateEntity.createAttributes().m_22265_());
            event.put(ModEntities.CHARA_ERROR.get(), CharaErrorEntity.createAttributes().m_22265_());
            event.put(ModEntities.FAKE_PLAYER.get(), FakePlayerEntity.createAttributes().m_22265_());
            event.put(ModEntities.YOU.get(), YouEntity.createAttributes().m_22265_());
            event.put(ModEntities.STEVE.get(), SteveEntity.createAttributes().m_22265_());
        }
    }

    /**
     * value = Dist.CLIENT keeps this class, and the renderer classes it references, from loading
     * on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Binds the STEVE layer id to SteveModel's mesh; every renderer below bakes a model
            // from this id.
            event.registerLayerDefinition(ModModelLayers.STEVE, SteveModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // STEVE has its own renderer; the other five share one class.
            event.registerEntityRenderer(ModEntities.STEVE.get(), SteveRenderer::new);
            // The name picks the texture: "mysteryman" becomes
            // lostsoul:textures/entity/mysteryman.png.
            event.registerEntityRenderer(ModEntities.MYSTERY_MAN.get(), context -> new LostSoulHumanoidRenderer<>(context, "mysteryman"));
            event.registerEntityRenderer(ModEntities.AMALGAMATE.get(), context -> new LostSoulHumanoidRenderer<>(context, "amalgamate"));
            event.registerEntityRenderer(ModEntities.CHARA_ERROR.get(), context -> new LostSoulHumanoidRenderer<>(context, "chara_error"));
            event.registerEntityRenderer(ModEntities.FAKE_PLAYER.get(), context -> new LostSoulHumanoidRenderer<>(context, "fake_player"));
            event.registerEntityRenderer(ModEntities.YOU.get(), context -> new LostSoulHumanoidRenderer<>(context, "you"));
        }
    }
}
