/*
 * Runs a sauce pan with two input slots and one output slot, which cooks while the block below
 * counts as heated. tick drives progress, and canCook and finishCook both call getActivePlan, so
 * the recipe that is checked is the recipe that is consumed. tick also keeps the COOKING and
 * FILLED block-state properties in step with the inventory. Loading repacks older, wider saves
 * into the three slots, and stacks that don't fit wait in overflowItems. Those stacks are written
 * after the slots on save and dropped into the world when a menu is created.
 */
package com.ixnotec.kitchenappliances.block.entity;

import com.ixnotec.kitchenappliances.block.SaucePanBlock;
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

public class SaucePanBlockEntity extends BlockEntity implements ImplementedInventory, MenuProvider {
	private static final int SIZE = 3;
	private static final int LEGACY_SIZE = 5;
	private static final int INPUT_A_SLOT = 0;
	private static final int INPUT_B_SLOT = 1;
	private static final int OUTPUT_SLOT = 2;
	/**
	 * Number of consecutive heated ticks with a valid plan needed to produce one result.
	 */
	private static final int COOK_TIME_TOTAL = 200;

	private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
	/**
	 * Legacy stacks that had no place in the three slots; they are kept here until saved or
	 * dropped.
	 */
	private final List<ItemStack> overflowItems = new ArrayList<>();
	/**
	 * Cooking progress; it drops to 0 when heat or the plan is lost, so partial progress never
	 * carries over.
	 */
	private int cookTime;

	public SaucePanBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.SAUCE_PAN.getValue(), pos, state);
	}

	public static void tick(Level world, BlockPos pos, BlockState state, SaucePanBlockEntity blockEntity) {
		boolean heated = HeatSourceUtil.isHeated(world.getBlockState(pos.below()));
		boolean canCook = blockEntity.canCook();
		boolean dirty = false;

		if (heated && canCook) {
			blockEntity.cookTime++;
			dirty = true;

			// Emits smoke on the server only, on every eighth count (8, 16, …, 200), so 25 puffs
			// per cook.
			if (world instanceof ServerLevel serverWorld && blockEntity.cookTime % 8 == 0) {
				serverWorld.sendParticles(ParticleTypes.SMOKE, pos.getX() + 0.5, pos.getY() + 0.35,
						pos.getZ() + 0.5, 1, 0.1, 0.01, 0.1, 0.0);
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

		// canCook is called again because finishCook may have used up the inputs or filled the
		// output.
		boolean shouldCook = heated && blockEntity.canCook();
		boolean shouldBeFilled = blockEntity.hasVisibleContents();
		// The block is updated only when a property actually differs, which avoids a block update
		// on every tick.
		if (state.getValue(SaucePanBlock.COOKING) != shouldCook || state.getValue(SaucePanBlock.FILLED) != shouldBeFilled) {
			world.setBlock(pos, state.setValue(SaucePanBlock.COOKING, shouldCook)
					.setValue(SaucePanBlock.FILLED, shouldBeFilled), 3);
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
		// Reads the three slots, then up to five more, so older saves with the wider layout and the
		// overflow saved after the real slots still load. Their stacks are repacked below.
		NonNullList<ItemStack> legacyItems = NonNullList.withSize(SIZE + LEGACY_SIZE, ItemStack.EMPTY);
		ContainerHelper.loadAllItems(input, legacyItems);
		this.items.clear();
		for (int i = 0; i < SIZE; i++) {
			items.set(i, ItemStack.EMPTY);
		}
		// Clearing overflowItems stops a reload from adding its stacks a second time.
		overflowItems.clear();

		for (ItemStack stack : legacyItems) {
			if (stack.isEmpty()) {
				continue;
			}
			// A copy is passed because tryInsertFromLegacy shrinks the stack it is given; whatever
			// is left after routing goes to overflow.
			ItemStack remainder = tryInsertFromLegacy(stack.copy());
			if (!remainder.isEmpty()) {
				overflowItems.add(remainder);
			}
		}
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);

		// With overflow present, the list is three slots plus n overflow stacks, so the next load
		// reads them back as legacy entries and routes them again.
		if (overflowItems.isEmpty()) {
			ContainerHelper.saveAllItems(output, this.items);
			return;
		}

		int totalSize = SIZE + overflowItems.size();
		NonNullList<ItemStack> combined = NonNullList.withSize(totalSize, ItemStack.EMPTY);
		for (int i = 0; i < SIZE; i++) {
			combined.set(i, items.get(i));
		}
		for (int i = 0; i < overflowItems.size(); i++) {
			combined.set(SIZE + i, overflowItems.get(i));
		}

		ContainerHelper.saveAllItems(output, combined);
	}

	@Override
	public Component getDisplayName() {
		return Component.translatable("container.delicious_kitchen_appliances.sauce_pan");
	}

	@Override
	public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
		// Any leftover legacy stacks fall into the world the first time a player opens the pan.
		dropOverflowItems();
		return new MachineScreenHandler(syncId, playerInventory, this);
	}

	@Override
	public boolean stillValid(Player player) {
		// Access fails once the entity is unloaded or replaced, or when the player is more than 8
		// blocks from the centre (64 is 8 squared).
		if (this.level == null) {
			return false;
		}

		if (this.level.getBlockEntity(this.worldPosition) != this) {
			return false;
		}

		return player.distanceToSqr(this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.5, this.worldPosition.getZ() + 0.5) <= 64.0;
	}

	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		if (slot == OUTPUT_SLOT) {
			return false;
		}

		// Both input slots accept the same items; which recipe runs is decided later by
		// getActivePlan.
		return stack.is(Items.EGG) || CookingIngredientUtil.isRawProtein(stack) || CookingIngredientUtil.isMushroom(stack);
	}

	private boolean canCook() {
		return getActivePlan() != null;
	}

	/**
	 * An empty output accepts any result; otherwise it must hold the same item below that item's
	 * default maximum stack size.
	 */
	private boolean canAcceptOutput(Item result) {
		ItemStack output = this.items.get(OUTPUT_SLOT);
		if (output.isEmpty()) {
			return true;
		}

		return output.is(result) && output.getCount() < output.getItem().getDefaultMaxStackSize();
	}

	private void finishCook() {
		CookPlan plan = getActivePlan();
		if (plan == null) {
			return;
		}

		decrementSlot(plan.primarySlot());
		if (plan.secondarySlot() >= 0) {
			decrementSlot(plan.secondarySlot());
		}

		ItemStack output = this.items.get(OUTPUT_SLOT);
		// A fresh result stack has a count of 1; an existing one grows by one per cook.
		if (output.isEmpty()) {
			this.items.set(OUTPUT_SLOT, new ItemStack(plan.result()));
		} else {
			output.grow(1);
		}

		if (this.level != null) {
			this.level.playSound(null, this.worldPosition, SoundEvents.BREWING_STAND_BREW, SoundSource.BLOCKS, 0.4F, 1.25F);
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
	 * Tries recipes in priority order: a combination of both inputs, then egg to spiegelei, then
	 * any single cookable input, with slot A before slot B. Each candidate is skipped if the
	 * output can't take its result. For example, when the output holds a full stack of spiegelei,
	 * an egg falls through to the per-slot loop.
	 */
	private CookPlan getActivePlan() {
		Item comboResult = KitchenRecipeUtil.getSaucePanComboResult(this.items.get(INPUT_A_SLOT), this.items.get(INPUT_B_SLOT));
		if (comboResult != null && canAcceptOutput(comboResult)) {
			return new CookPlan(INPUT_A_SLOT, INPUT_B_SLOT, comboResult);
		}

		// Finds the first non-empty input slot that matches, or returns -1 when none does.
		int eggSlot = findInputSlot(stack -> stack.is(Items.EGG));
		if (eggSlot >= 0 && canAcceptOutput(ModItems.SPIEGELEI.getValue())) {
			// A secondary slot of -1 marks a single-ingredient plan, and finishCook then consumes
			// only the primary slot.
			return new CookPlan(eggSlot, -1, ModItems.SPIEGELEI.getValue());
		}

		for (int slot = INPUT_A_SLOT; slot <= INPUT_B_SLOT; slot++) {
			ItemStack stack = this.items.get(slot);
			if (stack.isEmpty()) {
				continue;
			}

			Item result = CookingIngredientUtil.getCookedResult(stack);
			if (result != null && canAcceptOutput(result)) {
				return new CookPlan(slot, -1, result);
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

	/**
	 * Negative slots and empty stacks are ignored. A stack that reaches zero is replaced with the
	 * EMPTY constant.
	 */
	private void decrementSlot(int slot) {
		if (slot < 0) {
			return;
		}

		ItemStack stack = this.items.get(slot);
		if (stack.isEmpty()) {
			return;
		}

		stack.shrink(1);
		if (stack.isEmpty()) {
			this.items.set(slot, ItemStack.EMPTY);
		}
	}

	/**
	 * Routes cooked foods and pan dishes to the output slot, and eggs, raw proteins and mushrooms
	 * to input A and then input B. Any other item, or the part that doesn't fit, is returned for
	 * overflow.
	 */
	private ItemStack tryInsertFromLegacy(ItemStack incoming) {
		if (incoming.isEmpty()) {
			return ItemStack.EMPTY;
		}

		if (isPanOutput(incoming) || incoming.is(Items.COOKED_BEEF) || incoming.is(Items.COOKED_PORKCHOP)
				|| incoming.is(Items.COOKED_CHICKEN) || incoming.is(Items.COOKED_MUTTON)
				|| incoming.is(Items.COOKED_RABBIT) || incoming.is(Items.COOKED_COD)
				|| incoming.is(Items.COOKED_SALMON) || incoming.is(Items.DRIED_KELP)) {
			incoming = tryInsertIntoSlot(incoming, OUTPUT_SLOT);
			if (incoming.isEmpty()) {
				return ItemStack.EMPTY;
			}
		}

		if (incoming.is(Items.EGG) || CookingIngredientUtil.isRawProtein(incoming)
				|| CookingIngredientUtil.isMushroom(incoming)) {
			incoming = tryInsertIntoSlot(incoming, INPUT_A_SLOT);
			incoming = tryInsertIntoSlot(incoming, INPUT_B_SLOT);
		}

		return incoming;
	}

	private boolean isPanOutput(ItemStack stack) {
		return stack.is(ModItems.SPIEGELEI.getValue()) || stack.is(ModItems.BACON_AND_EGGS.getValue())
				|| stack.is(ModItems.STEAK_AND_EGGS.getValue()) || stack.is(ModItems.MUSHROOM_OMELETTE.getValue());
	}

	/**
	 * An empty target takes a copy of the whole stack, and a different item or components leaves
	 * the stack untouched. Otherwise the target is topped up to the smaller of the item's limit
	 * and the container's limit. For example, a target of 60 with a limit of 64 and 10 incoming
	 * adds 4 and returns 6.
	 */
	private ItemStack tryInsertIntoSlot(ItemStack incoming, int slot) {
		if (incoming.isEmpty()) {
			return ItemStack.EMPTY;
		}

		ItemStack target = this.items.get(slot);
		if (target.isEmpty()) {
			this.items.set(slot, incoming.copy());
			// Zeroing the count tells the caller that the incoming stack was fully consumed.
			incoming.setCount(0);
			return ItemStack.EMPTY;
		}

		if (!ItemStack.isSameItemSameComponents(target, incoming)) {
			return incoming;
		}

		int maxToAdd = Math.min(target.getItem().getDefaultMaxStackSize(), getMaxStackSize()) - target.getCount();
		if (maxToAdd <= 0) {
			return incoming;
		}

		int amount = Math.min(maxToAdd, incoming.getCount());
		target.grow(amount);
		incoming.shrink(amount);
		return incoming;
	}

	private void dropOverflowItems() {
		// Drops happen only on the server. Afterwards the list is cleared and the entity marked
		// changed, so the stacks are not written again.
		if (overflowItems.isEmpty() || this.level == null || this.level.isClientSide()) {
			return;
		}

		for (ItemStack overflowStack : overflowItems) {
			Containers.dropItemStack(this.level, this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.4,
					this.worldPosition.getZ() + 0.5, overflowStack);
		}

		overflowItems.clear();
		setChanged();
	}

	/**
	 * Holds the slots to consume and the item to produce; a secondarySlot of -1 means there is no
	 * second slot.
	 */
	private record CookPlan(int primarySlot, int secondarySlot, Item result) {
	}
}
