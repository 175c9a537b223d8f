/*
 * Makes a short-lived copy of a server player. copyFromPlayer takes copies of their items, their
 * display name and facing, records their UUID in synced data and places the mob on the nearest
 * open ground within 30 blocks. On server ticks the mob ages, turns with particles at random
 * intervals, and every 20 ticks looks for that owner near its box. Meeting the owner ends it with
 * a sound, a chat message and smoke; otherwise it is discarded once age passes 600. Owner and age
 * go into the save tag, so the countdown resumes after a reload.
 */
package com.example.lostsoul.entity.custom;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class FakePlayerEntity extends PathfinderMob {
    /**
     * Empty until copyFromPlayer sets it; while it is empty, checkNearbyPlayers returns at once,
     * so the mob can then only expire by age.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID =
            SynchedEntityData.m_135353_(FakePlayerEntity.class, EntityDataSerializers.f_135041_);

    private int age = 0;
    /**
     * Ticks left until the next turn-and-particles step; it starts at 0, so the first server tick
     * plays one.
     */
    private int animationTimer = 0;
    private boolean hasLaughed = false;
    private static final int LIFESPAN = 600; // 30 segundos
    /**
     * Period of the owner check in ticks; age counts from 1, so checks fall on ticks 20, 40, 60
     * and so on.
     */
    private static final int CHECK_INTERVAL = 20;
    private static final double DESPAWN_DISTANCE = 5.0;

    public FakePlayerEntity(EntityType<? extends FakePlayerEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
        this.m_20242_(false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_OWNER_UUID, Optional.empty());
    }

    /**
     * Only slots that hold items are copied; an empty source slot leaves whatever the mob already
     * has there.
     */
    public void copyFromPlayer(ServerPlayer source) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.of(source.m_20148_()));

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack itemStack = source.m_6844_(slot);
            // The copy gives the mob its own stacks, so later changes to the player's items do not
            // carry over.
            if (!itemStack.m_41619_()) this.m_8061_(slot, itemStack.m_41777_());
        }

        ItemStack mainHand = source.m_21205_();
        if (!mainHand.m_41619_()) this.m_21008_(InteractionHand.MAIN_HAND, mainHand.m_41777_());

        ItemStack offHand = source.m_21206_();
        if (!offHand.m_41619_()) this.m_21008_(InteractionHand.OFF_HAND, offHand.m_41777_());

        this.m_6593_(source.m_5446_());
        this.m_20340_(false);

        // --- Teleporte seguro: buscar chão ---
        BlockPos safePos = findSafeGround(source.m_20183_(), 30); // buscar em raio de 30 blocos
        if (safePos == null) safePos = source.m_20183_(); // fallback

        // The y of safePos is the free block above the ground, so the mob stands on the surface;
        // adding 0.5 to x and z centres it on that block.
        this.m_6034_(safePos.m_123341_() + 0.5, safePos.m_123342_(), safePos.m_123343_() + 0.5);
        this.m_146922_(source.m_146908_());
        this.m_146926_(source.m_146909_());
        this.m_21530_();
    }

    @Nullable
    private BlockPos findSafeGround(BlockPos center, int radius) {
        // Scans every column of the square and keeps the match nearest the centre column. With
        // radius 30 that is 61 x 61 = 3721 columns, each needing three block reads.
        BlockPos nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos pos = center.m_7918_(dx, 0, dz);
                // The heightmap height is the y just above the topmost motion-blocking, non-leaf
                // block in the column, so groundPos is the block where feet would rest.
                int y = m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_());
                BlockPos groundPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());

                BlockState blockBelow = m_9236_().m_8055_(groundPos.m_7495_());
                BlockState blockAt = m_9236_().m_8055_(groundPos);
                BlockState blockAbove = m_9236_().m_8055_(groundPos.m_7494_());

                // Só aceita se o bloco abaixo dos pés não for ar e os blocos dos pés e da cabeça estiverem livres
                if (blockAt.m_60795_() && blockAbove.m_60795_() && !blockBelow.m_60795_()
                        && dx * dx + dz * dz < nearestDistance) {
                    // Ties keep the column scanned first, because the comparison is strict. For
                    // matches at (dx 3, dz 0) and (2, 2), the squared distances are 9 and 8, so
                    // (2, 2) wins.
                    nearest = groundPos;
                    nearestDistance = dx * dx + dz * dz;
                }
            }
        }
        return nearest; // null: nenhum local seguro encontrado
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs on the server only, so age, the timers and the owner check never
        // advance on clients.
        if (this.m_9236_().f_46443_) return;

        if (this.m_20068_()) this.m_20242_(false);

        this.age++;
        // With LIFESPAN at 600, the mob is discarded on the tick that age reaches 601.
        if (this.age > LIFESPAN) {
            this.m_146870_();
            return;
        }

        if (this.age % CHECK_INTERVAL == 0) this.checkNearbyPlayers();
        if (this.animationTimer <= 0) {
            this.playRandomAnimation();
            // The next delay is 40 to 99 ticks, because the random bound of 60 is exclusive.
            this.animationTimer = 40 + this.f_19796_.m_188503_(60);
        } else {
            this.animationTimer--;
        }
    }

    private void checkNearbyPlayers() {
        UUID ownerUUID = this.getOwnerUUID();
        if (ownerUUID == null) return;
        AABB detectionBox = this.m_20191_().m_82400_(DESPAWN_DISTANCE);
        // Only the player whose UUID matches the stored owner counts; other players inside the box
        // are ignored.
        for (Player player : this.m_9236_().m_45976_(Player.class, detectionBox)) {
            if (player.m_20148_().equals(ownerUUID)) {
                // hasLaughed only stops the sound and message from repeating; smoke and removal
                // happen on every match.
                if (!this.hasLaughed) {
                    this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12052_, SoundSource.HOSTILE, 1.0F, 0.8F);
                    this.hasLaughed = true;
                    player.m_213846_(Component.m_237115_("message.lostsoul.who"));
                }
                this.playSmokeEffect();
                this.m_146870_();
                break;
            }
        }
    }

    private void playRandomAnimation() {
        this.m_146922_(this.m_146908_() + 45);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 10, 0.3D, 0.5D, 0.3D, 0.1D);
        }
    }

    private void playSmokeEffect() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 15, 0.5D, 0.5D, 0.5D, 0.05D);
        }
    }

    @Nullable
    public UUID getOwnerUUID() { return this.f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null); }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The Owner key is written only when an owner is set, and loading checks for the key
        // first, so a mob without an owner still has none after loading.
        if (this.f_19804_.m_135370_(DATA_OWNER_UUID).isPresent()) compound.m_128362_("Owner", this.f_19804_.m_135370_(DATA_OWNER_UUID).get());
        compound.m_128405_("Age", this.age);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128403_("Owner")) this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.of(compound.m_128342_("Owner")));
        // Restoring age keeps a reloaded mob's remaining lifespan; hasLaughed and animationTimer
        // are not saved and restart at their defaults.
        this.age = compound.m_128451_("Age");
    }

    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
}
