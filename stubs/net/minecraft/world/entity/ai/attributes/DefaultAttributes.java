// Stand-in for Minecraft's DefaultAttributes: the attributes registered for each entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    /**
     * Only the player type is registered, with attack damage at its default of 2; Minecraft gives
     * players 1.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(EntityType.f_20532_,
            AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22281_).m_22265_()));

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        return supplier;
    }

    public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
