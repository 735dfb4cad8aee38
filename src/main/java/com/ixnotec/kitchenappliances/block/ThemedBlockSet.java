package com.ixnotec.kitchenappliances.block;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * One entry per ApplianceTheme, registered in the theme order.
 */
public final class ThemedBlockSet<T> {
    private final Map<ApplianceTheme, T> entries;

    private ThemedBlockSet(Map<ApplianceTheme, T> entries) {
        this.entries = entries;
    }

    /**
     * Calls the registrar with baseName plus each theme's suffix.
     */
    public static <T> ThemedBlockSet<T> register(String baseName, Function<String, T> registrar) {
        Map<ApplianceTheme, T> entries = new EnumMap<>(ApplianceTheme.class);
        for (ApplianceTheme theme : ApplianceTheme.values()) {
            entries.put(theme, registrar.apply(baseName + theme.suffix()));
        }
        return new ThemedBlockSet<>(entries);
    }

    public T get(ApplianceTheme theme) {
        return this.entries.get(theme);
    }

    /**
     * In theme order, PASTEL first.
     */
    public List<T> asList() {
        return List.copyOf(this.entries.values());
    }
}
