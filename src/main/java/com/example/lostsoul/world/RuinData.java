package com.example.lostsoul.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Saved per-level set of the chunks that have had their ruin placed, each stored under its packed
 * ChunkPos, so a chunk loaded again after a restart is not placed over.
 */
public class RuinData extends SavedData {
    private final Set<Long> placed = new HashSet<>();

    /** Marks the chunk as placed; false if it already was. */
    public boolean add(ChunkPos pos) {
        if (!placed.add(pos.m_45588_())) return false;
        m_77762_(); // Marks the data dirty so it is saved.
        return true;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        for (long pos : placed) tag.m_128379_(Long.toString(pos), true);
        return tag;
    }

    public static RuinData load(CompoundTag tag) {
        RuinData data = new RuinData();
        for (String key : tag.m_128431_()) data.placed.add(Long.parseLong(key));
        return data;
    }
}
