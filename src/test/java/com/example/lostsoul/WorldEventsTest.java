/*
 * Checks the mod's world events. These are the portal block moving players between ruin_world,
 * snow_world and the overworld with a cooldown, bed clicks that sometimes send the player to
 * ruin_world, the day-two picture gift, the day-ten calming of hostile mobs, and the Steve
 * spawner. Day events are driven by setting the overworld time with m_8615_ just below a threshold
 * and then ticking. Restarts are modelled by stopping one Host and building another on the same
 * save map. The helpers build Hosts with the screen cleared, place the portal, spawn and hurt
 * Steves, and filter chat by translation key.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.SteveEntity;
import com.example.lostsoul.item.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class WorldEventsTest {
    /**
     * Translation keys of the day-two and day-ten chat messages, which chat() matches with
     * getKey().
     */
    private static final String GIFT = "event.lostsoul.daytwo.message", CALM = "event.lostsoul.dayten.message";

    private static ServerLevel level(Host h, String path) {
        // Appends _world, so "ruin" names lostsoul:ruin_world.
        return h.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("lostsoul", path + "_world")));
    }

    private static ServerLevel ow(Host h) {
        return h.server.m_129880_(Level.f_46428_);
    }

    private static Host host(Map<String, Map<String, CompoundTag>> save) {
        // With null the Host gets a fresh world. With a map the Host shares a save with any other
        // Host built on that map.
        Host h = save == null ? new Host() : new Host(save);
        h.clearScreen();
        return h;
    }

    private static void portal(Level l, Entity e) {
        // Places TO_EXIT_AND_DUST in the block the entity stands in, with flag 2. Each test then
        // ticks before checking the move.
        l.m_7731_(e.m_20183_(), ModBlocks.TO_EXIT_AND_DUST.get().m_49966_(), 2);
    }

    private static void assertAt(Entity e, Level l, double x, double y, double z) {
        assertSame(l, e.m_9236_());
        // Doubles are compared exactly, so y must come out as exactly 4 or 64 and x and z
        // unchanged.
        assertEquals(List.of(x, y, z), List.of(e.m_20185_(), e.m_20186_(), e.m_20189_()));
    }

    private static List<MutableComponent> chat(Player p, String key) {
        // Every chat line is cast to MutableComponent, so a line of any other type makes the cast
        // throw.
        return p.chat.stream().map(MutableComponent.class::cast).filter(c -> key.equals(c.getKey())).toList();
    }

    private static boolean hasPicture(Player p) {
        return p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == ModItems.PICTURE_DETER.get());
    }

    private static SteveEntity steve(Level l, double x, double y) {
        SteveEntity s = ModEntities.STEVE.get().m_20615_(l);
        // z is 2000 when y is below 1 and 0.5 otherwise, so steve(l, 2025, 0) lands at (2025, 0,
        // 2000), 25 blocks from a player at (2000, 0, 2000).
        s.m_6034_(x, y, y < 1 ? 2000 : 0.5);
        l.m_7967_(s);
        return s;
    }

    private static void hurt(LivingEntity e) {
        // Deals 4 damage, so a Steve that starts at 20 health drops to 16 from one hit that is not
        // cancelled.
        e.m_6469_(e.m_9236_().m_269111_().m_269264_(), 4);
    }

    private static boolean click(Host h, BlockPos pos) {
        // Forge's post returns true when the event was cancelled, and that is what the bed test
        // counts as a teleport.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(h.player, InteractionHand.MAIN_HAND, pos));
    }

    /** Job 3: the black portal takes a player from ruin_world to snow_world at y 4, x and z kept. */
    @Test
    void blackPortalRuinToSnow() {
        Host h = host(null);
        h.player.m_8999_(level(h, "ruin"), -900000.5, 100, 70.5, 0, 0);
        portal(level(h, "ruin"), h.player);
        h.tick(1);
        assertAt(h.player, level(h, "snow"), -900000.5, 4, 70.5);
    }

    /** Job 3 rules: no second move within 100 ticks; snow_world, and the overworld itself, lead to the overworld at y 64. */
    @Test
    void blackPortalCooldownAndTargets() {
        Host h = host(null);
        ServerLevel ruin = level(h, "ruin"), snow = level(h, "snow"), ow = ow(h);
        h.player.m_8999_(ruin, -910000.5, 100, 30.5, 0, 0);
        portal(ruin, h.player);
        // The first move happens on tick 1. The snow_world portal is then ignored for 99 ticks and
        // taken on tick 100, which gives the 100-tick cooldown.
        h.tick(1);
        portal(snow, h.player);
        h.tick(99);
        assertAt(h.player, snow, -910000.5, 4, 30.5);
        h.tick(1);
        assertAt(h.player, ow, -910000.5, 64, 30.5);
        // Moves the player within the overworld, to check that an overworld portal also ends at y
        // 64 in the overworld with x and z kept.
        h.player.m_6034_(7.5, 120, 9.5);
        portal(ow, h.player);
        h.tick(100);
        assertAt(h.player, ow, 7.5, 64, 9.5);
    }

    /** Job 4: some right-clicks on a bed are cancelled and send the player to ruin_world (8, 2, 8) with a message. */
    @Test
    void bedSometimesSendsToRuinWorld() {
        Host h = host(null);
        ServerLevel ow = ow(h);
        BlockPos bed = new BlockPos(2, 64, 2);
        ow.m_7731_(bed, Blocks.f_50066_.m_49966_(), 2);
        int sent = 0;
        // The outcome is random, so 40 clicks only need at least one teleport and fewer than 40.
        for (int i = 0; i < 40; i++) {
            if (!click(h, bed)) continue;
            assertAt(h.player, level(h, "ruin"), 8, 2, 8);
            // Puts the player back in the overworld so the next click reaches the same bed.
            h.player.m_8999_(ow, 0.5, 64, 0.5, 0, 0);
            sent++;
        }
        assertTrue(sent > 0 && sent < 40);
        // Each teleport must add exactly one action-bar line containing that text.
        assertEquals(sent, h.player.actionBar.stream().filter(c -> c.getString().contains("废墟维度")).count());
    }

    /** Job 4 rule: right-clicks on another block never get cancelled nor teleport. */
    @Test
    void clicksOnStoneNeverTeleport() {
        Host h = host(null);
        ow(h).m_7731_(h.player.m_20183_(), Blocks.f_50069_.m_49966_(), 2);
        // false from every click means none of them was cancelled.
        for (int i = 0; i < 40; i++) assertFalse(click(h, h.player.m_20183_()));
        assertAt(h.player, ow(h), 0.5, 64, 0.5);
        assertTrue(h.player.actionBar.isEmpty());
    }

    /** Job 5: at day time 24000 the player gets the picture and the gold message. */
    @Test
    void dayTwoGivesPicture() {
        Host h = host(null);
        // 23999 plus one tick reaches 24000, the day-two time.
        ow(h).m_8615_(23999);
        h.tick(1);
        assertTrue(hasPicture(h.player));
        assertTrue(chat(h.player, GIFT).get(0).formats.contains(ChatFormatting.GOLD));
    }

    /** Job 5 rules: nothing before 24000; once per save, also after a restart; a full inventory drops the picture. */
    @Test
    void dayTwoOncePerSaveAndDropWhenFull() {
        var save = new HashMap<String, Map<String, CompoundTag>>();
        Host h = host(save);
        // 23998 plus one tick is still before the gift, and the following tick reaches 24000.
        // Jumping to 47999 and ticking twice must not add a second message.
        ow(h).m_8615_(23998);
        h.tick(1);
        assertTrue(chat(h.player, GIFT).isEmpty());
        h.tick(1);
        ow(h).m_8615_(47999);
        h.tick(2);
        assertEquals(1, chat(h.player, GIFT).size());
        h.server.stop();
        Host again = host(save);
        ow(again).m_8615_(23999);
        again.tick(2);
        // The restarted save reaches 24000 again and must give neither the picture nor any chat
        // line.
        assertFalse(hasPicture(again.player) || !again.player.chat.isEmpty());
        Host full = host(null);
        // Tomatoes fill every slot, so the picture has to appear as an item entity within 2 blocks
        // of the player.
        full.player.m_150109_().f_35974_.replaceAll(s -> new ItemStack(ModItems.TOMATO.get()));
        ow(full).m_8615_(23999);
        full.tick(1);
        assertFalse(hasPicture(full.player));
        assertEquals(1, chat(full.player, GIFT).size());
        assertSame(ModItems.PICTURE_DETER.get(), ow(full)
                .m_45976_(ItemEntity.class, full.player.m_20191_().m_82400_(2)).get(0).m_32055_().m_41720_());
    }

    /** Job 6: at day time 216000 hostile mobs lose their targets and the player gets the message. */
    @Test
    void dayTenCalmsHostileMobs() {
        Host h = host(null);
        SteveEntity s = steve(ow(h), 40, 64);
        s.m_6710_(h.player);
        // 215999 plus one tick reaches 216000, day ten.
        ow(h).m_8615_(215999);
        h.tick(1);
        assertNull(s.m_5448_());
        assertEquals(1, chat(h.player, CALM).size());
    }

    /** Job 6 rules: nothing before day ten; after it player targets drop on tick and join, hostile damage is cancelled with smoke, in every dimension. */
    @Test
    void dayTenProtectsHostileMobsOnlyAfterwards() {
        Host h = host(null);
        ServerLevel ow = ow(h);
        SteveEntity s = steve(ow, 40, 64), other = steve(ow, -40, 64);
        s.m_6710_(h.player);
        ow.m_8615_(215998);
        h.tick(1);
        hurt(s);
        // At 215999, before day ten, the hit took health from 20 to 16, the target was kept, no
        // particles were sent and no message was shown.
        assertEquals(List.of(h.player, 16F, 0, 0), Arrays.asList(s.m_5448_(), s.m_21223_(), ow.sentParticles.size(), chat(h.player, CALM).size()));
        h.tick(1);
        // After day ten, a player target set again is dropped on the next tick, but a Steve
        // targeting another Steve keeps that target.
        s.m_6710_(h.player);
        other.m_6710_(s);
        h.tick(1);
        assertNull(s.m_5448_());
        assertSame(s, other.m_5448_());
        SteveEntity late = ModEntities.STEVE.get().m_20615_(ow);
        late.m_6710_(h.player);
        // late carries a player target into m_7967_, and the target is gone right after it joins,
        // before any tick.
        ow.m_7967_(late);
        assertNull(late.m_5448_());
        hurt(s);
        SteveEntity away = steve(level(h, "snow"), 40, 64);
        hurt(away);
        // s stays at 16 from the earlier hit, and the snow_world Steve stays at 20, so damage is
        // cancelled in other dimensions too.
        assertEquals(List.of(16F, 20F), List.of(s.m_21223_(), away.m_21223_()));
        assertTrue(ow.sentParticles.contains(ParticleTypes.f_123796_));
        float hp = h.player.m_21223_();
        hurt(h.player);
        // The player is not protected and still loses 4.
        assertEquals(hp - 4, h.player.m_21223_());
    }

    /** Job 6 rule: the day-ten flag survives a restart. */
    @Test
    void dayTenFlagSurvivesRestart() {
        var save = new HashMap<String, Map<String, CompoundTag>>();
        Host h = host(save);
        ow(h).m_8615_(215999);
        h.tick(1);
        h.server.stop();
        Host again = host(save);
        SteveEntity s = steve(ow(again), 40, 64);
        hurt(s);
        // On the restarted save the hit is cancelled straight away, and the day-ten message is not
        // sent again.
        again.tick(1);
        assertEquals(20F, s.m_21223_());
        assertTrue(chat(again.player, CALM).isEmpty());
    }

    private static List<SteveEntity> steves(Host h) {
        // Finds overworld Steves within 100 blocks of the player's bounding box.
        return ow(h).m_45976_(SteveEntity.class, h.player.m_20191_().m_82400_(100));
    }

    /**
     * Ticks only the server and returns the tick on which a Steve first shows up, or 0 if none
     * appears within max ticks.
     */
    private static int tickUntilSteve(Host h, int max) {
        for (int i = 1; i <= max; i++) {
            h.server.tick();
            if (!steves(h).isEmpty()) return i;
        }
        return 0;
    }

    /** Job 7: within 4000 player ticks a Steve appears 8 to 16 blocks from the player. */
    @Test
    void steveSpawnsNearPlayer() {
        Host h = host(null);
        h.player.m_6034_(1000, 0, 1000);
        assertTrue(tickUntilSteve(h, 4000) > 0);
        SteveEntity s = steves(h).get(0);
        // Adds 0.5 to both coordinates before measuring, then allows 0.8 either side of 8..16, so
        // the accepted range is 7.2 to 16.8.
        double d = Math.hypot(s.m_20185_() + 0.5 - 1000, s.m_20189_() + 0.5 - 1000);
        assertTrue(d > 7.2 && d < 16.8, "" + d);
    }

    /** Job 7 rules: no Steve while one is within 32 blocks or for a creative player; otherwise one every 4000 ticks. */
    @Test
    void steveSpawnerSkipsAndRepeats() {
        Host h = host(null);
        h.player.m_6034_(2000, 0, 2000);
        assertTrue(tickUntilSteve(h, 4000) > 0);
        // Removing the first Steve leaves near as the only one, so the spawner's skip case comes
        // from near alone.
        steves(h).forEach(Entity::m_146870_);
        SteveEntity near = steve(ow(h), 2025, 0);
        for (int i = 0; i < 4000; i++) h.server.tick();
        // After a full 4000 ticks the only Steve is still near, 25 blocks away.
        assertEquals(List.of(near), steves(h));
        near.m_146870_();
        h.player.creative = true;
        assertEquals(0, tickUntilSteve(h, 4000));
        h.player.creative = false;
        // Back out of creative mode, the next Steve appears after exactly 4000 ticks.
        assertEquals(4000, tickUntilSteve(h, 4000));
    }
}
