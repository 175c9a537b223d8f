/*
 * Places one of four stored structure templates into each newly loaded chunk of the
 * lostsoul:ruin_world dimension, then fills the y=0 and y=7 layers of that chunk with one block
 * type. A chunk load only claims the chunk and queues a task. The server tick runs at most two
 * queued tasks per tick, and each task places the structure if its chunk still passes the level
 * check. Claims live in memory for one server run, while the saved RuinData records placed chunks
 * so each chunk is built into once per world. Templates are cached on first use or by
 * preloadTemplates.
 */
package com.example.lostsoul.world;

import com.example.lostsoul.LostSoul;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul")
public class RuinStructurePlacer {

    /**
     * The entry is picked by index from a random source seeded by the chunk position, so a given
     * chunk always gets the same one of these four.
     */
    private static final List<ResourceLocation> STRUCTURES = List.of(
            new ResourceLocation("lostsoul", "d_ruin_1"),
            new ResourceLocation("lostsoul", "d_ruin_2"),
            new ResourceLocation("lostsoul", "d_ruin_3"),
            new ResourceLocation("lostsoul", "d_ruin_4")
    );

    /**
     * Shared across threads. A failed lookup is not stored, so it is tried again on the next
     * placement.
     */
    private static final Map<ResourceLocation, StructureTemplate> TEMPLATE_CACHE = new ConcurrentHashMap<>();
    private static final ConcurrentLinkedQueue<Runnable> PENDING_TASKS = new ConcurrentLinkedQueue<>();
    /**
     * With this cap, twenty chunks loaded at once are worked off over ten server ticks.
     */
    private static final int MAX_TASKS_PER_TICK = 2;
    /**
     * Used as a concurrent set of the chunks claimed this server run. A chunk is removed only when
     * its queued check fails; RuinData keeps the placed ones across runs.
     */
    private static final Map<ChunkPos, Boolean> PROCESSED_CHUNKS = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Loads on the client side are ignored; only the server places blocks.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        
        if (!level.m_46472_().m_135782_().equals(new ResourceLocation("lostsoul", "ruin_world"))) {
            return;
        }
        
        ChunkAccess chunk = event.getChunk();
        ChunkPos chunkPos = chunk.m_7697_();
        
        // putIfAbsent returns the old value when the chunk is already claimed, so a chunk that
        // unloads and loads again in the same run gets only one queued task.
        if (PROCESSED_CHUNKS.putIfAbsent(chunkPos, true) != null) return;
        
        PENDING_TASKS.offer(() -> {
            // The chunk may have unloaded before the tick ran this task; dropping the claim lets
            // its next load queue it again.
            if (level.m_46749_(chunkPos.m_45615_())) {
                placeStructureInChunk(level, chunkPos);
            } else {
                PROCESSED_CHUNKS.remove(chunkPos);
            }
        });
    }

    private static RuinData getData(ServerLevel level) {
        // Fetches the saved RuinData named lostsoul_ruins from the level's data storage on each
        // call, creating an empty one if none is saved.
        return level.m_8895_().m_164861_(RuinData::load, RuinData::new, "lostsoul_ruins");
    }

    private static void placeStructureInChunk(ServerLevel level, ChunkPos chunkPos) {
        // A chunk placed in an earlier run keeps what players have built there since.
        if (!getData(level).add(chunkPos)) return;
        int startX = chunkPos.m_45604_();
        int startZ = chunkPos.m_45605_();
        // The chunk position packed into one long seeds the random source, so the same chunk
        // always makes the same choice; with a list size of 4 the index falls from 0 to 3.
        long seed = chunkPos.m_45588_();
        RandomSource random = RandomSource.m_216335_(seed);
        
        ResourceLocation structureId = STRUCTURES.get(random.m_188503_(STRUCTURES.size()));
        StructureTemplate template = TEMPLATE_CACHE.get(structureId);
        
        if (template == null) {
            // On a cache miss the template comes from the server's template manager. An empty
            // result is logged and the chunk gets no structure, though the add above has already
            // recorded it in RuinData.
            template = level.m_7654_().m_236738_().m_230407_(structureId).orElse(null);
            if (template == null) {
                LostSoul.LOGGER.error("无法加载结构: " + structureId);
                return;
            }
            TEMPLATE_CACHE.put(structureId, template);
        }
        
        // The template's corner sits at y=1 on the chunk's corner column, and the same point is
        // passed as the pivot. Flag 2 sends the changes to clients.
        BlockPos origin = new BlockPos(startX, 1, startZ);
        StructurePlaceSettings settings = new StructurePlaceSettings();
        template.m_230328_(level, origin, origin, settings, random, 2);
        ensureBedrockLayer(level, startX, startZ);
    }

    /**
     * Walks all 256 columns of the chunk and sets the block at y=0 and y=7 to Blocks.f_50752_ only
     * where it is not already that block, so a chunk needs at most 512 writes.
     */
    private static void ensureBedrockLayer(ServerLevel level, int startX, int startZ) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                BlockPos bottom = new BlockPos(startX + x, 0, startZ + z);
                if (!level.m_8055_(bottom).m_60713_(Blocks.f_50752_)) {
                    level.m_7731_(bottom, Blocks.f_50752_.m_49966_(), 2);
                }
                BlockPos top = new BlockPos(startX + x, 7, startZ + z);
                if (!level.m_8055_(top).m_60713_(Blocks.f_50752_)) {
                    level.m_7731_(top, Blocks.f_50752_.m_49966_(), 2);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires in both the START and END phases; keeping only END runs the queue once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        int processed = 0;
        while (processed < MAX_TASKS_PER_TICK && !PENDING_TASKS.isEmpty()) {
            // poll returns null only if the queue was emptied after the isEmpty check; such a miss
            // does not count toward the cap.
            Runnable task = PENDING_TASKS.poll();
            if (task != null) {
                task.run();
                processed++;
            }
        }
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // The claims and queued tasks belong to this server's levels; the next world starts clean.
        PROCESSED_CHUNKS.clear();
        PENDING_TASKS.clear();
    }

    /**
     * Fills the cache ahead of placement. Templates the manager cannot find are skipped, so the
     * logged count can be below four, and those templates are looked up again at placement.
     */
    public static void preloadTemplates(StructureTemplateManager manager) {
        for (ResourceLocation rl : STRUCTURES) {
            manager.m_230407_(rl).ifPresent(template -> TEMPLATE_CACHE.put(rl, template));
        }
        LostSoul.LOGGER.info("已预加载 {} 个结构模板", TEMPLATE_CACHE.size());
    }
}
