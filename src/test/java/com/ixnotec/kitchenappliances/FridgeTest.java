/*
 * Tests a navy American fridge placed fresh for each test. It covers its facing and closed door,
 * the freshness applied to stored meals on a 20-tick beat, the 18-slot food-only menu, the door
 * tracking how many players view it, and the game rule that toggles the door instead of opening
 * the menu. It also covers older 27-slot saves: the first 18 positions load into the slots, and
 * what does not fit drops when the fridge is next opened or broken. The overflow must also survive
 * a reload.
 */
package com.ixnotec.kitchenappliances;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.ixnotec.kitchenappliances.block.ApplianceBlock;
import com.ixnotec.kitchenappliances.block.FridgeBlock;
import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.block.entity.FridgeBlockEntity;
import com.ixnotec.kitchenappliances.item.ModItems;
import com.ixnotec.kitchenappliances.platform.ModGameRules;
import com.ixnotec.kitchenappliances.screen.FridgeScreenHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.storage.ValueOutput;
import standin.Launcher;

class FridgeTest {
    private static final BlockPos FRIDGE = Kitchen.ON_FLOOR;

    private static Launcher launcher;
    private Kitchen kitchen;
    private FridgeBlockEntity fridge;

    @BeforeAll
    static void load() throws Exception {
        launcher = Launcher.fabric(false);
    }

    @BeforeEach
    void placeFridge() {
        this.kitchen = new Kitchen(launcher);
        this.kitchen.place(ModBlocks.FRIDGE_AMERICAN_NAVY, FRIDGE);
        this.fridge = this.kitchen.blockEntity(FRIDGE);
    }

    /**
     * Reads the OPEN property of the block at FRIDGE, so door checks follow the block state rather
     * than the menu.
     */
    private boolean doorOpen() {
        return this.kitchen.level.getBlockState(FRIDGE).getValue(FridgeBlock.OPEN);
    }

    @Test
    void placedClosedAndFacingThePlayer() {
        assertEquals(Direction.NORTH, this.kitchen.level.getBlockState(FRIDGE).getValue(ApplianceBlock.FACING));
        assertFalse(this.doorOpen());
    }

    @Test
    void mealTurnsFreshOnceOnTheBeatAndOtherFoodStaysAsItWas() {
        // A meal in slot 0 and a plain apple in slot 1, so one run shows both what changes and
        // what stays as it was.
        this.fridge.setItem(0, new ItemStack(ModItems.SPIEGELEI.get()));
        this.fridge.setItem(1, new ItemStack(Items.APPLE));
        FoodProperties base = this.fridge.getItem(0).get(DataComponents.FOOD);

        // At 19 ticks the food values are unchanged; the 20th tick applies freshness.
        this.kitchen.tick(19);
        assertEquals(base, this.fridge.getItem(0).get(DataComponents.FOOD));
        this.kitchen.tick(1);

        ItemStack meal = this.fridge.getItem(0);
        FoodProperties fresh = meal.get(DataComponents.FOOD);
        // With base nutrition n and saturation s, a fresh meal has n + 1 and s + 0.15. It also
        // gains one aqua italic lore line and the flag fresh set true under the dka custom-data
        // compound.
        assertEquals(base.nutrition() + 1, fresh.nutrition());
        // The tolerance covers float rounding in the saturation sum.
        assertEquals(base.saturation() + 0.15F, fresh.saturation(), 1.0E-6F);
        assertEquals(List.of(Component.translatable("item.delicious_kitchen_appliances.fresh_food")
                .withStyle(ChatFormatting.AQUA, ChatFormatting.ITALIC)), meal.get(DataComponents.LORE).lines());
        assertTrue(meal.get(DataComponents.CUSTOM_DATA).copyTag().getCompound("dka").orElseThrow().getBooleanOr("fresh", false));

        // Two more 20-tick beats change nothing and add no second lore line, so freshness applies
        // once. The apple gets no lore and no custom data.
        this.kitchen.tick(40);
        assertEquals(fresh, this.fridge.getItem(0).get(DataComponents.FOOD));
        assertEquals(1, this.fridge.getItem(0).get(DataComponents.LORE).lines().size());
        assertNull(this.fridge.getItem(1).get(DataComponents.LORE));
        assertEquals(CustomData.EMPTY, this.fridge.getItem(1).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
    }

    @Test
    void menuShowsEighteenFoodOnlySlots() {
        this.kitchen.use(FRIDGE, Direction.NORTH);
        FridgeScreenHandler menu = assertInstanceOf(FridgeScreenHandler.class, this.kitchen.player.containerMenu);
        // 18 fridge slots followed by the player's 36.
        assertEquals(18 + 36, menu.slots.size());

        this.kitchen.player.getInventory().setItem(0, new ItemStack(Items.STICK));
        this.kitchen.player.getInventory().setItem(1, new ItemStack(Items.APPLE, 2));
        // Index 18 + 27 is the first hotbar slot, after the 27 main inventory slots. The stick
        // stays, and the 2 apples move into fridge slot 0.
        menu.quickMoveStack(this.kitchen.player, 18 + 27);
        menu.quickMoveStack(this.kitchen.player, 18 + 28);

        assertEquals(Items.STICK, this.kitchen.player.getInventory().getItem(0).getItem());
        assertEquals(2, this.fridge.getItem(0).getCount());
        assertFalse(menu.slots.get(5).mayPlace(new ItemStack(Items.STICK)));
    }

    @Test
    void doorFollowsItsViewers() {
        // A second viewer, to check that the door stays open until the last viewer leaves.
        ServerPlayer second = this.kitchen.newPlayer();
        this.kitchen.use(FRIDGE, Direction.NORTH);
        assertTrue(this.doorOpen());
        // The second player opens the fridge's menu directly, adding a viewer without another use.
        second.openMenu(this.fridge);

        this.kitchen.player.closeContainer();
        // One viewer remains, so the door stays open; it closes only when the second player
        // leaves.
        assertTrue(this.doorOpen());
        second.closeContainer();
        assertFalse(this.doorOpen());
    }

    @Test
    void doorTestModeTogglesTheDoorInsteadOfOpeningTheMenu() {
        // With the rule on, a use only flips OPEN and opens no menu.
        this.kitchen.level.getGameRules().set(ModGameRules.fridgeDoorTestMode(), true);

        this.kitchen.use(FRIDGE, Direction.NORTH);
        assertTrue(this.doorOpen());
        assertNull(this.kitchen.player.containerMenu);
        this.kitchen.use(FRIDGE, Direction.NORTH);
        assertFalse(this.doorOpen());
    }

    @Test
    void olderSaveLoadsAndWhatDoesNotFitDropsWhenOpened() {
        // 27 legacy positions: apples fill 0 to 18 (19 stacks of 64) and a stick sits at 26.
        // Positions 0 to 17 fill the 18 slots, so slot 17 holds 64. The 19th apple stack and the
        // stick overflow and drop on opening as [apple, stick].
        NonNullList<ItemStack> legacy = NonNullList.withSize(27, ItemStack.EMPTY);
        for (int slot = 0; slot < 19; slot++) {
            legacy.set(slot, new ItemStack(Items.APPLE, 64));
        }
        legacy.set(26, new ItemStack(Items.STICK));
        ValueOutput save = new ValueOutput();
        ContainerHelper.saveAllItems(save, legacy);

        // Loaded without a reload; loading alone drops nothing.
        this.fridge.loadWithComponents(save.toInput());
        assertEquals(64, this.fridge.getItem(17).getCount());
        assertTrue(this.kitchen.drops().isEmpty());

        this.kitchen.use(FRIDGE, Direction.NORTH);
        assertEquals(List.of(Items.APPLE, Items.STICK), this.kitchen.drops().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void overflowPastTheOldSlotsSurvivesAReload() {
        ValueOutput save = new ValueOutput();
        // Sticks in all 27 positions. After the reload, opening yields 27 drops, so none of the
        // sticks stays in the fridge.
        ContainerHelper.saveAllItems(save, NonNullList.withSize(27, new ItemStack(Items.STICK)));

        Kitchen.loadAndReload(this.fridge, save);
        this.kitchen.use(FRIDGE, Direction.NORTH);

        assertEquals(27, this.kitchen.drops().size());
    }

    @Test
    void breakingDropsTheContentsAndTheOverflow() {
        NonNullList<ItemStack> legacy = NonNullList.withSize(27, ItemStack.EMPTY);
        // Stew at position 3 fits in the slots; the stick at 20 is overflow. Breaking drops both,
        // stew first as its stack of 4.
        legacy.set(3, new ItemStack(ModItems.HEARTY_STEW.get(), 4));
        legacy.set(20, new ItemStack(Items.STICK));
        ValueOutput save = new ValueOutput();
        ContainerHelper.saveAllItems(save, legacy);
        this.fridge.loadWithComponents(save.toInput());

        this.kitchen.remove(FRIDGE);

        assertEquals(List.of(ModItems.HEARTY_STEW.get(), Items.STICK), this.kitchen.drops().stream().map(ItemStack::getItem).toList());
        assertEquals(4, this.kitchen.drops().get(0).getCount());
    }
}
