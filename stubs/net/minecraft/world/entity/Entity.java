// Stand-in for Minecraft's Entity: position, rotation, level, synched data and saving; no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private UUID uuid = UUID.randomUUID();
    private boolean removed, noGravity;
    private Component customName;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData();
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7380_(CompoundTag tag);
    protected abstract void m_7378_(CompoundTag tag);

    public void m_8119_() {}

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void m_284127_(Level level) { this.level = level; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return f_19796_; }
    public MinecraftServer m_20194_() { return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20192_() { return type.m_20679_() * 0.85F; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public AABB m_20191_() {
        double w = type.m_20678_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w);
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    /** Adds the movement to the position; nothing collides in this stand-in. */
    public void m_6478_(MoverType type, Vec3 movement) { m_6034_(x + movement.f_82479_, y + movement.f_82480_, z + movement.f_82481_); }

    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { customName = name; }
    /**
     * The flag is dropped; Minecraft stores it in synched data.
     */
    public void m_20340_(boolean visible) {}
    public Component m_5446_() { return customName != null ? customName : Component.m_237113_(String.valueOf(type)); }

    /**
     * Always false here; Minecraft checks for the crouching pose.
     */
    public boolean m_6047_() { return false; }
    public boolean m_5833_() { return false; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    /**
     * Only the flag is set; Minecraft records a removal reason and tells the level's entity
     * manager.
     */
    public void m_146870_() { removed = true; }

    public void m_213846_(Component message) {}
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays at the block position with no silent check; Minecraft uses exact coordinates and
        // skips silent entities.
        level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }
    protected void m_7355_(BlockPos pos, BlockState state) {}

    public DamageSources m_269291_() { return level.m_269111_(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Position is saved as X, Y and Z doubles, not Minecraft's Pos list, and motion, rotation
        // and name are not saved.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        m_7378_(tag);
    }
}
