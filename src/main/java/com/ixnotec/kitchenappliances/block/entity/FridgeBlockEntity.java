/*
 * Stores food in 18 slots and, on the server, calls FridgeFreshnessUtil.tryFreshen on every slot
 * once every 20 game ticks. Loading reads up to 45 saved entries and packs food stacks back into
 * the live slots. Anything that does not fit, or is not food, goes to an overflow list. Saving
 * writes the overflow after the live slots, and creating a menu drops the overflow into the world.
 * A server-side viewer count calls FridgeBlock.setOpen when the first player opens the menu and
 * when the last one closes it.
 */
package com.ixnotec.kitchenappliances.block.entity;

import com.ixnotec.kitchenappliances.block.FridgeBlock;
import com.ixnotec.kitchenappliances.screen.FridgeScreenHandler;
import com.ixnotec.kitchenappliances.util.FridgeFreshnessUtil;
import com.ixnotec.kitchenappliances.util.ImplementedInventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class FridgeBlockEntity extends BlockEntity implements ImplementedInventory, MenuProvider {
	/**
	 * Number of live slots, which is also the index where saved overflow entries begin.
	 */
	private static final int SIZE = 18;
	/**
	 * Used only to size the load buffer at 45 entries. ContainerHelper skips any saved slot index
	 * that falls outside that buffer.
	 */
	private static final int LEGACY_SIZE = 27;
	private static final int FRESHEN_INTERVAL_TICKS = 20;
	private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
	/**
	 * Holds loaded stacks that could not enter the live slots. They never appear in the menu and
	 * stay here until dropOverflowItems spills them.
	 */
	private final List<ItemStack> overflowItems = new ArrayList<>();

	/**
	 * Never saved, so it starts at 0 after a reload.
	 */
	private int openViewers;

	public FridgeBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.FRIDGE.getValue(), pos, state);
	}

	/**
	 * Work is done only on the server, and only on game times divisible by 20. The block entity is
	 * marked changed only when at least one stack was freshened, so a pass that changes nothing
	 * does not trigger a save.
	 */
	public static void tick(Level world, BlockPos pos, BlockState state, FridgeBlockEntity blockEntity) {
		if (world.isClientSide() || world.getGameTime() % FRESHEN_INTERVAL_TICKS != 0) {
			return;
		}

		boolean dirty = false;
		for (ItemStack stack : blockEntity.items) {
			if (FridgeFreshnessUtil.tryFreshen(stack)) {
				dirty = true;
			}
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
		// Reads 18 + 27 slots so older 27-slot saves and saved overflow both still load. Anything
		// that fits neither the 18 live slots nor the food rule goes to overflow instead of being
		// lost.
		NonNullList<ItemStack> legacyItems = NonNullList.withSize(SIZE + LEGACY_SIZE, ItemStack.EMPTY);
		ContainerHelper.loadAllItems(input, legacyItems);
		this.items.clear();
		for (int i = 0; i < SIZE; i++) {
			this.items.set(i, ItemStack.EMPTY);
		}
		// Cleared so that loading again cannot add the same overflow twice.
		this.overflowItems.clear();

		for (ItemStack legacyStack : legacyItems) {
			if (legacyStack.isEmpty()) {
				continue;
			}
			// A stack without the food component goes straight to overflow. Slot 0 is passed only
			// because canPlaceItem ignores the slot.
			if (!canPlaceItem(0, legacyStack)) {
				this.overflowItems.add(legacyStack.copy());
				continue;
			}
			// For example, a 27-slot save holding 20 different full food stacks fills all 18 live
			// slots, and the last 2 stacks become overflow.
			ItemStack remainder = tryInsertIntoItems(legacyStack.copy());
			if (!remainder.isEmpty()) {
				this.overflowItems.add(remainder);
			}
		}
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		// Without overflow, the saved data has exactly the 18 live slots.
		if (this.overflowItems.isEmpty()) {
			ContainerHelper.saveAllItems(output, this.items);
			return;
		}

		// With 3 overflow stacks, 21 entries are written and the overflow sits at indexes 18 to
		// 20. All of these fit in the 45-entry load buffer.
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
		return Component.translatable("container.delicious_kitchen_appliances.fridge");
	}

	@Override
	public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
		// Spilling before the menu is built means overflow items are dropped as soon as a player
		// opens the fridge.
		dropOverflowItems();
		return new FridgeScreenHandler(syncId, playerInventory, this);
	}

	@Override
	public boolean stillValid(Player player) {
		if (this.level == null) {
			return false;
		}
		if (this.level.getBlockEntity(this.worldPosition) != this) {
			return false;
		}
		// The limit of 64.0 is 8 blocks squared, measured from the block centre.
		return player.distanceToSqr(this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.5, this.worldPosition.getZ() + 0.5) <= 64.0;
	}

	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		// Any slot accepts any stack that has the food component. Loading uses the same check to
		// decide what becomes overflow.
		return stack.has(DataComponents.FOOD);
	}

	@Override
	public void startOpen(ContainerUser user) {
		// Players on the client side, spectators and users that are not players do not change the
		// count.
		if (!(user instanceof Player player) || player.isSpectator() || this.level == null || this.level.isClientSide()) {
			return;
		}

		this.openViewers++;
		// Only the first viewer opens the block; any later viewer just raises the count.
		if (this.openViewers == 1 && this.getBlockState().getBlock() instanceof FridgeBlock fridgeBlock) {
			fridgeBlock.setOpen(this.level, this.worldPosition, true);
		}
	}

	@Override
	public void stopOpen(ContainerUser user) {
		if (!(user instanceof Player player) || player.isSpectator() || this.level == null || this.level.isClientSide()) {
			return;
		}

		// The clamp keeps the count at 0 when a close arrives after a reload has reset it.
		this.openViewers = Math.max(0, this.openViewers - 1);
		if (this.openViewers == 0 && this.getBlockState().getBlock() instanceof FridgeBlock fridgeBlock) {
			fridgeBlock.setOpen(this.level, this.worldPosition, false);
		}
	}

	public void dropOverflowItems() {
		// On the client, or with no level, the overflow stays in the list and is saved again.
		if (this.overflowItems.isEmpty() || this.level == null || this.level.isClientSide()) {
			return;
		}

		Vec3 center = new Vec3(this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.5, this.worldPosition.getZ() + 0.5);
		for (ItemStack overflowStack : this.overflowItems) {
			Containers.dropItemStack(this.level, center.x, center.y, center.z, overflowStack);
		}
		this.overflowItems.clear();
		// Marked changed so the now-empty overflow list gets saved.
		this.setChanged();
	}

	/**
	 * Mutates the live slots and returns what is left of incoming, which is empty if everything
	 * fit.
	 */
	private ItemStack tryInsertIntoItems(ItemStack incoming) {
		if (incoming.isEmpty()) {
			return ItemStack.EMPTY;
		}

		// Partial stacks are filled before any empty slot is used, so matching food merges instead
		// of spreading out.
		for (int i = 0; i < SIZE && !incoming.isEmpty(); i++) {
			ItemStack target = this.items.get(i);
			if (target.isEmpty() || !ItemStack.isSameItemSameComponents(target, incoming)) {
				continue;
			}

			// Room is the smaller of the item's default maximum and the container's maximum, minus
			// the current count. For example, min(64, 64) - 50 = 14.
			int maxToAdd = Math.min(target.getItem().getDefaultMaxStackSize(), this.getMaxStackSize()) - target.getCount();
			if (maxToAdd <= 0) {
				continue;
			}

			int amount = Math.min(maxToAdd, incoming.getCount());
			target.grow(amount);
			incoming.shrink(amount);
		}

		// The first empty slot takes the whole remainder, and setting the count to 0 ends the
		// loop.
		for (int i = 0; i < SIZE && !incoming.isEmpty(); i++) {
			if (this.items.get(i).isEmpty()) {
				this.items.set(i, incoming.copy());
				incoming.setCount(0);
			}
		}

		return incoming;
	}
}
