/*
 * Gives four Brand constants the case numbers 1 to 4 by ordinal. Every other Brand keeps 0, which
 * none of the set entries uses.
 */
package com.cyvator.logic.home;

import com.cyvator.api.brand.Brand;

/**
 * Ordinal lookup table for switch statements over {@link Brand}.
 */
public final class HomeTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$api$brand$Brand = new int[Brand.values().length];

    static {
        $SwitchMap$com$cyvator$api$brand$Brand[Brand.CYCLE_BAR.ordinal()] = 1;
        $SwitchMap$com$cyvator$api$brand$Brand[Brand.ROW_HOUSE.ordinal()] = 2;
        $SwitchMap$com$cyvator$api$brand$Brand[Brand.AKT.ordinal()] = 3;
        $SwitchMap$com$cyvator$api$brand$Brand[Brand.STRIDE.ordinal()] = 4;
    }
}
