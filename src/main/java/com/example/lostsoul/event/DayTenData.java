package com.example.lostsoul.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Saved per-level flag for the day-ten event: a new instance starts false, and load reads back the
 * value written under the key Triggered.
 */
public class DayTenData extends SavedData {
    private boolean triggered = false;

    public boolean isTriggered() { return triggered; }
    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
        m_77762_(); // Marks the data dirty so it is saved.
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Triggered", triggered);
        return tag;
    }

    public static DayTenData load(CompoundTag tag) {
        DayTenData data = new DayTenData();
        data.triggered = tag.m_128471_("Triggered");
        return data;
    }
}
