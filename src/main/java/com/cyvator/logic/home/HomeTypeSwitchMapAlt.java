/*
 * Holds two separate ordinal tables over Brand. The first marks a single constant with 1, and the
 * second numbers nine constants from 1 to 9. Both are filled in the static initializer on first
 * class load, and unlisted brands read 0 in each.
 */
package com.cyvator.logic.home;

import com.cyvator.api.brand.Brand;

/**
 * Ordinal lookup tables for switch statements over {@link Brand}.
 */
public final class HomeTypeSwitchMapAlt {
    public static final int[] $SwitchMap$com$cyvator$api$brand$Brand = new int[Brand.values().length];
    /**
     * Declared without an initializer, so it is a blank final that must be assigned exactly once;
     * the static block does this.
     */
    public static final int[] $SwitchMap$com$cyvator$api$brand$Brand$;

    static {
        $SwitchMap$com$cyvator$api$brand$Brand[Brand.ROW_HOUSE.ordinal()] = 1;
        // This allocation must come before the nine assignments that follow, which would otherwise
        // index a null array.
        $SwitchMap$com$cyvator$api$brand$Brand$ = new int[Brand.values().length];
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.CYCLE_BAR.ordinal()] = 1;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.ROW_HOUSE.ordinal()] = 2;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.PURE_BARRE.ordinal()] = 3;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.YOGA_SIX.ordinal()] = 4;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.AKT.ordinal()] = 5;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.STRETCHLAB.ordinal()] = 6;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.CLUB_PILATES.ordinal()] = 7;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.STRIDE.ordinal()] = 8;
        $SwitchMap$com$cyvator$api$brand$Brand$[Brand.RUMBLE.ordinal()] = 9;
    }
}
