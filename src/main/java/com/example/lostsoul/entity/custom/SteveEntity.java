/*
 * A stationary monster, with zero movement speed and an empty m_7023_ override, that its own goal
 * slides toward the nearest player and that scares players who come close. On the server, once the
 * cooldown has run out and a player is within 3 blocks, it sends that player a
 * StartJumpScarePacket, plays a sound and starts a 100-tick cooldown. On the client it flips a
 * crouching flag every 40 ticks; m_6047_ reports that flag and SteveModel turns it into its bent
 * pose.
 */
package com.example.lostsoul.entity.custom;

import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.network.StartJumpScarePacket;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class SteveEntity extends Monster {
    private int crouchTicks = 0;
    private boolean crouching = false;
    private int triggerCooldown = 0; // Evita triggar múltiplas vezes

    public SteveEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new SteveJumpScareGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 16f, 1f));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)  // MAX_HEALTH
                .m_22268_(Attributes.f_22279_, 0.0D)  // MOVEMENT_SPEED (parado)
                .m_22268_(Attributes.f_22277_, 20.0D); // FOLLOW_RANGE
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Animação
        if (this.m_9236_().f_46443_) {
            // crouchTicks and crouching change only on the client, so on the server m_6047_ stays
            // false.
            crouchTicks++;
            // At 40 the counter resets and the flag flips, giving 40 ticks crouched and then 40
            // standing.
            if (crouchTicks >= 40) {
                crouchTicks = 0;
                crouching = !crouching;
            }
        }

        // Trigger jumpscare
        if (!this.m_9236_().f_46443_ && triggerCooldown <= 0) {
            Player nearest = this.m_9236_().m_45930_(this, 3.0D);
            // Players for whom either of the two checked player flags is true never trigger the
            // scare, even inside the range.
            if (nearest != null && !nearest.m_7500_() && !nearest.m_5833_()) {
                triggerJumpScare(nearest);
                triggerCooldown = 100; // 5 segundos em ticks (20 ticks/s)
            }
        }

        // Counts down on both sides, but only the server value gates triggering; after a trigger,
        // 100 ticks pass before the next search.
        if (triggerCooldown > 0) triggerCooldown--;
    }

    private void triggerJumpScare(Player player) {
        // The packet can only be addressed to a ServerPlayer, so the sound plays only when a
        // packet was sent.
        if (player instanceof ServerPlayer serverPlayer) {
            ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new StartJumpScarePacket());

            // Som dramático
            this.m_5496_(SoundEvents.f_215769_, 1.5F, 0.8F);
        }
    }

    @Override
    public boolean m_6047_() { return crouching; }

    @Override
    public void m_7023_(Vec3 vec3) {}

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {}

    @Override
    protected SoundEvent m_7515_() { return null; }

    class SteveJumpScareGoal extends Goal {
        private final SteveEntity mob;
        private Player target;
        private static final double APPROACH_DISTANCE = 1.5D;

        public SteveJumpScareGoal(SteveEntity mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // The 10-block search is wider than the 3-block trigger, so the mob starts sliding
            // before it can trigger.
            this.target = mob.m_9236_().m_45930_(mob, 10.0D);
            return target != null && mob.m_20280_(target) > APPROACH_DISTANCE * APPROACH_DISTANCE;
        }

        @Override
        public boolean m_8045_() {
            // Distance is not rechecked while the goal runs; m_8037_ simply holds the mob still
            // once it is within 1.5 blocks.
            return target != null && target.m_6084_() && !mob.m_21224_();
        }

        @Override
        public void m_8056_() {}

        @Override
        public void m_8037_() {
            if (target == null) return;
            mob.m_21563_().m_24960_(target, 30f, 30f);

            double dx = target.m_20185_() - mob.m_20185_();
            double dz = target.m_20189_() - mob.m_20189_();
            double distSq = dx * dx + dz * dz;

            if (distSq > APPROACH_DISTANCE * APPROACH_DISTANCE) {
                // Movimento lento e suave em X/Z
                double speed = 0.15D;
                // Dividing by the distance gives a fixed step of 0.15 per tick: with dx 3 and dz 4
                // the distance is 5, so vx is 0.09 and vz is 0.12.
                double vx = dx / Math.sqrt(distSq) * speed;
                double vz = dz / Math.sqrt(distSq) * speed;

                // Atualiza apenas X e Z, mantendo Y fixo
                mob.m_20334_(vx, 0, vz);
                // With zero movement speed and m_7023_ overridden to do nothing, this direct move
                // call is what displaces the mob; it adds no vertical motion.
                mob.m_6478_(MoverType.SELF, new Vec3(vx, 0, vz));
            } else {
                mob.m_20334_(0, 0, 0);
            }
        }
    }
}
