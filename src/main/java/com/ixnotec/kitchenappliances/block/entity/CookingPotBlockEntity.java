/*
 * Runs a heated cooking pot with two input slots and one output slot, plus a side list of stacks
 * that found no slot when a save was loaded. The static tick checks the block below for heat and
 * asks getActivePlan for the recipe that currently fits. It then advances cookTime, and on
 * completion finishCook consumes the inputs and fills the output. Loading rebuilds the three slots
 * from up to eight saved stacks, saving writes the slots followed by the overflow, and opening the
 * menu drops the overflow into the world. The COOKING and FILLED block state properties are kept
 * in step with the inventory.
 */
package com.ixnotec.kitchenappliances.block.entity;

import com.ixnotec.kitchenappliances.block.CookingPotBlock;
import com.ixnotec.kitchenappliances.item.ModItems;
import com.ixnotec.kitchenappliances.screen.MachineScreenHandler;
import com.ixnotec.kitchenappliances.util.CookingIngredientUtil;
import com.ixnotec.kitchenappliances.util.HeatSourceUtil;
import com.ixnotec.kitchenappliances.util.ImplementedInventory;
import com.ixnotec.kitchenappliances.util.KitchenRecipeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class CookingPotBlockEntity extends BlockEntity implements ImplementedInventory, MenuProvider {
    private static final int SIZE = 3;
    private static final int LEGACY_SIZE = 5;
    private static final int INPUT_A_SLOT = 0;
    private static final int INPUT_B_SLOT = 1;
    private static final int OUTPUT_SLOT = 2;
    /**
     * This many ticks of continuous heat with a valid plan are needed per dish; progress resets to
     * zero whenever either one lapses.
     */
    private static final int COOK_TIME_TOTAL = 240;

    private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
    /**
     * Holds stacks from a loaded save that found no place in items. They are written back on save
     * and dropped when a menu is created.
     */
    private final List<ItemStack> overflowItems = new ArrayList<>();
    private int cookTime;
    public CookingPotBlockEntity(BlockPos worldPosition, BlockState state) {
        super(ModBlockEntities.COOKING_POT.getValue(), worldPosition, state);
    }

    public static void tick(Level level, BlockPos worldPosition, BlockState state, CookingPotBlockEntity blockEntity) {
        boolean heated = HeatSourceUtil.isHeated(level.getBlockState(worldPosition.below()));
        boolean canCook = blockEntity.canCook();
        boolean dirty = false;

        if (heated && canCook) {
            blockEntity.cookTime++;
            dirty = true;

            // With a total of 240, particles fire at 10, 20, … 240, which is 24 bursts per dish,
            // and the dish completes on the same tick as the last burst.
            if (level instanceof ServerLevel serverWorld && blockEntity.cookTime % 10 == 0) {
                serverWorld.sendParticles(ParticleTypes.BUBBLE_POP, worldPosition.getX() + 0.5D,
                        worldPosition.getY() + 0.78D, worldPosition.getZ() + 0.5D, 2, 0.2D, 0.03D, 0.2D, 0.0D);
            }

            if (blockEntity.cookTime >= COOK_TIME_TOTAL) {
                blockEntity.finishCook();
                blockEntity.cookTime = 0;
                dirty = true;
            }
        } else if (blockEntity.cookTime != 0) {
            blockEntity.cookTime = 0;
            dirty = true;
        }

        // canCook is asked again because finishCook may have used up the last ingredients or
        // filled the output, which changes whether the pot keeps cooking.
        boolean shouldCook = heated && blockEntity.canCook();
        boolean shouldBeFilled = blockEntity.hasVisibleContents();
        // The block state is rewritten only when a property differs, so an idle pot causes no
        // block updates. Flag 3 notifies neighbours and sends the change to clients.
        if (state.getValue(CookingPotBlock.COOKING) != shouldCook || state.getValue(CookingPotBlock.FILLED) != shouldBeFilled) {
            level.setBlock(worldPosition, state
                    .setValue(CookingPotBlock.COOKING, shouldCook)
                    .setValue(CookingPotBlock.FILLED, shouldBeFilled), 3);
            dirty = true;
        }

        if (dirty) {
            blockEntity.setChanged();
        }
    }

    @Override
    public NonNullList<ItemStack> getItems() {
        return this.items;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Reading into eight slots accepts old five-slot saves, and current saves with their overflow.
        NonNullList<ItemStack> legacyItems = NonNullList.withSize(SIZE + LEGACY_SIZE, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, legacyItems);

        this.items.clear();
        for (int i = 0; i < SIZE; i++) {
            this.items.set(i, ItemStack.EMPTY);
        }
        this.overflowItems.clear();

        for (ItemStack stack : legacyItems) {
            if (stack.isEmpty()) {
                continue;
            }
            // Each saved stack is routed in saved order by tryInsertFromLegacy, and any part that
            // does not fit is kept in overflowItems rather than lost.
            ItemStack remainder = this.tryInsertFromLegacy(stack.copy());
            if (!remainder.isEmpty()) {
                this.overflowItems.add(remainder);
            }
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);

        // Without overflow the three slots are written as they are; otherwise the overflow stacks
        // follow the slots at index 3 and up.
        if (this.overflowItems.isEmpty()) {
            ContainerHelper.saveAllItems(output, this.items);
            return;
        }

        int totalSize = SIZE + this.overflowItems.size();
        NonNullList<ItemStack> combined = NonNullList.withSize(totalSize, ItemStack.EMPTY);
        for (int i = 0; i < SIZE; i++) {
            combined.set(i, this.items.get(i));
        }
        for (int i = 0; i < this.overflowItems.size(); i++) {
            combined.set(SIZE + i, this.overflowItems.get(i));
        }
        ContainerHelper.saveAllItems(output, combined);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.delicious_kitchen_appliances.cooking_pot");
    }

    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        // Creating the menu is where stranded overflow leaves the block: it is dropped at the
        // pot's centre before the menu is built.
        this.dropOverflowItems();
        return new MachineScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public boolean stillValid(Player player) {
        if (this.level == null) {
            return false;
        }
        // The menu stops being valid if this entity was replaced or removed, or if the player is
        // more than 8 blocks from the block centre (64 is 8 squared).
        if (this.level.getBlockEntity(this.worldPosition) != this) {
            return false;
        }
        return player.distanceToSqr(this.worldPosition.getX() + 0.5D,
                this.worldPosition.getY() + 0.5D,
                this.worldPosition.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // The output slot refuses every insertion. Input slots accept any vegetable or raw
        // protein, whether or not it completes a recipe.
        if (slot == OUTPUT_SLOT) {
            return false;
        }
        return CookingIngredientUtil.isVegetable(stack) || CookingIngredientUtil.isRawProtein(stack);
    }

    private boolean canCook() {
        return this.getActivePlan() != null;
    }

    private boolean canAcceptOutput(Item result) {
        ItemStack output = this.items.get(OUTPUT_SLOT);
        if (output.isEmpty()) {
            return true;
        }

        // An output slot that holds a different item, or a full stack, rejects the result, and
        // getActivePlan then moves on to its next kind of plan.
        return output.is(result) && output.getCount() < output.getItem().getDefaultMaxStackSize();
    }

    private void finishCook() {
        // The plan is resolved again here instead of being cached, so the inputs consumed match
        // what is in the slots at completion.
        CookPlan plan = this.getActivePlan();
        if (plan == null) {
            return;
        }

        this.decrementSlot(plan.primarySlot());
        if (plan.secondarySlot() >= 0) {
            this.decrementSlot(plan.secondarySlot());
        }

        ItemStack output = this.items.get(OUTPUT_SLOT);
        if (output.isEmpty()) {
            this.items.set(OUTPUT_SLOT, new ItemStack(plan.result()));
        } else {
            output.grow(1);
        }

        if (this.level != null) {
            this.level.playSound(null, this.worldPosition, SoundEvents.BREWING_STAND_BREW, SoundSource.BLOCKS, 0.45F, 0.95F);
        }
    }

    private boolean hasVisibleContents() {
        for (ItemStack stack : this.items) {
            if (!stack.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plans are tried in a fixed order, and each is skipped if the output cannot take its result.
     * First comes a combo recipe for slot 0 with slot 1, then hearty stew from a raw protein and a
     * vegetable in different slots, then cooking a single item, slot 0 before slot 1. For example,
     * a protein in slot 1 and a vegetable in slot 0, with no combo, gives CookPlan(1, 0, hearty
     * stew).
     */
    private CookPlan getActivePlan() {
        Item comboResult = KitchenRecipeUtil.getCookingPotComboResult(this.items.get(INPUT_A_SLOT), this.items.get(INPUT_B_SLOT));
        if (comboResult != null && this.canAcceptOutput(comboResult)) {
            return new CookPlan(INPUT_A_SLOT, INPUT_B_SLOT, comboResult);
        }

        int proteinSlot = this.findInputSlot(CookingIngredientUtil::isRawProtein);
        int vegetableSlot = this.findInputSlot(CookingIngredientUtil::isVegetable);
        // If one stack passes both tests, both searches return its slot and stew is not planned,
        // even when the other slot holds a match.
        if (proteinSlot >= 0 && vegetableSlot >= 0 && proteinSlot != vegetableSlot && this.canAcceptOutput(ModItems.HEARTY_STEW.getValue())) {
            return new CookPlan(proteinSlot, vegetableSlot, ModItems.HEARTY_STEW.getValue());
        }

        for (int slot = INPUT_A_SLOT; slot <= INPUT_B_SLOT; slot++) {
            ItemStack stack = this.items.get(slot);
            if (stack.isEmpty()) {
                continue;
            }

            Item cooked = CookingIngredientUtil.getCookedResult(stack);
            if (cooked != null && this.canAcceptOutput(cooked)) {
                // A secondary slot of -1 marks a single-ingredient plan, so finishCook takes only
                // from the primary slot.
                return new CookPlan(slot, -1, cooked);
            }
        }

        return null;
    }

    private int findInputSlot(Predicate<ItemStack> predicate) {
        for (int slot = INPUT_A_SLOT; slot <= INPUT_B_SLOT; slot++) {
            ItemStack stack = this.items.get(slot);
            if (!stack.isEmpty() && predicate.test(stack)) {
                return slot;
            }
        }
        return -1;
    }

    private void decrementSlot(int slot) {
        ItemStack stack = this.items.get(slot);
        if (stack.isEmpty()) {
            return;
        }
        stack.shrink(1);
        if (stack.isEmpty()) {
            this.items.set(slot, ItemStack.EMPTY);
        }
    }

    private ItemStack tryInsertFromLegacy(ItemStack incoming) {
        if (incoming.isEmpty()) {
            return ItemStack.EMPTY;
        }

        // Finished food goes to the output slot first. Whatever does not fit there, if it is also
        // an ingredient, tries slot 0 and then slot 1, and anything else is returned as leftover
        // for overflow.
        if (this.isPotOutput(incoming) || incoming.is(Items.COOKED_BEEF) || incoming.is(Items.COOKED_PORKCHOP) || incoming.is(Items.COOKED_CHICKEN)
            || incoming.is(Items.COOKED_MUTTON) || incoming.is(Items.COOKED_RABBIT) || incoming.is(Items.COOKED_COD)
            || incoming.is(Items.COOKED_SALMON) || incoming.is(Items.DRIED_KELP)) {
            incoming = this.tryInsertIntoSlot(incoming, OUTPUT_SLOT);
            if (incoming.isEmpty()) {
                return ItemStack.EMPTY;
            }
        }

        if (CookingIngredientUtil.isVegetable(incoming) || CookingIngredientUtil.isRawProtein(incoming)) {
            incoming = this.tryInsertIntoSlot(incoming, INPUT_A_SLOT);
            incoming = this.tryInsertIntoSlot(incoming, INPUT_B_SLOT);
        }

        return incoming;
    }

    private boolean isPotOutput(ItemStack stack) {
        return stack.is(ModItems.HEARTY_STEW.getValue()) || stack.is(ModItems.GARDEN_SOUP.getValue())
            || stack.is(ModItems.MUSHROOM_SOUP.getValue()) || stack.is(ModItems.FISH_CHOWDER.getValue());
    }

    private ItemStack tryInsertIntoSlot(ItemStack incoming, int slot) {
        if (incoming.isEmpty()) {
            return ItemStack.EMPTY;
        }

        ItemStack target = this.items.get(slot);
        if (target.isEmpty()) {
            // An empty slot takes a copy of the whole stack and the incoming stack is zeroed, so
            // the caller sees nothing left.
            this.items.set(slot, incoming.copy());
            incoming.setCount(0);
            return ItemStack.EMPTY;
        }

        if (!ItemStack.isSameItemSameComponents(target, incoming)) {
            return incoming;
        }

        // Room is capped by both the item's own limit and the container limit. For example, with a
        // cap of 64, a target of 60 and 10 incoming, 4 are moved and 6 are returned.
        int maxToAdd = Math.min(target.getItem().getDefaultMaxStackSize(), this.getMaxStackSize()) - target.getCount();
        if (maxToAdd <= 0) {
            return incoming;
        }

        int amount = Math.min(maxToAdd, incoming.getCount());
        target.grow(amount);
        incoming.shrink(amount);
        return incoming;
    }

    private void dropOverflowItems() {
        // Nothing happens on the client or before the entity has a level, so the overflow is kept
        // until the menu is opened on the server.
        if (this.overflowItems.isEmpty() || this.level == null || this.level.isClientSide()) {
            return;
        }

        for (ItemStack overflow : this.overflowItems) {
            Containers.dropItemStack(this.level, this.worldPosition.getX() + 0.5D, this.worldPosition.getY() + 0.6D,
                    this.worldPosition.getZ() + 0.5D, overflow);
        }
        this.overflowItems.clear();
        this.setChanged();
    }

    private record CookPlan(int primarySlot, int secondarySlot, Item result) {
    }
}
