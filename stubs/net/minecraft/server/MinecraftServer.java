// Stand-in for Minecraft's MinecraftServer: the overworld and one level per dimension file the mods ship, ticked in turn.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final Map<String, Map<String, CompoundTag>> save;

    public MinecraftServer() { this(new HashMap<>()); }

    /** save: the world's saved data by dimension, kept across servers that are given the same map. */
    public MinecraftServer(Map<String, Map<String, CompoundTag>> save) {
        this.save = save;
        addLevel(Level.f_46428_);
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                // Roots inside jars are skipped, so only dimension files on disk become levels;
                // Minecraft also reads them from mod jars.
                if (!"file".equals(root.getProtocol())) continue;
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(root.toURI()))) {
                    for (Path namespace : namespaces) {
                        Path dimensions = namespace.resolve("dimension");
                        if (!Files.isDirectory(dimensions)) continue;
                        // Only files directly in dimension are read; Minecraft also takes
                        // subfolders and names the level by the relative path.
                        try (DirectoryStream<Path> files = Files.newDirectoryStream(dimensions, "*.json")) {
                            for (Path file : files) {
                                String name = file.getFileName().toString();
                                addLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(
                                        namespace.getFileName().toString(), name.substring(0, name.length() - 5))));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void addLevel(ResourceKey<Level> key) {
        // Saved data lives only in this in-memory map, never on disk.
        Map<String, CompoundTag> files = save.computeIfAbsent(key.m_135782_().toString(), k -> new HashMap<>());
        levels.put(key, new ServerLevel(this, key, new DimensionDataStorage(files)));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public PlayerList m_6846_() { return playerList; }
    public StructureTemplateManager m_236738_() { return structureManager; }

    public void start() { MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this)); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : levels.values()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Writes every level's dirty saved data into the save, then posts the stopped event. */
    public void stop() {
        for (ServerLevel level : levels.values()) level.m_8895_().m_78151_();
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
    }
}
