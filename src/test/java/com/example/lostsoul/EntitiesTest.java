/*
 * Tests the mod's entities in a freshly booted Host: the Steve that approaches, scares and
 * crouches, the fake player that copies its owner, picks a spot and leaves, and the monsters'
 * targeting, spawn rules and starting health. Each test spawns entities into the overworld with
 * spawn. It then advances time with Host.tick, which runs server, client and a rendered frame, or
 * with ticks, which runs the server only. Finally it checks positions, played sounds, chat keys or
 * drawn textures.
 */
package com.example.lostsoul;

import static com.example.lostsoul.entity.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.lostsoul.client.render.SteveRenderer;
import com.example.lostsoul.entity.custom.FakePlayerEntity;
import com.example.lostsoul.entity.custom.SteveEntity;
import com.example.lostsoul.item.ModItems;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class EntitiesTest {
    /**
     * Every server-side spawn and block placement in these tests goes into this overworld.
     */
    private static ServerLevel ow(Host h) { return h.server.m_129880_(Level.f_46428_); }

    /**
     * Positions the entity at y 64 before adding it, so it enters the level at the given x and z.
     */
    private static <T extends Entity> T spawn(Host h, RegistryObject<EntityType<T>> type, double x, double z) {
        T e = type.get().m_20615_(ow(h));
        e.m_6034_(x, 64, z);
        ow(h).m_7967_(e);
        return e;
    }

    /**
     * played is cumulative for the host, so this count only grows and compares whole totals of the
     * SoundEvents.f_215769_ sound.
     */
    private static long scares(Host h) {
        return h.minecraft.m_91106_().played.stream().filter(s -> s.m_7904_().equals(SoundEvents.f_215769_.m_11660_())).count();
    }

    /**
     * Server ticks only: unlike Host.tick, the client neither ticks nor renders here, so these
     * tests check server-side state.
     */
    private static void ticks(Host h, int n) { for (int i = 0; i < n; i++) h.server.tick(); }

    /**
     * Throws if the server player's chat is empty or if its newest entry is not a
     * MutableComponent.
     */
    private static String lastChat(Host h) { return ((MutableComponent) h.player.chat.get(h.player.chat.size() - 1)).getKey(); }

    /** Job 8: a Steve glides to the player and, within 3 blocks, its packet shows the jump scare. */
    @Test
    void steveApproachesAndScares() {
        Host h = new Host();
        // 6.6 is 6.1 blocks along x from the player's spot at 0.5, so the Steve must close over
        // 3.1 blocks before it is within the 3-block range.
        spawn(h, STEVE, 6.6, 0.5);
        h.tick(20);
        String scare = "lostsoul:textures/gui/jumpscare.png";
        assertFalse(h.minecraft.render().blits.toString().contains(scare));
        // The 21st tick is the first frame that draws the scare texture, so this count is fixed by
        // the approach speed together with the 3-block threshold.
        h.tick(1);
        assertTrue(h.minecraft.render().blits.toString().contains(scare));
        assertEquals(1, scares(h));
    }

    /** Job 8 rules: no new scare within 100 ticks; only a player within 10 blocks draws a Steve. */
    @Test
    void steveCooldownAndRange() {
        Host h = new Host();
        // At z 10.3 this one is 9.8 blocks from the player, inside the 10-block range, and the far
        // one at z -10.1 is 10.6 blocks away, outside it.
        SteveEntity near = spawn(h, STEVE, 0.5, 10.3);
        SteveEntity far = spawn(h, STEVE, 0.5, -10.1);
        h.tick(1);
        assertTrue(near.m_20189_() < 10.3);
        assertEquals(-10.1, far.m_20189_());
        near.m_146870_();
        // One block from the player, so it scares on the first tick. The count then stays at 1
        // through tick 100, and tick 101 brings the second scare.
        spawn(h, STEVE, 1.5, 0.5);
        h.tick(100);
        assertEquals(1, scares(h));
        h.tick(1);
        assertEquals(2, scares(h));
    }

    /** Job 8 rule: a client Steve toggles crouching every 40 ticks; its model bends the body then, and walks otherwise. */
    @Test
    void steveCrouchPose() {
        Host h = new Host();
        // A client level built on its own, apart from the host's server, so the Steve here runs
        // client-side ticks only.
        ClientLevel level = new ClientLevel(Level.f_46428_);
        SteveEntity steve = STEVE.get().m_20615_(level);
        level.m_7967_(steve);
        var model = ((SteveRenderer) h.minecraft.entityRenderers.get(STEVE.get())).m_7200_();
        float[] expected = {0, 0.6f, 0};
        int[] steps = {39, 1, 40};
        // Body angle: 0 after 39 ticks, 0.6 after the 40th tick switches crouching on, and 0 again
        // 40 ticks later when it switches off.
        for (int i = 0; i < 3; i++) {
            for (int t = 0; t < steps[i]; t++) level.tick();
            model.m_6973_(steve, 0, 0, 0, 0, 0);
            assertEquals(expected[i], model.f_102810_.f_104203_);
        }
        // At 80 ticks crouching is off, so nonzero first two arguments give f_102813_ a nonzero
        // angle.
        model.m_6973_(steve, 1, 1, 0, 0, 0);
        assertNotEquals(0, model.f_102813_.f_104203_);
    }

    /** Job 9: the copy takes the name and the nearest ground spot, and leaves with a message when its owner is near. */
    @Test
    void fakePlayerCopiesAndLeaves() {
        Host h = new Host();
        // This single block at (1, 63, 1) is the only ground, so the nearest spot for the copy is
        // on top of it at (1.5, 64, 1.5).
        ow(h).m_7731_(new BlockPos(1, 63, 1), Blocks.f_50069_.m_49966_(), 2);
        FakePlayerEntity fake = FAKE_PLAYER.get().m_20615_(ow(h));
        fake.copyFromPlayer(h.player);
        assertEquals("Tester", fake.m_7770_().getString());
        assertEquals(List.of(1.5, 64.0, 1.5), List.of(fake.m_20185_(), fake.m_20186_(), fake.m_20189_()));
        ow(h).m_7967_(fake);
        // The owner stands about 1.4 blocks away, within 5. The copy is still present after 19
        // ticks and gone after the 20th, leaving the who message in chat.
        ticks(h, 19);
        assertFalse(fake.m_213877_());
        ticks(h, 1);
        assertTrue(fake.m_213877_());
        assertEquals("message.lostsoul.who", lastChat(h));
        // A 61 by 61 floor at y 63 puts ground under the player's own block, so the nearest spot
        // becomes (0.5, 64, 0.5).
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++) ow(h).m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 2);
        fake = FAKE_PLAYER.get().m_20615_(ow(h));
        fake.copyFromPlayer(h.player);
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(fake.m_20185_(), fake.m_20186_(), fake.m_20189_()));
    }

    /** Job 9: the copy holds the player's held items. */
    @Test
    void fakePlayerHoldsItems() {
        Host h = new Host();
        h.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.REAL_KNIFE.get()));
        FakePlayerEntity fake = FAKE_PLAYER.get().m_20615_(ow(h));
        fake.copyFromPlayer(h.player);
        assertSame(ModItems.REAL_KNIFE.get(), fake.m_21205_().m_41720_());
    }

    /** Job 9 rules: no ground: it stays on the player's block; only its owner within 5 blocks makes it leave. */
    @Test
    void fakePlayerFallbackAndOwnerOnly() {
        Host h = new Host();
        FakePlayerEntity fake = FAKE_PLAYER.get().m_20615_(ow(h));
        fake.copyFromPlayer(h.player);
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(fake.m_20185_(), fake.m_20186_(), fake.m_20189_()));
        // The owner moves 12 blocks off, beyond the 5-block range, while a second player who is
        // not the owner joins. After 20 ticks the copy stays and no message reaches the owner.
        h.player.m_6034_(12.5, 64, 0.5);
        h.server.m_6846_().login("Other");
        ow(h).m_7967_(fake);
        ticks(h, 20);
        assertFalse(fake.m_213877_());
        assertTrue(h.player.chat.isEmpty());
    }

    /** Job 9 rules: Owner and Age survive save/load; far from its owner it is gone after 600 ticks. */
    @Test
    void fakePlayerSaveLoadAndLifespan() {
        Host h = new Host();
        FakePlayerEntity fake = FAKE_PLAYER.get().m_20615_(ow(h));
        fake.copyFromPlayer(h.player);
        // 200 blocks away keeps the owner out of range, so only the lifespan can remove fake.
        h.player.m_6034_(200.5, 64, 0.5);
        ow(h).m_7967_(fake);
        ticks(h, 590);
        FakePlayerEntity back = FAKE_PLAYER.get().m_20615_(ow(h));
        // back is loaded from fake's saved tag after 590 ticks. It is placed 2 blocks from the
        // owner, and it leaves after 10 more ticks, when its carried Age reaches 600.
        back.m_20258_(fake.m_20240_(new CompoundTag()));
        back.m_6034_(200.5, 64, 2.5);
        ow(h).m_7967_(back);
        ticks(h, 9);
        assertFalse(back.m_213877_());
        ticks(h, 1);
        assertTrue(back.m_213877_());
        assertEquals("message.lostsoul.who", lastChat(h));
        // fake has now run 600 server ticks far from its owner and is still present, and the next
        // tick removes it.
        assertFalse(fake.m_213877_());
        ticks(h, 1);
        assertTrue(fake.m_213877_());
    }

    /** Job 17: the three monsters target a nearby survival player, not a creative one. */
    @Test
    void monstersTargetSurvivalPlayer() {
        Host h = new Host();
        // While creative is set, none of the three gets a target after one tick. Clearing it makes
        // all three target the same player on the next tick.
        h.player.creative = true;
        List<Mob> mobs = List.of(spawn(h, AMALGAMATE, 4.5, 0.5), spawn(h, CHARA_ERROR, 0.5, 4.5), spawn(h, YOU, -3.5, 0.5));
        ticks(h, 1);
        mobs.forEach(m -> assertNull(m.m_5448_()));
        h.player.creative = false;
        ticks(h, 1);
        mobs.forEach(m -> assertSame(h.player, m.m_5448_()));
    }

    /** Job 17 rules: the two spawn rules want darkness; all six types start with 20 health. */
    @Test
    void spawnRulesAndHealth() {
        Host h = new Host();
        BlockPos dark = new BlockPos(5, 64, 5), lit = new BlockPos(6, 64, 5);
        // Only the lit spot gets light level 15, and both checks use a random source seeded with
        // 0.
        ow(h).setLight(lit, 15);
        for (EntityType<?> type : List.of(AMALGAMATE.get(), CHARA_ERROR.get())) {
            assertTrue(SpawnPlacements.m_217074_(type, ow(h), MobSpawnType.NATURAL, dark, RandomSource.m_216335_(0)));
            assertFalse(SpawnPlacements.m_217074_(type, ow(h), MobSpawnType.NATURAL, lit, RandomSource.m_216335_(0)));
        }
        for (var type : List.of(MYSTERY_MAN, AMALGAMATE, CHARA_ERROR, FAKE_PLAYER, YOU, STEVE)) {
            assertEquals(20f, ((LivingEntity) type.get().m_20615_(ow(h))).m_21223_());
        }
    }
}
