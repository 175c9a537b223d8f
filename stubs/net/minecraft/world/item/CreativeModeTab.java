// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the entries its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) { this.builder = builder; }

    public static Builder builder() { return new Builder(); }

    public ItemStack m_40787_() { return builder.icon.get(); }

    /** Runs the tab's generator and returns its entries in their order. */
    public List<ItemStack> m_261235_() {
        // Rebuilds the list on every call; in Minecraft the tab returns entries filled in by an
        // earlier contents build, and is empty before that.
        List<ItemStack> items = new ArrayList<>();
        builder.generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private Supplier<ItemStack> icon;
        private Component title;
        private DisplayItemsGenerator generator;

        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {}

    public interface Output {
        void m_246326_(ItemLike item);
    }
}
