/*
 * Declares every block of the mod in one Architectury deferred block register and exposes them as
 * static suppliers and as grouped Block arrays. Static fields are initialised top to bottom the
 * first time the class is touched. Each initialiser calls a private register helper that queues a
 * lazy block factory on BLOCKS and hands the same supplier to ModItems, which receives it under
 * the same name. Themed appliance families go through ThemedBlockSet, bar stools and lamps through
 * registerVariantFamily, and the other finish-coloured furniture through hand-written fields.
 * register() then passes the queue to the platform, and the public variant and group methods turn
 * suppliers into arrays through resolve and concat.
 */
package com.ixnotec.kitchenappliances.block;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;
import com.ixnotec.kitchenappliances.item.ModItems;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Holds only static state and is never instantiated. Every register helper below writes into
 * BLOCKS, so any new field that registers a block has to be declared below BLOCKS. Declared higher
 * up, it would read a null register during static initialisation.
 */
public final class ModBlocks {
    /**
     * The namespace literal here is repeated in properties() and in the log line in register(). A
     * block queued here and the id written onto its properties agree only while those literals
     * stay identical.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create("delicious_kitchen_appliances", Registries.BLOCK);
    /**
     * Block.box takes pixel coordinates, where 16 is a full block. The bottle spans 6 to 10 on x
     * and z, a centred 4-pixel square (0.25 block), and rises 10.6 pixels, which is 0.6625 of a
     * block. These shapes are not compile-time constants, so they must stay above the table decor
     * fields that read them.
     */
    private static final VoxelShape BOTTLE_SHAPE = Block.box(6.0, 0.0, 6.0, 10.0, 10.6, 10.0);
    /**
     * Footprint runs from 5.4 to 10.6, which is 5.2 pixels wide with its midpoint at 8, so it is
     * centred. The height is 6 pixels, 0.375 of a block.
     */
    private static final VoxelShape NORMAL_GLASS_SHAPE = Block.box(5.4, 0.0, 5.4, 10.6, 6.0, 10.6);
    /**
     * A 3-pixel centred square (6.5 to 9.5), 4.2 pixels tall, the smallest of the decor outlines.
     */
    private static final VoxelShape SHOT_GLASS_SHAPE = Block.box(6.5, 0.0, 6.5, 9.5, 4.2, 9.5);
    /**
     * Same 5.2-pixel footprint as the normal glass but 9.4 pixels tall, so the two glasses differ
     * only in height.
     */
    private static final VoxelShape WINE_GLASS_SHAPE = Block.box(5.4, 0.0, 5.4, 10.6, 9.4, 10.6);
    /**
     * Hands registerFridge to ThemedBlockSet with the base name "fridge". The FRIDGE_* fields
     * further down read entries back out of this set, so it has to be initialised before them.
     */
    private static final ThemedBlockSet<RegistrySupplier<Block>> STANDARD_FRIDGE_THEMES =
            ThemedBlockSet.register("fridge", ModBlocks::registerFridge);
    /**
     * Reuses registerFridge, so American fridges are the same FridgeBlock type with identical
     * properties as the standard ones. Only the base name differs.
     */
    private static final ThemedBlockSet<RegistrySupplier<Block>> AMERICAN_FRIDGE_THEMES =
            ThemedBlockSet.register("fridge_american", ModBlocks::registerFridge);
    /**
     * Ranges are built by registerCooktop. They are therefore CooktopBlock instances whose light
     * level follows the LIT property, exactly as cooktops do.
     */
    private static final ThemedBlockSet<RegistrySupplier<Block>> RANGE_THEMES =
            ThemedBlockSet.register("range", ModBlocks::registerCooktop);
    /**
     * Sinks go through registerSink: an iron-block copy with strength 3.0 and no noOcclusion, so
     * they occlude like full blocks.
     */
    private static final ThemedBlockSet<RegistrySupplier<Block>> SINK_THEMES =
            ThemedBlockSet.register("sink", ModBlocks::registerSink);
    private static final ThemedBlockSet<RegistrySupplier<Block>> COOKTOP_THEMES =
            ThemedBlockSet.register("cooktop", ModBlocks::registerCooktop);
    /**
     * Ovens use registerAppliance, a fully occluding ApplianceBlock. Microwaves below differ from
     * ovens only by noOcclusion.
     */
    private static final ThemedBlockSet<RegistrySupplier<Block>> OVEN_THEMES =
            ThemedBlockSet.register("oven", ModBlocks::registerAppliance);
    /**
     * Microwaves are ApplianceBlock too, but registerMicrowave adds noOcclusion so neighbouring
     * faces are not culled behind them.
     */
    private static final ThemedBlockSet<RegistrySupplier<Block>> MICROWAVE_THEMES =
            ThemedBlockSet.register("microwave", ModBlocks::registerMicrowave);
    /**
     * Shares registerAppliance with ovens, so an oven and a dishwasher have the same block class
     * and properties and differ only by name.
     */
    private static final ThemedBlockSet<RegistrySupplier<Block>> DISHWASHER_THEMES =
            ThemedBlockSet.register("dishwasher", ModBlocks::registerAppliance);
    /**
     * Fourteen finish suffixes that registerVariantFamily appends in order to a base name; for
     * example, "bar_stool" + "_ice_blue" gives "bar_stool_ice_blue". The hand-written cabinet,
     * drawer, table, chair, couch and coffee-table fields follow the same fourteen finishes in the
     * same order. Adding a finish therefore means touching this array, those fields and their
     * variant methods. The array must stay above BAR_STOOL_VARIANT_BLOCKS, which reads it while
     * the class initialises.
     */
    private static final String[] FINISH_VARIANT_SUFFIXES = {
            "",
            "_quartz_white",
            "_slate_charcoal",
            "_concrete_oak",
            "_marble_cream",
            "_granite_navy",
            "_terrazzo_mint",
            "_rose_blush",
            "_ice_blue",
            "_yellow",
            "_sage_green",
            "_deep_navy",
            "_graphite_stainless",
            "_blackstone_copper"
    };
    /**
     * Seven lamp colour suffixes, used the same way as the finish suffixes. The array must stay
     * above LAMP_VARIANT_BLOCKS for the same initialisation-order reason.
     */
    private static final String[] LAMP_COLOR_SUFFIXES = {
            "",
            "_red",
            "_green",
            "_yellow",
            "_orange",
            "_blue",
            "_violet"
    };
    /**
     * Bar stools get no individual public fields. This unmodifiable list, in
     * FINISH_VARIANT_SUFFIXES order and with 14 entries, is their only handle, and
     * barStoolVariants reads it.
     */
    private static final List<RegistrySupplier<Block>> BAR_STOOL_VARIANT_BLOCKS =
            registerVariantFamily("bar_stool", FINISH_VARIANT_SUFFIXES, ModBlocks::registerBarStool);
    /**
     * Lamps likewise exist only in this list of 7 suppliers, ordered as LAMP_COLOR_SUFFIXES.
     */
    private static final List<RegistrySupplier<Block>> LAMP_VARIANT_BLOCKS =
            registerVariantFamily("lamp", LAMP_COLOR_SUFFIXES, ModBlocks::registerLamp);
    /**
     * Each themed public field reads an entry out of an already built ThemedBlockSet rather than
     * registering anything itself. Its initialiser therefore runs after the set's, which the
     * declaration order guarantees.
     */
    public static final RegistrySupplier<Block> FRIDGE = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> FRIDGE_STAINLESS = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> FRIDGE_MINT = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> FRIDGE_SAGE = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> FRIDGE_YELLOW = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> FRIDGE_RED = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> FRIDGE_MIDNIGHT = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> FRIDGE_NAVY = STANDARD_FRIDGE_THEMES.get(ApplianceTheme.NAVY);
    /**
     * American fridge fields read from their own set. The theme names match the standard fridges,
     * but the entries are separate blocks.
     */
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN_STAINLESS = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN_MINT = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN_SAGE = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN_YELLOW = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN_RED = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN_MIDNIGHT = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> FRIDGE_AMERICAN_NAVY = AMERICAN_FRIDGE_THEMES.get(ApplianceTheme.NAVY);
    /**
     * Counter cabinets are registered one field at a time. Each initialiser immediately queues
     * both the block and its item, so the textual order of these fields is the order the entries
     * are queued.
     */
    public static final RegistrySupplier<Block> COUNTER_CABINET = registerCabinet("counter_cabinet");
    public static final RegistrySupplier<Block> COUNTER_CABINET_QUARTZ_WHITE =
            registerCabinet("counter_cabinet_quartz_white");
    public static final RegistrySupplier<Block> COUNTER_CABINET_SLATE_CHARCOAL =
            registerCabinet("counter_cabinet_slate_charcoal");
    public static final RegistrySupplier<Block> COUNTER_CABINET_CONCRETE_OAK =
            registerCabinet("counter_cabinet_concrete_oak");
    public static final RegistrySupplier<Block> COUNTER_CABINET_MARBLE_CREAM =
            registerCabinet("counter_cabinet_marble_cream");
    public static final RegistrySupplier<Block> COUNTER_CABINET_GRANITE_NAVY =
            registerCabinet("counter_cabinet_granite_navy");
    public static final RegistrySupplier<Block> COUNTER_CABINET_TERRAZZO_MINT =
            registerCabinet("counter_cabinet_terrazzo_mint");
    public static final RegistrySupplier<Block> COUNTER_CABINET_ROSE_BLUSH =
            registerCabinet("counter_cabinet_rose_blush");
    public static final RegistrySupplier<Block> COUNTER_CABINET_ICE_BLUE =
            registerCabinet("counter_cabinet_ice_blue");
    public static final RegistrySupplier<Block> COUNTER_CABINET_YELLOW =
            registerCabinet("counter_cabinet_yellow");
    public static final RegistrySupplier<Block> COUNTER_CABINET_SAGE_GREEN =
            registerCabinet("counter_cabinet_sage_green");
    public static final RegistrySupplier<Block> COUNTER_CABINET_DEEP_NAVY =
            registerCabinet("counter_cabinet_deep_navy");
    public static final RegistrySupplier<Block> COUNTER_CABINET_GRAPHITE_STAINLESS =
            registerCabinet("counter_cabinet_graphite_stainless");
    public static final RegistrySupplier<Block> COUNTER_CABINET_BLACKSTONE_COPPER =
            registerCabinet("counter_cabinet_blackstone_copper");
    /**
     * Drawers have the same oak-copy, strength 2.5 and occluding properties as counter cabinets,
     * but a different block class.
     */
    public static final RegistrySupplier<Block> COUNTER_DRAWERS =
            registerCounterDrawers("counter_drawers");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_QUARTZ_WHITE =
            registerCounterDrawers("counter_drawers_quartz_white");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_SLATE_CHARCOAL =
            registerCounterDrawers("counter_drawers_slate_charcoal");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_CONCRETE_OAK =
            registerCounterDrawers("counter_drawers_concrete_oak");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_MARBLE_CREAM =
            registerCounterDrawers("counter_drawers_marble_cream");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_GRANITE_NAVY =
            registerCounterDrawers("counter_drawers_granite_navy");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_TERRAZZO_MINT =
            registerCounterDrawers("counter_drawers_terrazzo_mint");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_ROSE_BLUSH =
            registerCounterDrawers("counter_drawers_rose_blush");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_ICE_BLUE =
            registerCounterDrawers("counter_drawers_ice_blue");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_YELLOW =
            registerCounterDrawers("counter_drawers_yellow");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_SAGE_GREEN =
            registerCounterDrawers("counter_drawers_sage_green");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_DEEP_NAVY =
            registerCounterDrawers("counter_drawers_deep_navy");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_GRAPHITE_STAINLESS =
            registerCounterDrawers("counter_drawers_graphite_stainless");
    public static final RegistrySupplier<Block> COUNTER_DRAWERS_BLACKSTONE_COPPER =
            registerCounterDrawers("counter_drawers_blackstone_copper");
    /**
     * Upper cabinets use WallCabinetBlock and, unlike the counter cabinets and drawers, add
     * noOcclusion.
     */
    public static final RegistrySupplier<Block> UPPER_CABINET = registerUpperCabinet("upper_cabinet");
    public static final RegistrySupplier<Block> UPPER_CABINET_QUARTZ_WHITE =
            registerUpperCabinet("upper_cabinet_quartz_white");
    public static final RegistrySupplier<Block> UPPER_CABINET_SLATE_CHARCOAL =
            registerUpperCabinet("upper_cabinet_slate_charcoal");
    public static final RegistrySupplier<Block> UPPER_CABINET_CONCRETE_OAK =
            registerUpperCabinet("upper_cabinet_concrete_oak");
    public static final RegistrySupplier<Block> UPPER_CABINET_MARBLE_CREAM =
            registerUpperCabinet("upper_cabinet_marble_cream");
    public static final RegistrySupplier<Block> UPPER_CABINET_GRANITE_NAVY =
            registerUpperCabinet("upper_cabinet_granite_navy");
    public static final RegistrySupplier<Block> UPPER_CABINET_TERRAZZO_MINT =
            registerUpperCabinet("upper_cabinet_terrazzo_mint");
    public static final RegistrySupplier<Block> UPPER_CABINET_ROSE_BLUSH =
            registerUpperCabinet("upper_cabinet_rose_blush");
    public static final RegistrySupplier<Block> UPPER_CABINET_ICE_BLUE =
            registerUpperCabinet("upper_cabinet_ice_blue");
    public static final RegistrySupplier<Block> UPPER_CABINET_YELLOW =
            registerUpperCabinet("upper_cabinet_yellow");
    public static final RegistrySupplier<Block> UPPER_CABINET_SAGE_GREEN =
            registerUpperCabinet("upper_cabinet_sage_green");
    public static final RegistrySupplier<Block> UPPER_CABINET_DEEP_NAVY =
            registerUpperCabinet("upper_cabinet_deep_navy");
    public static final RegistrySupplier<Block> UPPER_CABINET_GRAPHITE_STAINLESS =
            registerUpperCabinet("upper_cabinet_graphite_stainless");
    public static final RegistrySupplier<Block> UPPER_CABINET_BLACKSTONE_COPPER =
            registerUpperCabinet("upper_cabinet_blackstone_copper");
    /**
     * Dining tables are oak copies with strength 2.2 and noOcclusion, one per finish.
     */
    public static final RegistrySupplier<Block> DINING_TABLE = registerDiningTable("dining_table");
    public static final RegistrySupplier<Block> DINING_TABLE_QUARTZ_WHITE =
            registerDiningTable("dining_table_quartz_white");
    public static final RegistrySupplier<Block> DINING_TABLE_SLATE_CHARCOAL =
            registerDiningTable("dining_table_slate_charcoal");
    public static final RegistrySupplier<Block> DINING_TABLE_CONCRETE_OAK =
            registerDiningTable("dining_table_concrete_oak");
    public static final RegistrySupplier<Block> DINING_TABLE_MARBLE_CREAM =
            registerDiningTable("dining_table_marble_cream");
    public static final RegistrySupplier<Block> DINING_TABLE_GRANITE_NAVY =
            registerDiningTable("dining_table_granite_navy");
    public static final RegistrySupplier<Block> DINING_TABLE_TERRAZZO_MINT =
            registerDiningTable("dining_table_terrazzo_mint");
    public static final RegistrySupplier<Block> DINING_TABLE_ROSE_BLUSH =
            registerDiningTable("dining_table_rose_blush");
    public static final RegistrySupplier<Block> DINING_TABLE_ICE_BLUE =
            registerDiningTable("dining_table_ice_blue");
    public static final RegistrySupplier<Block> DINING_TABLE_YELLOW =
            registerDiningTable("dining_table_yellow");
    public static final RegistrySupplier<Block> DINING_TABLE_SAGE_GREEN =
            registerDiningTable("dining_table_sage_green");
    public static final RegistrySupplier<Block> DINING_TABLE_DEEP_NAVY =
            registerDiningTable("dining_table_deep_navy");
    public static final RegistrySupplier<Block> DINING_TABLE_GRAPHITE_STAINLESS =
            registerDiningTable("dining_table_graphite_stainless");
    public static final RegistrySupplier<Block> DINING_TABLE_BLACKSTONE_COPPER =
            registerDiningTable("dining_table_blackstone_copper");
    /**
     * Dining chairs are softer than tables (strength 1.8), one per finish in the same order.
     */
    public static final RegistrySupplier<Block> DINING_CHAIR = registerDiningChair("dining_chair");
    public static final RegistrySupplier<Block> DINING_CHAIR_QUARTZ_WHITE =
            registerDiningChair("dining_chair_quartz_white");
    public static final RegistrySupplier<Block> DINING_CHAIR_SLATE_CHARCOAL =
            registerDiningChair("dining_chair_slate_charcoal");
    public static final RegistrySupplier<Block> DINING_CHAIR_CONCRETE_OAK =
            registerDiningChair("dining_chair_concrete_oak");
    public static final RegistrySupplier<Block> DINING_CHAIR_MARBLE_CREAM =
            registerDiningChair("dining_chair_marble_cream");
    public static final RegistrySupplier<Block> DINING_CHAIR_GRANITE_NAVY =
            registerDiningChair("dining_chair_granite_navy");
    public static final RegistrySupplier<Block> DINING_CHAIR_TERRAZZO_MINT =
            registerDiningChair("dining_chair_terrazzo_mint");
    public static final RegistrySupplier<Block> DINING_CHAIR_ROSE_BLUSH =
            registerDiningChair("dining_chair_rose_blush");
    public static final RegistrySupplier<Block> DINING_CHAIR_ICE_BLUE =
            registerDiningChair("dining_chair_ice_blue");
    public static final RegistrySupplier<Block> DINING_CHAIR_YELLOW =
            registerDiningChair("dining_chair_yellow");
    public static final RegistrySupplier<Block> DINING_CHAIR_SAGE_GREEN =
            registerDiningChair("dining_chair_sage_green");
    public static final RegistrySupplier<Block> DINING_CHAIR_DEEP_NAVY =
            registerDiningChair("dining_chair_deep_navy");
    public static final RegistrySupplier<Block> DINING_CHAIR_GRAPHITE_STAINLESS =
            registerDiningChair("dining_chair_graphite_stainless");
    public static final RegistrySupplier<Block> DINING_CHAIR_BLACKSTONE_COPPER =
            registerDiningChair("dining_chair_blackstone_copper");
    /**
     * Couches use strength 2.0 and noOcclusion, one per finish.
     */
    public static final RegistrySupplier<Block> COUCH = registerCouch("couch");
    public static final RegistrySupplier<Block> COUCH_QUARTZ_WHITE =
            registerCouch("couch_quartz_white");
    public static final RegistrySupplier<Block> COUCH_SLATE_CHARCOAL =
            registerCouch("couch_slate_charcoal");
    public static final RegistrySupplier<Block> COUCH_CONCRETE_OAK =
            registerCouch("couch_concrete_oak");
    public static final RegistrySupplier<Block> COUCH_MARBLE_CREAM =
            registerCouch("couch_marble_cream");
    public static final RegistrySupplier<Block> COUCH_GRANITE_NAVY =
            registerCouch("couch_granite_navy");
    public static final RegistrySupplier<Block> COUCH_TERRAZZO_MINT =
            registerCouch("couch_terrazzo_mint");
    public static final RegistrySupplier<Block> COUCH_ROSE_BLUSH =
            registerCouch("couch_rose_blush");
    public static final RegistrySupplier<Block> COUCH_ICE_BLUE =
            registerCouch("couch_ice_blue");
    public static final RegistrySupplier<Block> COUCH_YELLOW =
            registerCouch("couch_yellow");
    public static final RegistrySupplier<Block> COUCH_SAGE_GREEN =
            registerCouch("couch_sage_green");
    public static final RegistrySupplier<Block> COUCH_DEEP_NAVY =
            registerCouch("couch_deep_navy");
    public static final RegistrySupplier<Block> COUCH_GRAPHITE_STAINLESS =
            registerCouch("couch_graphite_stainless");
    public static final RegistrySupplier<Block> COUCH_BLACKSTONE_COPPER =
            registerCouch("couch_blackstone_copper");
    /**
     * Coffee tables share the chairs' strength of 1.8, one per finish.
     */
    public static final RegistrySupplier<Block> COFFEE_TABLE =
            registerCoffeeTable("coffee_table");
    public static final RegistrySupplier<Block> COFFEE_TABLE_QUARTZ_WHITE =
            registerCoffeeTable("coffee_table_quartz_white");
    public static final RegistrySupplier<Block> COFFEE_TABLE_SLATE_CHARCOAL =
            registerCoffeeTable("coffee_table_slate_charcoal");
    public static final RegistrySupplier<Block> COFFEE_TABLE_CONCRETE_OAK =
            registerCoffeeTable("coffee_table_concrete_oak");
    public static final RegistrySupplier<Block> COFFEE_TABLE_MARBLE_CREAM =
            registerCoffeeTable("coffee_table_marble_cream");
    public static final RegistrySupplier<Block> COFFEE_TABLE_GRANITE_NAVY =
            registerCoffeeTable("coffee_table_granite_navy");
    public static final RegistrySupplier<Block> COFFEE_TABLE_TERRAZZO_MINT =
            registerCoffeeTable("coffee_table_terrazzo_mint");
    public static final RegistrySupplier<Block> COFFEE_TABLE_ROSE_BLUSH =
            registerCoffeeTable("coffee_table_rose_blush");
    public static final RegistrySupplier<Block> COFFEE_TABLE_ICE_BLUE =
            registerCoffeeTable("coffee_table_ice_blue");
    public static final RegistrySupplier<Block> COFFEE_TABLE_YELLOW =
            registerCoffeeTable("coffee_table_yellow");
    public static final RegistrySupplier<Block> COFFEE_TABLE_SAGE_GREEN =
            registerCoffeeTable("coffee_table_sage_green");
    public static final RegistrySupplier<Block> COFFEE_TABLE_DEEP_NAVY =
            registerCoffeeTable("coffee_table_deep_navy");
    public static final RegistrySupplier<Block> COFFEE_TABLE_GRAPHITE_STAINLESS =
            registerCoffeeTable("coffee_table_graphite_stainless");
    public static final RegistrySupplier<Block> COFFEE_TABLE_BLACKSTONE_COPPER =
            registerCoffeeTable("coffee_table_blackstone_copper");
    /**
     * The fan and the fan with a light are separate blocks with separate items. Only the light
     * variant emits light, and only while LIT is true.
     */
    public static final RegistrySupplier<Block> CEILING_FAN = registerCeilingFan("ceiling_fan");
    public static final RegistrySupplier<Block> CEILING_FAN_LIGHT =
            registerCeilingFanLight("ceiling_fan_light");
    /**
     * Range fields read from RANGE_THEMES, which was built with the cooktop factory.
     */
    public static final RegistrySupplier<Block> RANGE = RANGE_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> RANGE_STAINLESS = RANGE_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> RANGE_MINT = RANGE_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> RANGE_SAGE = RANGE_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> RANGE_YELLOW = RANGE_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> RANGE_RED = RANGE_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> RANGE_MIDNIGHT = RANGE_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> RANGE_NAVY = RANGE_THEMES.get(ApplianceTheme.NAVY);
    /**
     * Sink fields are entries of SINK_THEMES.
     */
    public static final RegistrySupplier<Block> SINK = SINK_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> SINK_STAINLESS = SINK_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> SINK_MINT = SINK_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> SINK_SAGE = SINK_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> SINK_YELLOW = SINK_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> SINK_RED = SINK_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> SINK_MIDNIGHT = SINK_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> SINK_NAVY = SINK_THEMES.get(ApplianceTheme.NAVY);
    /**
     * Cooktop fields come from COOKTOP_THEMES. These are distinct registrations from the ranges
     * even though both use CooktopBlock.
     */
    public static final RegistrySupplier<Block> COOKTOP = COOKTOP_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> COOKTOP_STAINLESS = COOKTOP_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> COOKTOP_MINT = COOKTOP_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> COOKTOP_SAGE = COOKTOP_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> COOKTOP_YELLOW = COOKTOP_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> COOKTOP_RED = COOKTOP_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> COOKTOP_MIDNIGHT = COOKTOP_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> COOKTOP_NAVY = COOKTOP_THEMES.get(ApplianceTheme.NAVY);
    /**
     * Cookware is registered singly, with no themes or finishes.
     */
    public static final RegistrySupplier<Block> COOKING_POT = registerCookingPot("cooking_pot");
    public static final RegistrySupplier<Block> SAUCE_PAN = registerSaucePan("sauce_pan");
    public static final RegistrySupplier<Block> MIXER = registerMixer("mixer");
    /**
     * Microwave fields read from MICROWAVE_THEMES.
     */
    public static final RegistrySupplier<Block> MICROWAVE = MICROWAVE_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> MICROWAVE_STAINLESS = MICROWAVE_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> MICROWAVE_MINT = MICROWAVE_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> MICROWAVE_SAGE = MICROWAVE_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> MICROWAVE_YELLOW = MICROWAVE_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> MICROWAVE_RED = MICROWAVE_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> MICROWAVE_MIDNIGHT = MICROWAVE_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> MICROWAVE_NAVY = MICROWAVE_THEMES.get(ApplianceTheme.NAVY);
    /**
     * Oven fields read from OVEN_THEMES.
     */
    public static final RegistrySupplier<Block> OVEN = OVEN_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> OVEN_STAINLESS = OVEN_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> OVEN_MINT = OVEN_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> OVEN_SAGE = OVEN_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> OVEN_YELLOW = OVEN_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> OVEN_RED = OVEN_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> OVEN_MIDNIGHT = OVEN_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> OVEN_NAVY = OVEN_THEMES.get(ApplianceTheme.NAVY);
    /**
     * Dishwasher fields read from DISHWASHER_THEMES.
     */
    public static final RegistrySupplier<Block> DISHWASHER = DISHWASHER_THEMES.get(ApplianceTheme.PASTEL);
    public static final RegistrySupplier<Block> DISHWASHER_STAINLESS = DISHWASHER_THEMES.get(ApplianceTheme.STAINLESS);
    public static final RegistrySupplier<Block> DISHWASHER_MINT = DISHWASHER_THEMES.get(ApplianceTheme.MINT);
    public static final RegistrySupplier<Block> DISHWASHER_SAGE = DISHWASHER_THEMES.get(ApplianceTheme.SAGE);
    public static final RegistrySupplier<Block> DISHWASHER_YELLOW = DISHWASHER_THEMES.get(ApplianceTheme.YELLOW);
    public static final RegistrySupplier<Block> DISHWASHER_RED = DISHWASHER_THEMES.get(ApplianceTheme.RED);
    public static final RegistrySupplier<Block> DISHWASHER_MIDNIGHT = DISHWASHER_THEMES.get(ApplianceTheme.MIDNIGHT);
    public static final RegistrySupplier<Block> DISHWASHER_NAVY = DISHWASHER_THEMES.get(ApplianceTheme.NAVY);
    /**
     * All seven bottles pass the same BOTTLE_SHAPE instance, so they share one outline. Each glass
     * below gets its own shape.
     */
    public static final RegistrySupplier<Block> WINE_BOTTLE = registerTableDecor("wine_bottle", BOTTLE_SHAPE);
    public static final RegistrySupplier<Block> SODA_POP_BOTTLE =
            registerTableDecor("soda_pop_bottle", BOTTLE_SHAPE);
    public static final RegistrySupplier<Block> SPIRITS_BOTTLE =
            registerTableDecor("spirits_bottle", BOTTLE_SHAPE);
    public static final RegistrySupplier<Block> CHAMPAGNE_BOTTLE =
            registerTableDecor("champagne_bottle", BOTTLE_SHAPE);
    public static final RegistrySupplier<Block> WATER_BOTTLE =
            registerTableDecor("water_bottle", BOTTLE_SHAPE);
    public static final RegistrySupplier<Block> BEER_BOTTLE =
            registerTableDecor("beer_bottle", BOTTLE_SHAPE);
    public static final RegistrySupplier<Block> COKE_BOTTLE =
            registerTableDecor("coke_bottle", BOTTLE_SHAPE);
    /**
     * The glasses differ from each other only in the shape passed in; their properties are
     * identical.
     */
    public static final RegistrySupplier<Block> NORMAL_GLASS =
            registerTableDecor("normal_glass", NORMAL_GLASS_SHAPE);
    public static final RegistrySupplier<Block> SHOT_GLASS =
            registerTableDecor("shot_glass", SHOT_GLASS_SHAPE);
    public static final RegistrySupplier<Block> WINE_GLASS =
            registerTableDecor("wine_glass", WINE_GLASS_SHAPE);

    /**
     * Prevents instantiation; everything here is reached statically.
     */
    private ModBlocks() {
    }

    /**
     * Resolves the themed set's suppliers in the order its list gives them. It reads the registry
     * at call time, so it only yields blocks once BLOCKS has been registered.
     */
    public static Block[] standardFridgeVariants() {
        return resolve(STANDARD_FRIDGE_THEMES.asList());
    }

    public static Block[] americanFridgeVariants() {
        return resolve(AMERICAN_FRIDGE_THEMES.asList());
    }

    /**
     * Standard fridges come first, then American ones. The result length is the sum of the two
     * themed sets.
     */
    public static Block[] fridgeVariants() {
        return concat(standardFridgeVariants(), americanFridgeVariants());
    }

    /**
     * Builds a fresh array of the 14 counter cabinets in finish order on every call. Callers can
     * modify the result without affecting the fields.
     */
    public static Block[] counterCabinetVariants() {
        return resolve(
                COUNTER_CABINET,
                COUNTER_CABINET_QUARTZ_WHITE,
                COUNTER_CABINET_SLATE_CHARCOAL,
                COUNTER_CABINET_CONCRETE_OAK,
                COUNTER_CABINET_MARBLE_CREAM,
                COUNTER_CABINET_GRANITE_NAVY,
                COUNTER_CABINET_TERRAZZO_MINT,
                COUNTER_CABINET_ROSE_BLUSH,
                COUNTER_CABINET_ICE_BLUE,
                COUNTER_CABINET_YELLOW,
                COUNTER_CABINET_SAGE_GREEN,
                COUNTER_CABINET_DEEP_NAVY,
                COUNTER_CABINET_GRAPHITE_STAINLESS,
                COUNTER_CABINET_BLACKSTONE_COPPER
        );
    }

    /**
     * The 14 counter drawers in finish order, as a new array per call.
     */
    public static Block[] counterDrawerVariants() {
        return resolve(
                COUNTER_DRAWERS,
                COUNTER_DRAWERS_QUARTZ_WHITE,
                COUNTER_DRAWERS_SLATE_CHARCOAL,
                COUNTER_DRAWERS_CONCRETE_OAK,
                COUNTER_DRAWERS_MARBLE_CREAM,
                COUNTER_DRAWERS_GRANITE_NAVY,
                COUNTER_DRAWERS_TERRAZZO_MINT,
                COUNTER_DRAWERS_ROSE_BLUSH,
                COUNTER_DRAWERS_ICE_BLUE,
                COUNTER_DRAWERS_YELLOW,
                COUNTER_DRAWERS_SAGE_GREEN,
                COUNTER_DRAWERS_DEEP_NAVY,
                COUNTER_DRAWERS_GRAPHITE_STAINLESS,
                COUNTER_DRAWERS_BLACKSTONE_COPPER
        );
    }

    /**
     * The 14 upper cabinets in finish order.
     */
    public static Block[] upperCabinetVariants() {
        return resolve(
                UPPER_CABINET,
                UPPER_CABINET_QUARTZ_WHITE,
                UPPER_CABINET_SLATE_CHARCOAL,
                UPPER_CABINET_CONCRETE_OAK,
                UPPER_CABINET_MARBLE_CREAM,
                UPPER_CABINET_GRANITE_NAVY,
                UPPER_CABINET_TERRAZZO_MINT,
                UPPER_CABINET_ROSE_BLUSH,
                UPPER_CABINET_ICE_BLUE,
                UPPER_CABINET_YELLOW,
                UPPER_CABINET_SAGE_GREEN,
                UPPER_CABINET_DEEP_NAVY,
                UPPER_CABINET_GRAPHITE_STAINLESS,
                UPPER_CABINET_BLACKSTONE_COPPER
        );
    }

    /**
     * The 14 dining chairs in finish order.
     */
    public static Block[] diningChairVariants() {
        return resolve(
                DINING_CHAIR,
                DINING_CHAIR_QUARTZ_WHITE,
                DINING_CHAIR_SLATE_CHARCOAL,
                DINING_CHAIR_CONCRETE_OAK,
                DINING_CHAIR_MARBLE_CREAM,
                DINING_CHAIR_GRANITE_NAVY,
                DINING_CHAIR_TERRAZZO_MINT,
                DINING_CHAIR_ROSE_BLUSH,
                DINING_CHAIR_ICE_BLUE,
                DINING_CHAIR_YELLOW,
                DINING_CHAIR_SAGE_GREEN,
                DINING_CHAIR_DEEP_NAVY,
                DINING_CHAIR_GRAPHITE_STAINLESS,
                DINING_CHAIR_BLACKSTONE_COPPER
        );
    }

    /**
     * The 14 dining tables in finish order.
     */
    public static Block[] diningTableVariants() {
        return resolve(
                DINING_TABLE,
                DINING_TABLE_QUARTZ_WHITE,
                DINING_TABLE_SLATE_CHARCOAL,
                DINING_TABLE_CONCRETE_OAK,
                DINING_TABLE_MARBLE_CREAM,
                DINING_TABLE_GRANITE_NAVY,
                DINING_TABLE_TERRAZZO_MINT,
                DINING_TABLE_ROSE_BLUSH,
                DINING_TABLE_ICE_BLUE,
                DINING_TABLE_YELLOW,
                DINING_TABLE_SAGE_GREEN,
                DINING_TABLE_DEEP_NAVY,
                DINING_TABLE_GRAPHITE_STAINLESS,
                DINING_TABLE_BLACKSTONE_COPPER
        );
    }

    /**
     * The 14 couches in finish order.
     */
    public static Block[] couchVariants() {
        return resolve(
                COUCH,
                COUCH_QUARTZ_WHITE,
                COUCH_SLATE_CHARCOAL,
                COUCH_CONCRETE_OAK,
                COUCH_MARBLE_CREAM,
                COUCH_GRANITE_NAVY,
                COUCH_TERRAZZO_MINT,
                COUCH_ROSE_BLUSH,
                COUCH_ICE_BLUE,
                COUCH_YELLOW,
                COUCH_SAGE_GREEN,
                COUCH_DEEP_NAVY,
                COUCH_GRAPHITE_STAINLESS,
                COUCH_BLACKSTONE_COPPER
        );
    }

    /**
     * The 14 coffee tables in finish order.
     */
    public static Block[] coffeeTableVariants() {
        return resolve(
                COFFEE_TABLE,
                COFFEE_TABLE_QUARTZ_WHITE,
                COFFEE_TABLE_SLATE_CHARCOAL,
                COFFEE_TABLE_CONCRETE_OAK,
                COFFEE_TABLE_MARBLE_CREAM,
                COFFEE_TABLE_GRANITE_NAVY,
                COFFEE_TABLE_TERRAZZO_MINT,
                COFFEE_TABLE_ROSE_BLUSH,
                COFFEE_TABLE_ICE_BLUE,
                COFFEE_TABLE_YELLOW,
                COFFEE_TABLE_SAGE_GREEN,
                COFFEE_TABLE_DEEP_NAVY,
                COFFEE_TABLE_GRAPHITE_STAINLESS,
                COFFEE_TABLE_BLACKSTONE_COPPER
        );
    }

    /**
     * Resolves the bar stool list, giving 14 blocks in suffix order.
     */
    public static Block[] barStoolVariants() {
        return resolve(BAR_STOOL_VARIANT_BLOCKS);
    }

    /**
     * Resolves the lamp list, giving 7 blocks in colour order.
     */
    public static Block[] lampVariants() {
        return resolve(LAMP_VARIANT_BLOCKS);
    }

    /**
     * Two blocks: the plain fan at index 0 and the lit fan at index 1.
     */
    public static Block[] fanBlocks() {
        return resolve(CEILING_FAN, CEILING_FAN_LIGHT);
    }

    /**
     * Each themed accessor below resolves its own ThemedBlockSet list, in whatever order asList
     * returns.
     */
    public static Block[] rangeVariants() {
        return resolve(RANGE_THEMES.asList());
    }

    public static Block[] sinkVariants() {
        return resolve(SINK_THEMES.asList());
    }

    public static Block[] cooktopVariants() {
        return resolve(COOKTOP_THEMES.asList());
    }

    public static Block[] ovenVariants() {
        return resolve(OVEN_THEMES.asList());
    }

    public static Block[] microwaveVariants() {
        return resolve(MICROWAVE_THEMES.asList());
    }

    public static Block[] dishwasherVariants() {
        return resolve(DISHWASHER_THEMES.asList());
    }

    /**
     * Fridges first, then three groups of 14: counter cabinets, drawers and upper cabinets. The
     * result is 42 entries longer than fridgeVariants().
     */
    public static Block[] storageAndCounterBlocks() {
        return concat(fridgeVariants(), counterCabinetVariants(), counterDrawerVariants(), upperCabinetVariants());
    }

    /**
     * Concatenates ranges, sinks, cooktops and ovens in that order. Microwaves and dishwashers are
     * grouped separately in utilityApplianceBlocks.
     */
    public static Block[] cookingSuiteBlocks() {
        return concat(rangeVariants(), sinkVariants(), cooktopVariants(), ovenVariants());
    }

    /**
     * Three blocks in fixed order: the pot, the pan and the mixer.
     */
    public static Block[] cookwareBlocks() {
        return resolve(COOKING_POT, SAUCE_PAN, MIXER);
    }

    /**
     * Five groups of 14 each, giving 70 blocks. Tables sit at offsets 0 to 13, chairs from 14,
     * couches from 28, coffee tables from 42 and bar stools from 56.
     */
    public static Block[] diningFurnitureBlocks() {
        return concat(diningTableVariants(), diningChairVariants(), couchVariants(), coffeeTableVariants(),
                barStoolVariants());
    }

    /**
     * Seven lamps followed by the two fans, 9 blocks in total, with the fans at indices 7 and 8.
     */
    public static Block[] chillAreaBlocks() {
        return concat(lampVariants(), fanBlocks());
    }

    /**
     * Microwaves followed by dishwashers.
     */
    public static Block[] utilityApplianceBlocks() {
        return concat(microwaveVariants(), dishwasherVariants());
    }

    /**
     * Ten decor blocks: the seven bottles, then the normal, shot and wine glasses.
     */
    public static Block[] tableDecorBlocks() {
        return resolve(
                WINE_BOTTLE,
                SODA_POP_BOTTLE,
                SPIRITS_BOTTLE,
                CHAMPAGNE_BOTTLE,
                WATER_BOTTLE,
                BEER_BOTTLE,
                COKE_BOTTLE,
                NORMAL_GLASS,
                SHOT_GLASS,
                WINE_GLASS
        );
    }

    /**
     * The lambda passed to BLOCKS.register is not run here. The deferred register calls it later,
     * so properties() and the block constructor run at registration time, not during static
     * initialisation. Strength 3.0 overrides both the destroy time and the explosion resistance
     * copied from the iron block.
     */
    private static RegistrySupplier<Block> registerAppliance(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new ApplianceBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).strength(3.0F))
        ));
        // The item side receives the same supplier and name, so the item is tied to the block
        // registered under that name.
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Identical to registerAppliance except for noOcclusion, which is the only difference between
     * microwaves and ovens or dishwashers.
     */
    private static RegistrySupplier<Block> registerMicrowave(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new ApplianceBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).strength(3.0F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Oak-plank copy at strength 2.2 with noOcclusion, creating a DiningTableBlock.
     */
    private static RegistrySupplier<Block> registerDiningTable(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new DiningTableBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(2.2F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Oak copy at strength 1.8, non-occluding.
     */
    private static RegistrySupplier<Block> registerDiningChair(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new DiningChairBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(1.8F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Oak copy at strength 2.0, non-occluding.
     */
    private static RegistrySupplier<Block> registerCouch(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CouchBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(2.0F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Oak copy at strength 1.8, non-occluding.
     */
    private static RegistrySupplier<Block> registerCoffeeTable(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CoffeeTableBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(1.8F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Used as the registrar in registerVariantFamily, so it runs once for each finish suffix with
     * the full name.
     */
    private static RegistrySupplier<Block> registerBarStool(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new BarStoolBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(1.8F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Lantern copy whose light function ignores the state and always returns 13. A lamp therefore
     * glows in every state, unlike the fan light and the cooktop.
     */
    private static RegistrySupplier<Block> registerLamp(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new LampBlock(
                properties(
                        name,
                        BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)
                                .strength(1.0F)
                                .lightLevel(state -> 13)
                                .noOcclusion()
                )
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * The fan itself carries no light function, so it keeps whatever the oak-plank copy provides.
     */
    private static RegistrySupplier<Block> registerCeilingFan(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CeilingFanBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(1.6F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * The light function reads CeilingFanLightBlock.LIT from each state, giving 12 when true and 0
     * when false. Minecraft's getValue throws if the block's state definition lacks that property,
     * so the block class has to declare LIT.
     */
    private static RegistrySupplier<Block> registerCeilingFanLight(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CeilingFanLightBlock(
                properties(
                        name,
                        BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)
                                .strength(1.6F)
                                .lightLevel(state -> state.getValue(CeilingFanLightBlock.LIT) ? 12 : 0)
                                .noOcclusion()
                )
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Counter cabinets keep full occlusion: there is no noOcclusion here, unlike the upper
     * cabinets.
     */
    private static RegistrySupplier<Block> registerCabinet(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CounterCabinetBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(2.5F))
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Same strength as counter cabinets (2.5) but non-occluding and a WallCabinetBlock.
     */
    private static RegistrySupplier<Block> registerUpperCabinet(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new WallCabinetBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(2.5F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Same properties as registerCabinet but constructs CounterDrawersBlock.
     */
    private static RegistrySupplier<Block> registerCounterDrawers(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CounterDrawersBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(2.5F))
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Serves both ranges and cooktops. The light is 12 while CooktopBlock.LIT is true and 0
     * otherwise, and the block occludes because there is no noOcclusion.
     */
    private static RegistrySupplier<Block> registerCooktop(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CooktopBlock(
                properties(
                        name,
                        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                                .strength(3.0F)
                                .lightLevel(state -> state.getValue(CooktopBlock.LIT) ? 12 : 0)
                )
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Cauldron copy. noOcclusion and strength are independent settings, so calling them in either
     * order gives the same properties.
     */
    private static RegistrySupplier<Block> registerCookingPot(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new CookingPotBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON).noOcclusion().strength(2.0F))
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Iron copy at strength 3.0 with full occlusion.
     */
    private static RegistrySupplier<Block> registerSink(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new SinkBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).strength(3.0F))
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Same as the cooking pot apart from a lower strength of 1.8.
     */
    private static RegistrySupplier<Block> registerSaucePan(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new SaucePanBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON).noOcclusion().strength(1.8F))
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Iron copy at strength 3.0 but non-occluding, unlike the other iron-based blocks except the
     * microwave and fridge.
     */
    private static RegistrySupplier<Block> registerMixer(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new MixerBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).strength(3.0F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Glass copy with a very low strength of 0.4. The shape is captured by the lambda and passed
     * as the second constructor argument, so each decor block gets the outline chosen at its
     * field.
     */
    private static RegistrySupplier<Block> registerTableDecor(String name, VoxelShape shape) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new TableDecorBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion().strength(0.4F)),
                shape
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Strength 3.5 makes fridges the hardest blocks here. Both fridge families call this helper.
     */
    private static RegistrySupplier<Block> registerFridge(String name) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> new FridgeBlock(
                properties(name, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).strength(3.5F).noOcclusion())
        ));
        ModItems.registerBlockItem(name, block);
        return block;
    }

    /**
     * Maps each supplier to its current value through Supplier.get, keeping list order. It is used
     * for the ThemedBlockSet lists and the variant-family lists.
     */
    private static Block[] resolve(List<RegistrySupplier<Block>> suppliers) {
        return suppliers.stream()
                .map(Supplier::get)
                .toArray(Block[]::new);
    }

    /**
     * Registers one block per suffix by calling the registrar with baseName plus suffix. It
     * returns the suppliers in suffix order, with the list sized to the suffix count.
     */
    private static List<RegistrySupplier<Block>> registerVariantFamily(
            String baseName,
            String[] suffixes,
            Function<String, RegistrySupplier<Block>> registrar
    ) {
        List<RegistrySupplier<Block>> suppliers = new ArrayList<>(suffixes.length);

        // Each apply call registers immediately, so registration order follows the suffix array.
        for (String suffix : suffixes) {
            suppliers.add(registrar.apply(baseName + suffix));
        }

        // List.copyOf returns an unmodifiable list and rejects null elements. A registrar
        // returning null would therefore fail here during class initialisation.
        return List.copyOf(suppliers);
    }

    @SafeVarargs
    private static Block[] resolve(RegistrySupplier<Block>... suppliers) {
        Block[] blocks = new Block[suppliers.length];

        // Reads each supplier's value through getValue into the matching index, so output order
        // equals argument order.
        for (int i = 0; i < suppliers.length; i++) {
            blocks[i] = suppliers[i].getValue();
        }

        return blocks;
    }

    /**
     * Two passes: the first sums the lengths so the result is allocated once, and the second
     * copies each group at a running offset. Concatenating lengths 14 and 7 gives 21, with the
     * second group copied starting at index 14. With no groups the result is an empty array.
     */
    private static Block[] concat(Block[]... groups) {
        int totalLength = 0;

        for (Block[] group : groups) {
            totalLength += group.length;
        }

        Block[] blocks = new Block[totalLength];
        int offset = 0;

        // The offset advances by each group's length after copying, so groups land back to back in
        // argument order.
        for (Block[] group : groups) {
            System.arraycopy(group, 0, blocks, offset, group.length);
            offset += group.length;
        }

        return blocks;
    }

    /**
     * Builds the block's registry key from the mod namespace and the given name and writes it onto
     * the properties. Minecraft's block construction reads the id from its properties, so this
     * runs inside each factory lambda just before the constructor.
     */
    private static BlockBehaviour.Properties properties(String name, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(
                Registries.BLOCK,
                Identifier.fromNamespaceAndPath("delicious_kitchen_appliances", name)
        );
        // Returns the properties object passed in, so the call chains inline inside the
        // constructor argument.
        return properties.setId(key);
    }

    /**
     * Calling this static method first initialises the class, so every field above, and with it
     * every block and item registration, is queued before BLOCKS.register() runs.
     */
    public static void register() {
        // Hands the queued factories to the platform registry. The suppliers can resolve to blocks
        // only after this, which is why the variant methods depend on it having run.
        BLOCKS.register();
        // Logged after the hand-off with the namespace as the argument. The message is written as
        // soon as the deferred register is hooked up, whether or not the block factories have run
        // yet.
        DeliciousKitchenAppliances.LOGGER.info("Registering blocks for {}", "delicious_kitchen_appliances");
    }
}
