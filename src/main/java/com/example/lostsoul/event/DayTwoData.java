/*
 * Persists one boolean under the key "Given", so a one-time reward survives world reloads; load
 * rebuilds it from a tag and the save method writes the same key back.
 */
package com.example.lostsoul.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DayTwoData extends SavedData {
    private boolean given = false;

    public boolean isGiven() { return given; }
    public void setGiven(boolean given) {
        this.given = given;
        m_77762_(); // 通知Minecraft本数据已变更，需要保存
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Given", given);
        return tag;
    }

    public static DayTwoData load(CompoundTag tag) {
        DayTwoData data = new DayTwoData();
        data.given = tag.m_128471_("Given");
        return data;
    }
}
