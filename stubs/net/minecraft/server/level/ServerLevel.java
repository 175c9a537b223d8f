// Stand-in for Minecraft's ServerLevel: a server dimension that loads chunks around its players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** Chunks within this many chunks of a player are loaded. */
    private static final int VIEW_DISTANCE = 2;
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Set<ChunkPos> loadedChunks = new HashSet<>();
    /** Particles sent to clients, in order. */
    public final List<ParticleOptions> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    @Override
    public ServerLevel m_6018_() { return this; }

    @Override
    public boolean m_46749_(BlockPos pos) { return loadedChunks.contains(new ChunkPos(pos)); }

    /**
     * Only the type is recorded and 1 is returned; Minecraft sends to each player in range and
     * returns how many got it.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(type);
        return 1;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        if (entity instanceof ServerPlayer player) loadChunksAround(player);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        for (Entity e : List.copyOf(entities)) {
            if (e instanceof ServerPlayer player) loadChunksAround(player);
        }
    }

    /**
     * Chunks are loaded but never unloaded here, and no Unload event is posted; Minecraft unloads
     * chunks that leave every player's range.
     */
    private void loadChunksAround(ServerPlayer player) {
        ChunkPos center = new ChunkPos(player.m_20183_());
        for (int dx = -VIEW_DISTANCE; dx <= VIEW_DISTANCE; dx++) {
            for (int dz = -VIEW_DISTANCE; dz <= VIEW_DISTANCE; dz++) {
                ChunkPos pos = new ChunkPos(center.f_45578_ + dx, center.f_45579_ + dz);
                if (loadedChunks.add(pos)) MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(new LevelChunk(this, pos)));
            }
        }
    }
}
