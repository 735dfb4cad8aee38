/*
 * Declares the mod's twelve meals and the kitchen manual and queues them, with the block items
 * from ModBlocks, on one deferred item register that register() later hands to the game. Each
 * registerItem call wraps its properties in a supplier that stamps the item's resource key and
 * builds the item only when the registry asks for it. The manual is given to a player at most
 * once, tracked by a tag saved on the player.
 */
package com.ixnotec.kitchenappliances.item;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Registry entries for mod items.
 */
public class ModItems {
    /**
     * Declared above the items because static fields initialise in order; the registerItem calls
     * below read ITEMS, which would still be null if it came after them.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("delicious_kitchen_appliances", Registries.ITEM);

    /**
     * Each call to panMeal() builds a new Properties object, so no two items share one; setId in
     * registerItem writes into the object it is given.
     */
    public static final RegistrySupplier<Item> SPIEGELEI = registerItem("spiegelei", panMeal());
    public static final RegistrySupplier<Item> BACON_AND_EGGS = registerItem("bacon_and_eggs", panMeal());
    public static final RegistrySupplier<Item> STEAK_AND_EGGS = registerItem("steak_and_eggs", panMeal());
    public static final RegistrySupplier<Item> MUSHROOM_OMELETTE = registerItem("mushroom_omelette", panMeal());

    /**
     * Pot meals restore more than pan meals (8 hunger against 5) and, through alwaysEdible, can be
     * eaten even when the hunger bar is full.
     */
    public static final RegistrySupplier<Item> HEARTY_STEW = registerItem("hearty_stew", potMeal());
    public static final RegistrySupplier<Item> GARDEN_SOUP = registerItem("garden_soup", potMeal());
    public static final RegistrySupplier<Item> MUSHROOM_SOUP = registerItem("mushroom_soup", potMeal());
    public static final RegistrySupplier<Item> FISH_CHOWDER = registerItem("fish_chowder", potMeal());

    /**
     * Drinks sit between the two, at 7 hunger and 0.8 saturation, and are also edible at full
     * hunger.
     */
    public static final RegistrySupplier<Item> FRUIT_COCKTAIL = registerItem("fruit_cocktail", drink());
    public static final RegistrySupplier<Item> BERRY_FIZZ = registerItem("berry_fizz", drink());
    public static final RegistrySupplier<Item> MELON_SPLASH = registerItem("melon_splash", drink());
    public static final RegistrySupplier<Item> CHORUS_TWIST = registerItem("chorus_twist", drink());

    /**
     * Handed to each player once, on their first join.
     */
    public static final RegistrySupplier<Item> KITCHEN_MANUAL = registerItem("kitchen_manual", new Item.Properties().stacksTo(1));

    /**
     * The player tag that records the manual was handed out; the game saves tags with the player.
     */
    private static final String KITCHEN_MANUAL_TAG = "delicious_kitchen_appliances.kitchen_manual_given";

    private static Item.Properties panMeal() {
        return new Item.Properties()
            .stacksTo(16)
            .food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6f).build());
    }

    private static Item.Properties potMeal() {
        return new Item.Properties()
            .stacksTo(16)
            .food(new FoodProperties.Builder().nutrition(8).saturationModifier(0.9f).alwaysEdible().build());
    }

    private static Item.Properties drink() {
        return new Item.Properties()
            .stacksTo(16)
            .food(new FoodProperties.Builder().nutrition(7).saturationModifier(0.8f).alwaysEdible().build());
    }

    /**
     * The properties are captured by the lambda, so the id is only set when the supplier runs
     * during registration.
     */
    private static RegistrySupplier<Item> registerItem(String name, Item.Properties properties) {
        return ITEMS.register(name, () -> new Item(properties.setId(key(name))));
    }

    /**
     * Queues the item form of a block under the block's own name.
     */
    public static void registerBlockItem(String name, RegistrySupplier<Block> block) {
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().setId(key(name))));
    }

    /**
     * For example, "spiegelei" becomes the item key delicious_kitchen_appliances:spiegelei; the
     * same name goes to ITEMS.register, so the id an item carries matches the name it is
     * registered under.
     */
    private static ResourceKey<Item> key(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("delicious_kitchen_appliances", name);
        return ResourceKey.create(Registries.ITEM, id);
    }

    /**
     * Gives the kitchen manual on a player's first join only; addTag is false once the tag is there.
     */
    public static void giveKitchenManualOnce(ServerPlayer player) {
        if (player.addTag(KITCHEN_MANUAL_TAG)) {
            player.getInventory().add(new ItemStack(KITCHEN_MANUAL.get()));
        }
    }

    /**
     * Nothing reaches the item registry until this call; the block items are queued by ModBlocks.
     */
    public static void register() {
        ITEMS.register();
        DeliciousKitchenAppliances.LOGGER.info("Registering items for {}", "delicious_kitchen_appliances");
    }
}
