/*
 * Block entity holding 27 item stacks. ImplementedInventory exposes them as a container, and as a
 * menu provider the entity opens the game's three-row chest menu over itself. The stacks are saved
 * and loaded with ContainerHelper. The display name is built from a key suffix given to the
 * constructor, so subclasses change only their entity type and that suffix. stillValid returns
 * false once the entity is gone from its position or the player is more than 8 blocks from its
 * centre.
 */
package com.ixnotec.kitchenappliances.block.entity;

import com.ixnotec.kitchenappliances.util.ImplementedInventory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * 27 slots of plain storage, shown in the game's three-row chest menu. The drawers and the upper
 * cabinet store the same way under their own type and name.
 */
public class CounterCabinetBlockEntity extends BlockEntity implements ImplementedInventory, MenuProvider {
    /**
     * 27 matches the three rows of nine that ChestMenu.threeRows shows.
     */
    private static final int SIZE = 27;

    /**
     * Fixed-length list in which empty slots hold ItemStack.EMPTY rather than null.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
    private final String name;

    public CounterCabinetBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.COUNTER_CABINET.getValue(), pos, state, "counter_cabinet");
    }

    protected CounterCabinetBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, String name) {
        super(type, pos, state);
        this.name = name;
    }

    @Override
    public NonNullList<ItemStack> getItems() {
        return this.items;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Clearing first empties the slots that the saved data does not list, so stacks from
        // before the load do not linger.
        this.items.clear();
        ContainerHelper.loadAllItems(input, this.items);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, this.items);
    }

    @Override
    public Component getDisplayName() {
        // For example, the name "counter_drawers" yields the key
        // container.delicious_kitchen_appliances.counter_drawers.
        return Component.translatable("container.delicious_kitchen_appliances." + this.name);
    }

    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        return ChestMenu.threeRows(syncId, playerInventory, this);
    }

    @Override
    public boolean stillValid(Player player) {
        // False once the entity has no world or another entity stands at its position, as happens
        // after the block is broken.
        if (this.level == null || this.level.getBlockEntity(this.worldPosition) != this) {
            return false;
        }
        // 64 is 8 blocks squared, measured to the block centre.
        return player.distanceToSqr(this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.5, this.worldPosition.getZ() + 0.5) <= 64.0;
    }
}
