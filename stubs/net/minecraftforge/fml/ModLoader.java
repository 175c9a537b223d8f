// Stand-in for Forge's ModLoader: loads the mods found beside META-INF/mods.toml, as Forge does on a client with an integrated server.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    /**
     * Registers the event bus subscribers, constructs each @Mod class, fires registration (blocks, items, entity
     * types, sounds, creative tabs), common setup, attribute creation and the client's events. Runs once.
     */
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        Minecraft minecraft = new Minecraft();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers that list the client side are registered, and before any @Mod class
            // is built, whereas Forge injects them after constructing the mod.
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        try {
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class)) type.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Forge fires RegisterEvent for every registry, but this stub fires it only for these five
        // keys, so entries for any other registry are never made.
        for (var key : List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256939_, Registries.f_256840_, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        modBus.post(new RegisterDimensionSpecialEffectsEvent());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers.layers);
        renderers.renderers.forEach((type, provider) -> minecraft.entityRenderers.put(type, provider.m_174009_(context)));
    }

    /** The classes compiled beside META-INF/mods.toml, less this stand-in's own. */
    private static List<Class<?>> modClasses() {
        try {
            Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                return files.map(root::relativize).map(Path::toString).filter(p -> p.endsWith(".class"))
                        .map(p -> p.substring(0, p.length() - 6).replace('/', '.'))
                        .filter(name -> !name.startsWith("net.minecraft") && !name.startsWith("com.mojang"))
                        .map(ModLoader::load).toList();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
