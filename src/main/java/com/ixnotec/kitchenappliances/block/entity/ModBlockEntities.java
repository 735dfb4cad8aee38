/*
 * Holds the mod's block entity types in a deferred register. Nothing is registered until
 * register() is called. Each entry's supplier calls create, which builds the type through
 * reflection. It makes a Proxy that implements BlockEntityType's nested BlockEntitySupplier
 * interface and forwards each call to a constructor reference. The fridge and cabinet types are
 * bound to every block returned by their variant methods.
 */
package com.ixnotec.kitchenappliances.block.entity;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;
import com.ixnotec.kitchenappliances.block.ModBlocks;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class ModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister
			.create("delicious_kitchen_appliances", Registries.BLOCK_ENTITY_TYPE);

	public static final RegistrySupplier<BlockEntityType<CookingPotBlockEntity>> COOKING_POT = BLOCK_ENTITY_TYPES.register("cooking_pot",
			() -> create(CookingPotBlockEntity::new, ModBlocks.COOKING_POT.getValue()));

	public static final RegistrySupplier<BlockEntityType<SaucePanBlockEntity>> SAUCE_PAN = BLOCK_ENTITY_TYPES.register("sauce_pan",
			() -> create(SaucePanBlockEntity::new, ModBlocks.SAUCE_PAN.getValue()));

	public static final RegistrySupplier<BlockEntityType<MixerBlockEntity>> MIXER = BLOCK_ENTITY_TYPES.register("mixer",
			() -> create(MixerBlockEntity::new, ModBlocks.MIXER.getValue()));

	public static final RegistrySupplier<BlockEntityType<FridgeBlockEntity>> FRIDGE = BLOCK_ENTITY_TYPES.register("fridge",
			() -> create(FridgeBlockEntity::new, ModBlocks.fridgeVariants()));

	public static final RegistrySupplier<BlockEntityType<CounterCabinetBlockEntity>> COUNTER_CABINET = BLOCK_ENTITY_TYPES.register("counter_cabinet",
			() -> create(CounterCabinetBlockEntity::new, ModBlocks.counterCabinetVariants()));

	public static final RegistrySupplier<BlockEntityType<CounterDrawersBlockEntity>> COUNTER_DRAWERS = BLOCK_ENTITY_TYPES.register("counter_drawers",
			() -> create(CounterDrawersBlockEntity::new, ModBlocks.counterDrawerVariants()));

	public static final RegistrySupplier<BlockEntityType<UpperCabinetBlockEntity>> UPPER_CABINET = BLOCK_ENTITY_TYPES.register("upper_cabinet",
			() -> create(UpperCabinetBlockEntity::new, ModBlocks.upperCabinetVariants()));

	private ModBlockEntities() {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <T extends BlockEntity> BlockEntityType<T> create(BlockEntityFactory<T> factory, Block... blocks) {
		try {
			Class<?> supplierClass = Class.forName("net.minecraft.world.level.block.entity.BlockEntityType$BlockEntitySupplier");
			Object supplier = Proxy.newProxyInstance(
				supplierClass.getClassLoader(),
				new Class<?>[]{supplierClass},
				(proxy, method, args) -> factory.create((BlockPos) args[0], (BlockState) args[1])
			);

			Constructor<BlockEntityType> constructor = BlockEntityType.class.getDeclaredConstructor(supplierClass, Set.class);
			constructor.setAccessible(true);
			return (BlockEntityType<T>) constructor.newInstance(supplier, Set.of(blocks));
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("Unable to create block entity type", exception);
		}
	}

	/**
	 * Submits every entry above to the registry and then logs it.
	 */
	public static void register() {
		BLOCK_ENTITY_TYPES.register();
		DeliciousKitchenAppliances.LOGGER.info("Registering block entities for {}", "delicious_kitchen_appliances");
	}

	@FunctionalInterface
	private interface BlockEntityFactory<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}
}
