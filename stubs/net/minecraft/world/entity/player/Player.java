// Stand-in for Minecraft's Player: name, inventory, game mode flags, the messages it got and its tick events.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public boolean creative;
    public boolean spectator;
    /** Chat lines, in order. */
    public final List<Component> chat = new ArrayList<>();
    /** Lines shown above the hotbar, in order. */
    public final List<Component> actionBar = new ArrayList<>();

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public boolean m_7500_() { return creative; }
    @Override
    public boolean m_5833_() { return spectator; }
    public Inventory m_150109_() { return inventory; }
    @Override
    public Component m_5446_() { return Component.m_237113_(name); }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Spawns even an empty stack, with no motion or pickup delay; Minecraft returns null for
        // an empty stack and throws the item forward.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20192_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    @Override
    public void m_213846_(Component message) { chat.add(message); }

    public void m_5661_(Component message, boolean overlay) { (overlay ? actionBar : chat).add(message); }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
