// Stand-in for Minecraft's FoodProperties: only what the lostsoul mod calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    public int nutrition;
    public float saturation;
    public boolean alwaysEat;
    public final List<Supplier<MobEffectInstance>> effects = new ArrayList<>();

    public static class Builder {
        private final FoodProperties food = new FoodProperties();

        public Builder m_38760_(int nutrition) { food.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturation) { food.saturation = saturation; return this; }
        public Builder m_38765_() { food.alwaysEat = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { food.effects.add(effect); return this; }
        public FoodProperties m_38767_() { return food; }
    }
}
