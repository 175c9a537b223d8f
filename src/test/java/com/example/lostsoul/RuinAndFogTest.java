/*
 * Checks the ruin_world chunk layers and the fog in each dimension. The bedrock tests count chunks
 * in a 5-by-5 area whose y 0 and y 7 layers are entirely f_50752_, tick by tick. They also share a
 * save map across several Hosts to see that ruins are placed per world and do not overwrite a
 * later build. The fog tests read fog start and end after a client tick and render, and call the
 * ruin_fog effects directly.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class RuinAndFogTest {
    /**
     * These coordinates are far from the areas other tests touch. Shifting them right by 4 gives
     * chunk -486063 for X and 486062 for Z.
     */
    private static final int X = -7_777_000, Z = 7_777_000;

    private static ServerLevel level(Host h, String name) {
        return h.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("lostsoul", name)));
    }

    /**
     * Counts the 25 chunks at chunk offsets -2..2 from the chunk holding (x, z) where all 256
     * positions at y 0 and all 256 at y 7 are f_50752_.
     */
    private static int ruinedChunks(ServerLevel level, int x, int z) {
        int n = 0;
        for (int cx = (x >> 4) - 2; cx <= (x >> 4) + 2; cx++) {
            for (int cz = (z >> 4) - 2; cz <= (z >> 4) + 2; cz++) {
                boolean all = true;
                for (int i = 0; i < 512; i++) {
                    // i runs from 0 to 511. Below 256 it checks y 0, otherwise y 7. i % 16 is the
                    // x offset and i / 16 % 16 the z offset, so i = 300 checks offset (12, 7, 2).
                    all &= level.m_8055_(new BlockPos(cx * 16 + i % 16, i < 256 ? 0 : 7, cz * 16 + i / 16 % 16)).m_60713_(Blocks.f_50752_);
                }
                if (all) n++;
            }
        }
        return n;
    }

    /** Job 10: ruin_world chunks get bedrock at y 0 and 7, two a tick; overworld chunks get none. */
    @Test
    void ruinChunksGetBedrockTwoATick() {
        Host h = new Host();
        ServerLevel ow = h.server.m_129880_(Level.f_46428_), ruin = level(h, "ruin_world");
        h.player.m_8999_(ow, X, 64, Z, 0, 0);
        // 500 overworld ticks leave ample time, so a count of 0 shows that the overworld gets no
        // layers.
        for (int i = 0; i < 500; i++) h.server.tick();
        assertEquals(0, ruinedChunks(ow, X, Z));
        h.player.m_8999_(ruin, X, 64, Z, 0, 0);
        for (int i = 1; i <= 13; i++) {
            h.server.tick();
            // After i ticks, 2 * i chunks are expected, capped at the 25 counted: tick 12 gives 24
            // and tick 13 gives 25.
            assertEquals(Math.min(2 * i, 25), ruinedChunks(ruin, X, Z));
        }
    }

    private static ServerLevel visitRuins(Host h, int x, int z) {
        ServerLevel ruin = level(h, "ruin_world");
        h.player.m_8999_(ruin, x, 64, z, 0, 0);
        for (int i = 0; i < 100; i++) h.server.tick(); // also drains tasks that earlier tests left queued
        return ruin;
    }

    /** Job 10 rules: a new world in the same game gets its own ruins; after a restart a placed chunk keeps what the player built. */
    @Test
    void ruinsPlacedOncePerWorld() {
        // Shifted 1000 blocks from the first test's area, so none of these chunks start out with
        // layers.
        int x = X + 1000, z = Z + 1000;
        var save = new HashMap<String, Map<String, CompoundTag>>();
        Host first = new Host(save);
        visitRuins(first, x, z);
        first.server.stop();
        // A Host without the save map is a separate world, and the same area there must still get
        // all 25 chunks.
        Host other = new Host();
        assertEquals(25, ruinedChunks(visitRuins(other, x, z), x, z));
        other.server.stop();
        Host again = new Host(save);
        BlockPos built = new BlockPos(x, 7, z);
        // The stone is set at y 7 on the restarted save before the visit, and it must still be
        // there after 100 ticks in ruin_world.
        level(again, "ruin_world").m_7731_(built, Blocks.f_50069_.m_49966_(), 2);
        assertTrue(visitRuins(again, x, z).m_8055_(built).m_60713_(Blocks.f_50069_));
    }

    /** Job 11: the fog is 2..15 in ruin_world, 1..20 in snow_world and the default in the overworld. */
    @Test
    void fogByDimension() {
        Host h = new Host();
        // Rows pair with levels by index: ruin_world expects 2 and 15, snow_world 1 and 20, and
        // the overworld Minecraft.FOG_START and FOG_END.
        float[][] fog = {{2, 15}, {1, 20}, {Minecraft.FOG_START, Minecraft.FOG_END}};
        ServerLevel[] levels = {level(h, "ruin_world"), level(h, "snow_world"), h.server.m_129880_(Level.f_46428_)};
        for (int i = 0; i < 3; i++) {
            h.player.m_8999_(levels[i], -7_900_000.5, 64, 0.5, 0, 0);
            // One client tick and one render are needed before fogStart and fogEnd reflect the new
            // dimension.
            h.minecraft.tick();
            h.minecraft.render();
            assertArrayEquals(fog[i], new float[] {h.minecraft.fogStart, h.minecraft.fogEnd});
        }
    }

    /** Job 11 rule: ruin_fog makes purple fog whatever the input colour, and fog at every position. */
    @Test
    void ruinFogEffects() {
        // Only mods are loaded, with no Host, because the effects object is called directly.
        ModLoader.loadMods();
        DimensionSpecialEffects fx = DimensionSpecialEffectsManager.getForType(new ResourceLocation("lostsoul", "ruin_fog"));
        for (Vec3 in : new Vec3[] {Vec3.f_82478_, new Vec3(0.9, 0.1, 0.3)}) {
            Vec3 c = fx.m_5927_(in, 0.7f);
            // Both the zero vector and (0.9, 0.1, 0.3), each with 0.7, must come back as exactly
            // (0.5, 0.2, 0.8).
            assertArrayEquals(new double[] {0.5, 0.2, 0.8}, new double[] {c.f_82479_, c.f_82480_, c.f_82481_});
        }
        // Three positions, including negative coordinates, must all give true from m_5781_.
        assertTrue(fx.m_5781_(0, 0) && fx.m_5781_(-500, 300) && fx.m_5781_(12345, -64));
    }
}
