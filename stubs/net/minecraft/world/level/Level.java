// Stand-in for Minecraft's Level: blocks, entities, time and sounds as plain state; no generation or lighting engine.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Keeps blocks, light, entities and time in plain maps and lists, unlike Minecraft, which keeps
 * them in chunks with heightmaps and a lighting engine. Every position counts as loaded, sea level
 * is fixed at 63, difficulty is always NORMAL, light is 0 unless set, sounds are dropped, and
 * setting a block always returns true. The height query ignores its heightmap type and scans only
 * y from 255 down to 0. tick() advances time and entities directly, with no chunk or world-border
 * work.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private long dayTime;
    private BlockPos spawnPos = new BlockPos(0, 64, 0);

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public void m_8615_(long dayTime) { this.dayTime = dayTime; }
    public int m_5736_() { return 63; }
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    public BlockPos m_220360_() { return spawnPos; }
    public DamageSources m_269111_() { return damageSources; }

    public boolean m_46749_(BlockPos pos) { return true; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** The height above the highest block that is not air in the column. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (blocks.containsKey(new BlockPos(x, y, z))) return y + 1;
        }
        return 0;
    }

    /** Light is 0 unless a test or the example set it. */
    public int m_46803_(BlockPos pos) { return light.getOrDefault(pos, 0); }
    public void setLight(BlockPos pos, int value) { light.put(pos, value); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) found.add(type.cast(e));
        }
        return found;
    }

    /** Nearest player within distance (-1: any distance), spectators left out. */
    public Player m_45930_(Entity from, double distance) {
        return entities.stream().filter(e -> e instanceof Player p && !p.m_5833_() && !e.m_213877_())
                .filter(e -> distance < 0 || e.m_20280_(from) < distance * distance)
                .min(Comparator.comparingDouble(e -> e.m_20280_(from))).map(Player.class::cast).orElse(null);
    }

    /** Posts the join event; an entity whose event is cancelled does not join. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public LevelEntityGetter<Entity> m_142646_() { return () -> List.copyOf(entities); }

    /** Nothing is heard on the server side of this stand-in. */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** Advances time, ticks the entities, gives each the block it stands in, and drops removed ones. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity e : List.copyOf(entities)) {
            if (e.m_213877_() || e.m_9236_() != this) continue;
            e.m_8119_();
            BlockPos pos = e.m_20183_();
            if (!e.m_213877_() && e.m_9236_() == this) m_8055_(pos).m_60734_().m_7892_(m_8055_(pos), this, pos, e);
        }
        entities.removeIf(e -> e.m_213877_() || e.m_9236_() != this);
    }
}
