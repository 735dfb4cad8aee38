/*
 * Returns eleven registered blocks as a new array on each call: the bottles, the mixer and the
 * glasses. Each block is read through getValue at the time of the call.
 */
package com.ixnotec.kitchenappliances.client;

import com.ixnotec.kitchenappliances.block.ModBlocks;

import net.minecraft.world.level.block.Block;

public final class ModClientBlocks {
	private ModClientBlocks() {
	}

	public static Block[] translucentBlocks() {
		return new Block[] {
				ModBlocks.WINE_BOTTLE.getValue(),
				ModBlocks.SODA_POP_BOTTLE.getValue(),
				ModBlocks.SPIRITS_BOTTLE.getValue(),
				ModBlocks.CHAMPAGNE_BOTTLE.getValue(),
				ModBlocks.WATER_BOTTLE.getValue(),
				ModBlocks.BEER_BOTTLE.getValue(),
				ModBlocks.COKE_BOTTLE.getValue(),
				ModBlocks.MIXER.getValue(),
				ModBlocks.NORMAL_GLASS.getValue(),
				ModBlocks.SHOT_GLASS.getValue(),
				ModBlocks.WINE_GLASS.getValue()
		};
	}
}
