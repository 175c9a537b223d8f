package com.example.lostsoul.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * Sword with the vanilla diamond sword's values: diamond tier, +3 damage, -2.4 attack speed.
 */
public class RealKnifeItem extends SwordItem {
    public RealKnifeItem() {
        super(Tiers.DIAMOND, 3, -2.4F, new Item.Properties());
    }
}
