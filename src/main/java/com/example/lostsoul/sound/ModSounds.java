/*
 * Declares the mod's sound events in a deferred register under the namespace "lostsoul", each
 * built from a location whose path matches its registry name. Nothing is registered when the
 * fields are created. register(eventBus) hooks the register onto the event bus, and only after
 * that registration runs do the RegistryObject fields yield their SoundEvent. Other code, such as
 * the fight packet, reads them with get() when it plays a sound.
 */
package com.example.lostsoul.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lostsoul");

    /**
     * A sound definition file must use the registry names, not the field names, as its keys; here
     * the field MYSTERY_GO maps to lostsoul_mysterygo.
     */
    public static final RegistryObject<SoundEvent> MYSTERY_GO = SOUNDS.register("lostsoul_mysterygo", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "lostsoul_mysterygo"))
    );
    public static final RegistryObject<SoundEvent> GENOCIDE_MUSIC = SOUNDS.register("genocide_music", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "genocide_music"))
    );
    /**
     * Registered as mus_hereweare, which differs from the field name.
     */
    public static final RegistryObject<SoundEvent> HERE_WE_ARE = SOUNDS.register("mus_hereweare", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "mus_hereweare"))
    );
    public static final RegistryObject<SoundEvent> SOUND_START_FOR_U = SOUNDS.register("sound_start_for_u", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "sound_start_for_u"))
    );
    public static final RegistryObject<SoundEvent> WHISPER = SOUNDS.register("whisper", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "whisper"))
    );
    public static final RegistryObject<SoundEvent> EVIL_LAUGH = SOUNDS.register("evil_laugh", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "evil_laugh"))
    );
    
    // 战斗系统音效
    public static final RegistryObject<SoundEvent> JOIN_FIGHT = SOUNDS.register("join_fight", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "join_fight"))
    );
    public static final RegistryObject<SoundEvent> NECROPTOSIS = SOUNDS.register("necroptosis", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "necroptosis"))
    );
    /**
     * Registered under 0_0_slowed; StartFightModePacket plays it after its two-second delay.
     */
    public static final RegistryObject<SoundEvent> ZERO_ZERO = SOUNDS.register("0_0_slowed", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "0_0_slowed"))
    );
    public static final RegistryObject<SoundEvent> DISTRESS_SIGNAL = SOUNDS.register("distress_signal", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "distress_signal"))
    );
    
    // Undertale 音效
    public static final RegistryObject<SoundEvent> UNDERTALE_START = SOUNDS.register("undertale_start", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "undertale_start"))
    );
    public static final RegistryObject<SoundEvent> UNDERTALE_DUST = SOUNDS.register("undertale_dust", () ->
            SoundEvent.m_262824_(new ResourceLocation("lostsoul", "undertale_dust"))
    );

    /**
     * Must be called during mod setup with the mod event bus. Without it the entries never exist,
     * and get() on any of these fields fails.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
