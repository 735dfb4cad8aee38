package com.ixnotec.kitchenappliances.block;

/**
 * Colour themes of the appliances. PASTEL takes the bare base name; every other theme adds its
 * suffix, e.g. "fridge_navy".
 */
public enum ApplianceTheme {
    PASTEL(""),
    STAINLESS("_stainless"),
    MINT("_mint"),
    SAGE("_sage"),
    YELLOW("_yellow"),
    RED("_red"),
    MIDNIGHT("_midnight"),
    NAVY("_navy");

    private final String suffix;

    ApplianceTheme(String suffix) {
        this.suffix = suffix;
    }

    public String suffix() {
        return this.suffix;
    }
}
