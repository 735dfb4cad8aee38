package com.ixnotec.kitchenappliances.item;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

/**
 * Registry entries for mod items.
 */
public class ModItems {
    /**
     * Each food stacks to 16, which also caps the sauce pan's output slot. The fried egg restores
     * 5 hunger at 0.6 saturation.
     */
    public static final class_1792 SPIEGELEI = registerItem("spiegelei", new class_1792(new class_1792.class_1793()
        .method_7889(16)
        .method_19265(new class_4174.class_4175().method_19238(5).method_19237(0.6f).method_19242())));

    /**
     * This item can also be eaten when the hunger bar is full.
     */
    public static final class_1792 HEARTY_STEW = registerItem("hearty_stew", new class_1792(new class_1792.class_1793()
        .method_7889(16)
        .method_19265(new class_4174.class_4175().method_19238(8).method_19237(0.9f).method_19240().method_19242())));

    public static final class_1792 FRUIT_COCKTAIL = registerItem("fruit_cocktail", new class_1792(new class_1792.class_1793()
        .method_7889(16)
        .method_19265(new class_4174.class_4175().method_19238(7).method_19237(0.8f).method_19240().method_19242())));

    /**
     * Every id uses the mod namespace, so name must be a valid path.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        class_2960 id = class_2960.method_60655("delicious_kitchen_appliances", name);
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * This method only logs. Calling it loads the class, which runs the static registrations
     * above.
     */
    public static void register() {
        DeliciousKitchenAppliances.LOGGER.info("Registering items for {}", "delicious_kitchen_appliances");
    }
}
