// Stand-in for Minecraft's Mob: goals, target and look control.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}

    /**
     * Follow range gets the attribute's default of 32 here, where Minecraft's Mob sets 16; the
     * game also adds further attributes such as armor.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22277_);
    }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    /** Nothing despawns in this stand-in. */
    public void m_21530_() {}
    public LookControl m_21563_() { return lookControl; }
    protected SoundEvent m_7515_() { return null; }

    @Override
    protected void m_8024_() {
        f_21346_.m_25373_();
        f_21345_.m_25373_();
    }

    /**
     * Deals only the attack damage attribute; Minecraft's Mob also adds enchantment damage,
     * knockback and fire.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }
}
