/*
 * Tests the cooking pot, sauce pan and mixer: cook times, the need for heat, which recipe wins
 * when several match, a full output stopping work, support and breaking, loading older five-slot
 * saves, and the machine menu's slot rules. Slots 0 and 1 are inputs and slot 2 is the output
 * throughout. The kitchen field is static because the static helpers cookware and cooked replace
 * it with a fresh level on each call. That lets one test cook several recipes without earlier
 * results leaking into later ones.
 */
package com.ixnotec.kitchenappliances;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.ixnotec.kitchenappliances.block.CookingPotBlock;
import com.ixnotec.kitchenappliances.block.MixerBlock;
import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.block.entity.CookingPotBlockEntity;
import com.ixnotec.kitchenappliances.block.entity.MixerBlockEntity;
import com.ixnotec.kitchenappliances.block.entity.SaucePanBlockEntity;
import com.ixnotec.kitchenappliances.item.ModItems;
import com.ixnotec.kitchenappliances.screen.MachineScreenHandler;
import com.ixnotec.kitchenappliances.util.ImplementedInventory;
import dev.architectury.registry.registries.RegistrySupplier;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.ValueOutput;
import standin.Launcher;

class CookwareTest {
    /**
     * The range and floor-standing machines share this position; cookware goes one block above it.
     */
    private static final BlockPos RANGE = Kitchen.ON_FLOOR;
    private static final BlockPos COOKWARE = RANGE.above();

    private static Launcher launcher;
    private static Kitchen kitchen;

    @BeforeAll
    static void load() throws Exception {
        launcher = Launcher.fabric(false);
    }

    @BeforeEach
    void newKitchen() {
        kitchen = new Kitchen(launcher);
    }

    /** In a fresh level, a range, lit when asked, and the cookware on it holding the inputs. */
    private static ImplementedInventory cookware(Block block, boolean lit, ItemStack first, ItemStack second) {
        // A fresh level for each call, so repeated cooked calls in one test start empty and unlit.
        kitchen = new Kitchen(launcher);
        kitchen.place(ModBlocks.RANGE, RANGE);
        if (lit) {
            // One use lights the range; leaving it unused gives an unheated range for the no-heat
            // case.
            kitchen.use(RANGE, Direction.NORTH);
        }
        kitchen.place(block, COOKWARE, Direction.UP);
        // The result is typed by the variable it is assigned to, so the same helper serves all
        // three machines as ImplementedInventory.
        ImplementedInventory inventory = kitchen.blockEntity(COOKWARE);
        inventory.setItem(0, first);
        inventory.setItem(1, second);
        return inventory;
    }

    /** What the cookware holds in its output after the ticks given, on a lit range. */
    private static Item cooked(Block block, int ticks, ItemStack first, ItemStack second) {
        ImplementedInventory inventory = cookware(block, true, first, second);
        kitchen.tick(ticks);
        // An empty output stack reports AIR, so "nothing was made" is asserted as Items.AIR.
        return inventory.getItem(2).getItem();
    }

    @Test
    void potOnLitRangeCooksGardenSoupIn240Ticks() {
        ImplementedInventory pot = cookware(ModBlocks.COOKING_POT.get(), true, new ItemStack(Items.CARROT), new ItemStack(Items.POTATO));

        // 239 ticks leave the output empty while COOKING and FILLED are set; the 240th tick
        // delivers the soup. This pins the cook time to exactly 240.
        kitchen.tick(239);
        assertTrue(pot.getItem(2).isEmpty());
        assertTrue(kitchen.level.getBlockState(COOKWARE).getValue(CookingPotBlock.COOKING));
        assertTrue(kitchen.level.getBlockState(COOKWARE).getValue(CookingPotBlock.FILLED));

        kitchen.tick(1);
        assertEquals(ModItems.GARDEN_SOUP.get(), pot.getItem(2).getItem());
        // Both inputs are used up by the single craft.
        assertTrue(pot.getItem(0).isEmpty() && pot.getItem(1).isEmpty());
        assertFalse(kitchen.level.getBlockState(COOKWARE).getValue(CookingPotBlock.COOKING));
        // COOKING clears when the craft finishes, but FILLED stays true while soup waits in the
        // output.
        assertTrue(kitchen.level.getBlockState(COOKWARE).getValue(CookingPotBlock.FILLED));
    }

    @Test
    void potWithoutHeatMakesNoProgress() {
        ImplementedInventory pot = cookware(ModBlocks.COOKING_POT.get(), false, new ItemStack(Items.CARROT), new ItemStack(Items.POTATO));

        // 480 ticks is twice the cook time; with the range unlit the inputs stay untouched and
        // COOKING never sets.
        kitchen.tick(480);

        assertTrue(pot.getItem(2).isEmpty());
        assertEquals(Items.CARROT, pot.getItem(0).getItem());
        assertFalse(kitchen.level.getBlockState(COOKWARE).getValue(CookingPotBlock.COOKING));
    }

    @Test
    void potPicksComboThenStewThenSingleIngredient() {
        Block pot = ModBlocks.COOKING_POT.get();
        // Priority traced through the cases. Two mushrooms give the mushroom-soup combo. Potato
        // with salmon would also fit the stew rule, as vegetable plus raw protein, yet the
        // fish-chowder combo wins. Beef with beetroot matches no combo and falls to hearty stew.
        // Kelp alone takes its single cooked result, dried kelp. Carrot alone has no cooked result
        // and yields nothing.
        assertEquals(ModItems.MUSHROOM_SOUP.get(), cooked(pot, 240, new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM)));
        assertEquals(ModItems.FISH_CHOWDER.get(), cooked(pot, 240, new ItemStack(Items.POTATO), new ItemStack(Items.SALMON)));
        assertEquals(ModItems.HEARTY_STEW.get(), cooked(pot, 240, new ItemStack(Items.BEEF), new ItemStack(Items.BEETROOT)));
        assertEquals(Items.DRIED_KELP, cooked(pot, 240, new ItemStack(Items.KELP), ItemStack.EMPTY));
        assertEquals(Items.AIR, cooked(pot, 240, new ItemStack(Items.CARROT), ItemStack.EMPTY));
    }

    @Test
    void fullOutputStopsThePot() {
        ImplementedInventory pot = cookware(ModBlocks.COOKING_POT.get(), true, new ItemStack(Items.CARROT), new ItemStack(Items.POTATO));
        // 16 soup already sits in the output; after a full 240 ticks the count is still 16, the
        // carrot remains and COOKING is off.
        pot.setItem(2, new ItemStack(ModItems.GARDEN_SOUP.get(), 16));

        kitchen.tick(240);

        assertEquals(16, pot.getItem(2).getCount());
        assertEquals(Items.CARROT, pot.getItem(0).getItem());
        assertFalse(kitchen.level.getBlockState(COOKWARE).getValue(CookingPotBlock.COOKING));
    }

    @Test
    void panOnCampfireFriesAnEggIn200Ticks() {
        // A default campfire is lit, so it heats the pan with no range involved.
        kitchen.level.setBlock(RANGE, Blocks.CAMPFIRE.defaultBlockState(), 3);
        kitchen.place(ModBlocks.SAUCE_PAN, COOKWARE);
        SaucePanBlockEntity pan = kitchen.blockEntity(COOKWARE);
        pan.setItem(0, new ItemStack(Items.EGG));

        // The pan takes 200 ticks: empty at 199, the fried egg appears on the 200th.
        kitchen.tick(199);
        assertTrue(pan.getItem(2).isEmpty());
        kitchen.tick(1);
        assertEquals(ModItems.SPIEGELEI.get(), pan.getItem(2).getItem());
    }

    @Test
    void panCombosBeatTheLoneEgg() {
        Block pan = ModBlocks.SAUCE_PAN.get();
        // Egg placement does not matter: it sits second for bacon and first for steak and the
        // omelette. A lone chicken still cooks through its single cooked result.
        assertEquals(ModItems.BACON_AND_EGGS.get(), cooked(pan, 200, new ItemStack(Items.PORKCHOP), new ItemStack(Items.EGG)));
        assertEquals(ModItems.STEAK_AND_EGGS.get(), cooked(pan, 200, new ItemStack(Items.EGG), new ItemStack(Items.BEEF)));
        assertEquals(ModItems.MUSHROOM_OMELETTE.get(), cooked(pan, 200, new ItemStack(Items.EGG), new ItemStack(Items.RED_MUSHROOM)));
        assertEquals(Items.COOKED_CHICKEN, cooked(pan, 200, new ItemStack(Items.CHICKEN), ItemStack.EMPTY));
    }

    @Test
    void panNeedsSupportAndBreaksWithoutIt() {
        // Nothing stands below COOKWARE in a fresh level, so placing the pan fails and leaves air.
        assertEquals(InteractionResult.FAIL, kitchen.place(ModBlocks.SAUCE_PAN.get(), COOKWARE, Direction.UP));
        assertTrue(kitchen.level.getBlockState(COOKWARE).isAir());

        // An unlit campfire is enough support: the pan only needs a block under it, not heat.
        kitchen.level.setBlock(RANGE, Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false), 3);
        kitchen.place(ModBlocks.SAUCE_PAN, COOKWARE);
        SaucePanBlockEntity pan = kitchen.blockEntity(COOKWARE);
        pan.setItem(0, new ItemStack(Items.EGG, 3));

        // Removing the support breaks the pan, and its three eggs drop as one stack of 3.
        kitchen.remove(RANGE);

        assertTrue(kitchen.level.getBlockState(COOKWARE).isAir());
        assertTrue(kitchen.drops().stream().anyMatch(stack -> stack.is(Items.EGG) && stack.getCount() == 3));
    }

    @Test
    void mixerBlendsBerryFizzWithoutHeat() {
        // The mixer stands directly on the floor with no heat source; it still blends, showing it
        // needs no heat.
        kitchen.place(ModBlocks.MIXER, RANGE);
        MixerBlockEntity mixer = kitchen.blockEntity(RANGE);
        mixer.setItem(0, new ItemStack(Items.GLOW_BERRIES));
        mixer.setItem(1, new ItemStack(Items.SWEET_BERRIES));

        kitchen.tick(239);
        // BLENDING stays set for 239 ticks and clears on the 240th, when the drink arrives.
        assertTrue(kitchen.level.getBlockState(RANGE).getValue(MixerBlock.BLENDING));
        assertTrue(mixer.getItem(2).isEmpty());
        kitchen.tick(1);
        assertEquals(ModItems.BERRY_FIZZ.get(), mixer.getItem(2).getItem());
        assertFalse(kitchen.level.getBlockState(RANGE).getValue(MixerBlock.BLENDING));
    }

    @Test
    void mixerMakesOtherDrinks() {
        Block mixer = ModBlocks.MIXER.get();
        assertEquals(ModItems.MELON_SPLASH.get(), cooked(mixer, 240, new ItemStack(Items.MELON_SLICE), new ItemStack(Items.APPLE)));
        assertEquals(ModItems.CHORUS_TWIST.get(), cooked(mixer, 240, new ItemStack(Items.CHORUS_FRUIT), new ItemStack(Items.GLOW_BERRIES)));
        // Two apples in one input slot, with the other slot empty, are enough for the fruit
        // cocktail.
        assertEquals(ModItems.FRUIT_COCKTAIL.get(), cooked(mixer, 240, new ItemStack(Items.APPLE, 2), ItemStack.EMPTY));
    }

    @Test
    void olderFiveSlotSaveLoadsAndOverflowDropsWhenOpened() {
        kitchen.place(ModBlocks.COOKING_POT, RANGE);
        CookingPotBlockEntity pot = kitchen.blockEntity(RANGE);
        // A five-slot save. After loading, old slots 1 and 2 (carrot and cod) become the two
        // inputs, and the output is empty. The stick, potato and salmon are held back and drop, in
        // that order, only once the pot is opened.
        NonNullList<ItemStack> legacy = NonNullList.withSize(5, ItemStack.EMPTY);
        legacy.set(0, new ItemStack(Items.STICK));
        legacy.set(1, new ItemStack(Items.CARROT));
        legacy.set(2, new ItemStack(Items.COD));
        legacy.set(3, new ItemStack(Items.POTATO));
        legacy.set(4, new ItemStack(Items.SALMON));
        ValueOutput save = new ValueOutput();
        ContainerHelper.saveAllItems(save, legacy);

        Kitchen.loadAndReload(pot, save);

        assertEquals(List.of(Items.CARROT, Items.COD, Items.AIR),
                List.of(pot.getItem(0).getItem(), pot.getItem(1).getItem(), pot.getItem(2).getItem()));
        // Loading alone drops nothing; the held-back stacks wait until the next use.
        assertTrue(kitchen.drops().isEmpty());

        kitchen.use(RANGE, Direction.NORTH);

        assertEquals(List.of(Items.STICK, Items.POTATO, Items.SALMON), kitchen.drops().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void panAndMixerKeepOverflowAcrossAReload() {
        for (RegistrySupplier<Block> block : List.of(ModBlocks.SAUCE_PAN, ModBlocks.MIXER)) {
            kitchen = new Kitchen(launcher);
            kitchen.place(block, RANGE);
            BlockEntity machine = kitchen.blockEntity(RANGE);
            ValueOutput save = new ValueOutput();
            // Five sticks in the old five-slot layout; after the reload, opening must produce five
            // drops for both the pan and the mixer.
            ContainerHelper.saveAllItems(save, NonNullList.withSize(5, new ItemStack(Items.STICK)));

            Kitchen.loadAndReload(machine, save);
            kitchen.use(RANGE, Direction.NORTH);

            // The block's name is the failure message, telling which of the two machines failed.
            assertEquals(5, kitchen.drops().size(), block.get().toString());
        }
    }

    @Test
    void breakingThePotDropsItsContents() {
        kitchen.place(ModBlocks.COOKING_POT, RANGE);
        CookingPotBlockEntity pot = kitchen.blockEntity(RANGE);
        // Five carrots in the first input drop as a single stack of 5 when the pot is removed.
        pot.setItem(0, new ItemStack(Items.CARROT, 5));

        kitchen.remove(RANGE);

        assertTrue(kitchen.drops().stream().anyMatch(stack -> stack.is(Items.CARROT) && stack.getCount() == 5));
    }

    @Test
    void machineMenuAcceptsOnlyIngredientsAndNeverFillsTheOutput() {
        kitchen.place(ModBlocks.COOKING_POT, RANGE);
        CookingPotBlockEntity pot = kitchen.blockEntity(RANGE);
        kitchen.use(RANGE, Direction.NORTH);
        MachineScreenHandler menu = assertInstanceOf(MachineScreenHandler.class, kitchen.player.containerMenu);
        // 3 machine slots followed by the player's 36.
        assertEquals(3 + 36, menu.slots.size());

        pot.setItem(2, new ItemStack(ModItems.GARDEN_SOUP.get()));
        kitchen.player.getInventory().setItem(0, new ItemStack(Items.STICK));
        kitchen.player.getInventory().setItem(1, new ItemStack(Items.CARROT, 3));
        kitchen.player.getInventory().setItem(2, new ItemStack(ModItems.GARDEN_SOUP.get()));
        // Menu index 3 + 27 is the first hotbar slot, because the main inventory's 27 slots come
        // before the hotbar. The stick stays put, the 3 carrots move into input 0, and the soup
        // never enters the output, whose count stays 1.
        menu.quickMoveStack(kitchen.player, 3 + 27);
        menu.quickMoveStack(kitchen.player, 3 + 28);
        menu.quickMoveStack(kitchen.player, 3 + 29);

        assertEquals(Items.STICK, kitchen.player.getInventory().getItem(0).getItem());
        assertEquals(3, pot.getItem(0).getCount());
        assertEquals(1, pot.getItem(2).getCount());
        // Inputs reject non-ingredients and the output rejects everything.
        assertFalse(menu.slots.get(1).mayPlace(new ItemStack(Items.STICK)));
        assertFalse(menu.slots.get(2).mayPlace(new ItemStack(Items.CARROT)));
        // Closes the menu so the player no longer holds it open.
        kitchen.player.closeContainer();
    }
}
