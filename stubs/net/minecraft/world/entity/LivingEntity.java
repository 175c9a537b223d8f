// Stand-in for Minecraft's LivingEntity: health from attributes, hurt through Forge's event, equipment, AI step.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type);
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() {}
    @Override
    public void m_7380_(CompoundTag tag) {}
    @Override
    public void m_7378_(CompoundTag tag) {}

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
    public float m_21223_() { return health; }
    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public boolean m_21224_() { return health <= 0.0F; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    /** Server side only; a cancelled LivingHurtEvent does no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) return false;
        // Only LivingHurtEvent is posted and its amount taken in full; Minecraft also posts attack
        // and damage events and applies armor and hurt cooldown.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Reaching zero health posts no death event here; Minecraft calls die, which fires
        // LivingDeathEvent.
        m_21153_(health - event.getAmount());
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** Posts the living tick; on the server a tick that is not cancelled runs the AI; then travel. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        if (!m_9236_().f_46443_) m_8024_();
        m_7023_(Vec3.f_82478_);
    }

    protected void m_8024_() {}

    /** Moves by the entity's movement, which is then spent. */
    public void m_7023_(Vec3 input) {
        m_6478_(MoverType.SELF, m_20184_());
        // Movement is zeroed each tick, with no gravity or drag as Minecraft's travel applies.
        m_20334_(0, 0, 0);
    }
}
