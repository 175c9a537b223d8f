/*
 * Declares the items of the "lostsoul" namespace as lazily built RegistryObjects in one
 * DeferredRegister. Each entry pairs an id with a supplier that constructs the item only when the
 * registry event fires. The entries are plain items, foods built from a FoodProperties chain,
 * vanilla behaviour classes (HoneyBottleItem, BowlFoodItem, TridentItem), spawn eggs, and this
 * mod's ImageDisplayItem, RealKnifeItem and TutorialBookItem. Other classes, such as
 * ModCreativeModeTabs, read these entries through get(), which works only after register has been
 * called with the mod event bus.
 */
package com.example.lostsoul.item;

import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.item.custom.ImageDisplayItem;
import com.example.lostsoul.item.custom.RealKnifeItem;
import com.example.lostsoul.item.custom.TutorialBookItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The namespace string must match the one used by the creative tab register. Ids must be
     * lowercase resource paths.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lostsoul");
    /**
     * Unlike the plain items, which use default Properties, TutorialBookItem receives properties
     * with m_41487_(1).
     */
    public static final RegistryObject<Item> TUTORIAL_BOOK = ITEMS.register("tutorial_book",
            () -> new TutorialBookItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ICE_ETHER = ITEMS.register("ice_ether",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RAW_ICE_ETHER = ITEMS.register("raw_ice_ether",
            () -> new Item(new Item.Properties()));
    /**
     * The id contains a slash, which resource paths allow. The item becomes
     * lostsoul:material/cardboard, and its model and texture lookups follow that subfolder.
     */
    public static final RegistryObject<Item> CARDBOARD = ITEMS.register("material/cardboard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL = ITEMS.register("monster_soul",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LOST_MONSTER_SOUL = ITEMS.register("lost_monster_soul",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PIECE_MONSTER_SOUL = ITEMS.register("piece_monster_soul",
            () -> new Item(new Item.Properties()));
    /**
     * The effect supplier builds a new MobEffectInstance(effect, 600, 0) on each call. The second
     * argument is the duration in ticks and the third is the amplifier. The 1.0F passed to effect
     * is the chance the effect applies, so it applies on every use. m_41495_ receives
     * Items.f_42590_.
     */
    public static final RegistryObject<Item> DETERMINATION_BOTTLE = ITEMS.register("determination_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42590_).m_41489_((new FoodProperties.Builder()).m_38765_().m_38760_(6).
                    m_38758_(2.0f).effect(() -> new MobEffectInstance(MobEffects.f_19605_,600,0), 1.0F)
                    .m_38767_())));

    /**
     * The chain matches DETERMINATION_BOTTLE except for two values. m_38758_ gets 3.0f instead of
     * 2.0f, and the amplifier is 1 instead of 0, which is one level higher at the same 600-tick
     * duration.
     */
    public static final RegistryObject<Item> CONCENTRATED_DETERMINATION_BOTTLE = ITEMS.register("concentrated_determination_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42590_).m_41489_((new FoodProperties.Builder()).m_38765_().m_38760_(6).
                    m_38758_(3.0f).effect(() -> new MobEffectInstance(MobEffects.f_19605_,600,1), 1.0F)
                    .m_38767_())));
    /**
     * TOMATO, SPAGHETTI_BOX and KETCHUP share an identical chain of m_38760_(2), m_38758_(2.0f)
     * and m_38765_, so a change to one of them usually calls for checking the other two.
     */
    public static final RegistryObject<Item> TOMATO = ITEMS.register("tomato",
            () -> new Item(new Item.Properties().m_41489_((new FoodProperties.Builder())
                    .m_38760_(2).m_38758_(2.0f).m_38765_().m_38767_())));
    public static final RegistryObject<Item> SPAGHETTI_BOX = ITEMS.register("spaghetti_box",
            () -> new Item(new Item.Properties().m_41489_((new FoodProperties.Builder())
                    .m_38760_(2).m_38758_(2.0f).m_38765_().m_38767_())));
    /**
     * BowlFoodItem is given Items.f_42399_ through m_41495_ and the lowest m_38760_ value in this
     * class, which is 1.
     */
    public static final RegistryObject<Item> SPAGHETTI = ITEMS.register("spaghetti",
            () -> new BowlFoodItem(new Item.Properties().m_41487_(16)
                    .m_41495_(Items.f_42399_).m_41489_((new FoodProperties.Builder())
                            .m_38760_(1).m_38758_(2.0f).m_38765_().m_38767_())));
    public static final RegistryObject<Item> MONSTER_SOUL_PAPYRUS = ITEMS.register("monster_soul_papyrus",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL_SANS = ITEMS.register("monster_soul_sans",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> KETCHUP = ITEMS.register("ketchup",
            () -> new Item(new Item.Properties().m_41489_((new FoodProperties.Builder())
                    .m_38760_(2).m_38758_(2.0f).m_38765_().m_38767_())));
    /**
     * The pie has the highest m_38760_ value here (10 against 6, 2 or 1 elsewhere) and the lowest
     * m_38758_ (1.0f). Its effect lasts 300 ticks at amplifier 0 and is always applied.
     */
    public static final RegistryObject<Item> BUTTERSCOTCH_CINNAMON_PIE = ITEMS.register("butterscotch_cinnamon_pie",
            () -> new Item(new Item.Properties().m_41487_(16).m_41495_(Items.f_42399_).m_41489_((new FoodProperties.Builder())
                    .m_38760_(10).m_38758_(1.0f).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 300, 0), 1.0F).m_38765_().m_38767_())));
    public static final RegistryObject<Item> MONSTER_SOUL_TORIEL = ITEMS.register("monster_soul_toriel",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL_ASGORE = ITEMS.register("monster_soul_asgore",
            () -> new Item(new Item.Properties()));
    /**
     * The chain matches DETERMINATION_BOTTLE except that the effect duration is 100 ticks instead
     * of 600, one sixth as long.
     */
    public static final RegistryObject<Item> TEA_BOTTLE = ITEMS.register("tea_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16).m_41495_(Items.f_42590_).m_41489_((new FoodProperties.Builder()).m_38765_().m_38760_(6).
                    m_38758_(2.0f).effect(() -> new MobEffectInstance(MobEffects.f_19605_,100,0), 1.0F)
                    .m_38767_())));
    /**
     * The constructor reference means RealKnifeItem is built with no arguments from here, so any
     * Properties it uses are set inside that class.
     */
    public static final RegistryObject<Item> REAL_KNIFE = ITEMS.register("real_knife",
            RealKnifeItem::new);
    /**
     * The vanilla TridentItem is given m_41503_(500), and every other property is left at its
     * default.
     */
    public static final RegistryObject<Item> LANCE = ITEMS.register("lance",
            () -> new TridentItem(new Item.Properties().m_41503_(500)));
    public static final RegistryObject<Item> MONSTER_SOUL_UNDYNE = ITEMS.register("monster_soul_undyne",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COMIC_MEOW = ITEMS.register("comic_meow",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL_ALPHYS = ITEMS.register("monster_soul_alphys",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SOUL_ALL = ITEMS.register("soul_all",
            () -> new Item(new Item.Properties()));
    /**
     * The egg receives the ModEntities.MYSTERY_MAN RegistryObject itself, not its get() result, so
     * the entity type is resolved after entities are registered. The two ints are
     * ForgeSpawnEggItem's colour arguments, passed as written.
     */
    public static final RegistryObject<Item> MYSTERYMAN_SPAWN_EGG = ITEMS.register("mysteryman_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MYSTERY_MAN,16777215,0, new Item.Properties()));
    public static final RegistryObject<Item> AMALGAMATE_SPAWN_EGG = ITEMS.register("amalgamate_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.AMALGAMATE,6908265,7833753, new Item.Properties()));
    /**
     * Each ImageDisplayItem takes a resource path string. Every picture item passes its own file
     * under textures/gui/.
     */
    public static final RegistryObject<Item> PICTURE_1 = ITEMS.register("picture_1",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_1.png"));
    public static final RegistryObject<Item> PICTURE_2 = ITEMS.register("picture_2",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_2.png"));
    public static final RegistryObject<Item> PICTURE_3 = ITEMS.register("picture_3",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_3.png"));
    public static final RegistryObject<Item> PICTURE_RECIPES = ITEMS.register("picture_recipes",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_recipes.png"));
    public static final RegistryObject<Item> PICTURE_SOUL = ITEMS.register("picture_soul",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_soul.png"));
    public static final RegistryObject<Item> PICTURE_SOUL_ALL = ITEMS.register("picture_soul_all",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_soul_all.png"));
    /**
     * The path is textures/gui/deter.png, not a name built from the id "picture_deter", so
     * renaming texture files to match ids would miss this entry.
     */
    public static final RegistryObject<Item> PICTURE_DETER = ITEMS.register("picture_deter",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/deter.png"));
    /**
     * Call this once, during mod construction, with the mod event bus. Before the register event
     * fires, get() on any entry above has no value.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
