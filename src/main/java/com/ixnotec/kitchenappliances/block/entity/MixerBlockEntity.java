/*
 * Blends two input slots into one output slot over 240 ticks, as long as a blend plan exists. The
 * first plan is a combo result from KitchenRecipeUtil, which uses one item from each input. The
 * fallback makes a fruit cocktail from any two mixer ingredients in the inputs. Each tick,
 * progress either advances or resets, and the BLENDING block state is synced with whether a plan
 * still exists. Loading repacks up to 8 saved entries by item kind, and anything left over is
 * saved after the live slots and dropped when a menu is created.
 */
package com.ixnotec.kitchenappliances.block.entity;

import com.ixnotec.kitchenappliances.block.MixerBlock;
import com.ixnotec.kitchenappliances.item.ModItems;
import com.ixnotec.kitchenappliances.screen.MachineScreenHandler;
import com.ixnotec.kitchenappliances.util.CookingIngredientUtil;
import com.ixnotec.kitchenappliances.util.ImplementedInventory;
import com.ixnotec.kitchenappliances.util.KitchenRecipeUtil;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class MixerBlockEntity extends BlockEntity implements ImplementedInventory, MenuProvider {
	private static final int SIZE = 3;
	/**
	 * Sizes the load buffer at 8 entries, enough for older 5-slot layouts plus the live slots.
	 */
	private static final int LEGACY_SIZE = 5;
	private static final int INPUT_A_SLOT = 0;
	private static final int INPUT_B_SLOT = 1;
	private static final int OUTPUT_SLOT = 2;
	/**
	 * The number of ingredients the fruit cocktail fallback needs, counted across both input slots
	 * together.
	 */
	private static final int REQUIRED_PRODUCE = 2;
	private static final int BLEND_TIME_TOTAL = 240;

	private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
	private final List<ItemStack> overflowItems = new ArrayList<>();

	/**
	 * Ticks of progress on the current blend. It is not saved, so a reload restarts the blend from
	 * 0.
	 */
	private int blendTime;

	public MixerBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.MIXER.getValue(), pos, state);
	}

	public static void tick(Level world, BlockPos pos, BlockState state, MixerBlockEntity blockEntity) {
		boolean dirty = false;
		// The plan is checked before advancing, so progress only grows while there is a valid
		// output.
		boolean canBlend = blockEntity.canBlend();

		if (canBlend) {
			blockEntity.blendTime++;
			dirty = true;

			// On tick 240 one result is produced and progress goes back to 0.
			if (blockEntity.blendTime >= BLEND_TIME_TOTAL) {
				blockEntity.finishBlend();
				blockEntity.blendTime = 0;
				dirty = true;
			} else if (blockEntity.blendTime % 30 == 0) {
				world.playSound(null, pos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS, 0.3F, 1.25F);
			}

			// Particles are sent every 8 ticks, on the server only. On the finishing tick
			// blendTime has just been reset to 0, so 0 % 8 also sends particles then.
			if (world instanceof ServerLevel serverWorld && blockEntity.blendTime % 8 == 0) {
				serverWorld.sendParticles(ParticleTypes.BUBBLE_POP, pos.getX() + 0.5D, pos.getY() + 0.95D, pos.getZ() + 0.5D, 2, 0.15D, 0.02D, 0.15D, 0.0D);
			}
		} else if (blockEntity.blendTime != 0) {
			blockEntity.blendTime = 0;
			dirty = true;
		}

		// Checked again because finishBlend may have used up the inputs or filled the output.
		boolean shouldBlend = blockEntity.canBlend();
		if (state.getValue(MixerBlock.BLENDING) != shouldBlend) {
			// Flag 3 updates neighbours and sends the change to clients.
			world.setBlock(pos, state.setValue(MixerBlock.BLENDING, shouldBlend), 3);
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
		// Saved entries are copied before insertion, so the buffer is never changed.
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
			ItemStack remainder = tryInsertFromLegacy(stack.copy());
			if (!remainder.isEmpty()) {
				this.overflowItems.add(remainder);
			}
		}
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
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
		return Component.translatable("container.delicious_kitchen_appliances.mixer");
	}

	@Override
	public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
		dropOverflowItems();
		return new MachineScreenHandler(syncId, playerInventory, this);
	}

	@Override
	public boolean stillValid(Player player) {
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
		// Nothing can be placed in the output slot; the input slots accept only mixer ingredients.
		if (slot == OUTPUT_SLOT) {
			return false;
		}
		return CookingIngredientUtil.isMixerIngredient(stack);
	}

	private boolean canBlend() {
		return getActivePlan() != null;
	}

	/**
	 * The output accepts the result when it is empty, or when it holds the same item below its
	 * default maximum. For example, 63 of 64 accepts one more, but 64 does not.
	 */
	private boolean canAcceptOutput(Item result) {
		ItemStack output = this.items.get(OUTPUT_SLOT);
		if (output.isEmpty()) {
			return true;
		}
		if (!output.is(result)) {
			return false;
		}
		return output.getCount() < output.getItem().getDefaultMaxStackSize();
	}

	/**
	 * A single input slot holding 2 ingredients is enough for the fallback plan.
	 */
	private int countProduceInputs() {
		int amount = 0;
		for (int slot = INPUT_A_SLOT; slot <= INPUT_B_SLOT; slot++) {
			ItemStack stack = this.items.get(slot);
			if (!stack.isEmpty() && CookingIngredientUtil.isMixerIngredient(stack)) {
				amount += stack.getCount();
			}
		}
		return amount;
	}

	private void finishBlend() {
		// The plan is worked out again here, so the output slot is sure to have room for one more
		// result.
		BlendPlan plan = getActivePlan();
		if (plan == null) {
			return;
		}

		if (plan.consumeOneFromEachSlot()) {
			decrementInput(INPUT_A_SLOT);
			decrementInput(INPUT_B_SLOT);
		} else {
			// The fallback takes slot A first, then B. For example, with A=1 and B=5, A is emptied
			// and B is left with 4.
			int toConsume = REQUIRED_PRODUCE;
			for (int slot = INPUT_A_SLOT; slot <= INPUT_B_SLOT && toConsume > 0; slot++) {
				ItemStack stack = this.items.get(slot);
				if (stack.isEmpty() || !CookingIngredientUtil.isMixerIngredient(stack)) {
					continue;
				}
				while (!stack.isEmpty() && toConsume > 0) {
					stack.shrink(1);
					toConsume--;
				}
				// An emptied slot is replaced with the EMPTY constant.
				if (stack.isEmpty()) {
					this.items.set(slot, ItemStack.EMPTY);
				}
			}
		}

		ItemStack output = this.items.get(OUTPUT_SLOT);
		if (output.isEmpty()) {
			this.items.set(OUTPUT_SLOT, new ItemStack(plan.result()));
		} else {
			output.grow(1);
		}
		if (this.level != null) {
			this.level.playSound(null, this.worldPosition, SoundEvents.BREWING_STAND_BREW, SoundSource.BLOCKS, 0.5F, 1.1F);
		}
	}

	/**
	 * Known drink outputs try the output slot first. Mixer ingredients then try input A, then
	 * input B. Anything else, or any leftover, is returned and becomes overflow.
	 */
	private ItemStack tryInsertFromLegacy(ItemStack incoming) {
		if (incoming.isEmpty()) {
			return ItemStack.EMPTY;
		}

		if (isMixerOutput(incoming)) {
			incoming = tryInsertIntoSlot(incoming, OUTPUT_SLOT);
			if (incoming.isEmpty()) {
				return ItemStack.EMPTY;
			}
		}

		if (CookingIngredientUtil.isMixerIngredient(incoming)) {
			incoming = tryInsertIntoSlot(incoming, INPUT_A_SLOT);
			incoming = tryInsertIntoSlot(incoming, INPUT_B_SLOT);
		}

		return incoming;
	}

	/**
	 * The combo plan wins whenever its result fits the output. The fruit cocktail fallback is
	 * considered only after that.
	 */
	private BlendPlan getActivePlan() {
		Item comboResult = KitchenRecipeUtil.getMixerComboResult(this.items.get(INPUT_A_SLOT), this.items.get(INPUT_B_SLOT));
		if (comboResult != null && canAcceptOutput(comboResult)) {
			return new BlendPlan(comboResult, true);
		}

		if (countProduceInputs() >= REQUIRED_PRODUCE && canAcceptOutput(ModItems.FRUIT_COCKTAIL.getValue())) {
			return new BlendPlan(ModItems.FRUIT_COCKTAIL.getValue(), false);
		}

		return null;
	}

	/**
	 * Does nothing to an empty slot or to a slot that does not hold a mixer ingredient.
	 */
	private void decrementInput(int slot) {
		ItemStack stack = this.items.get(slot);
		if (stack.isEmpty() || !CookingIngredientUtil.isMixerIngredient(stack)) {
			return;
		}

		stack.shrink(1);
		if (stack.isEmpty()) {
			this.items.set(slot, ItemStack.EMPTY);
		}
	}

	private boolean isMixerOutput(ItemStack stack) {
		return stack.is(ModItems.FRUIT_COCKTAIL.getValue())
			|| stack.is(ModItems.BERRY_FIZZ.getValue())
			|| stack.is(ModItems.MELON_SPLASH.getValue())
			|| stack.is(ModItems.CHORUS_TWIST.getValue());
	}

	/**
	 * An empty target takes the whole incoming stack without a cap. A matching target takes as
	 * much as the same room calculation as the fridge allows.
	 */
	private ItemStack tryInsertIntoSlot(ItemStack incoming, int slot) {
		if (incoming.isEmpty()) {
			return ItemStack.EMPTY;
		}

		ItemStack target = this.items.get(slot);
		if (target.isEmpty()) {
			this.items.set(slot, incoming.copy());
			incoming.setCount(0);
			return ItemStack.EMPTY;
		}

		if (!ItemStack.isSameItemSameComponents(target, incoming)) {
			return incoming;
		}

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
		if (this.overflowItems.isEmpty() || this.level == null || this.level.isClientSide()) {
			return;
		}

		for (ItemStack overflowStack : this.overflowItems) {
			// The drop point is 0.6 blocks above the block's base, at its horizontal centre.
			Containers.dropItemStack(this.level, this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.6, this.worldPosition.getZ() + 0.5, overflowStack);
		}
		this.overflowItems.clear();
		this.setChanged();
	}

	/**
	 * Here consumeOneFromEachSlot is true for combo recipes and false for the fallback, which
	 * takes two items from any input.
	 */
	private record BlendPlan(Item result, boolean consumeOneFromEachSlot) {
	}
}
