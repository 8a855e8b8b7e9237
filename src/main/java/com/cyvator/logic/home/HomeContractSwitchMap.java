/*
 * Maps the FAVOURITE and SCHEDULED ListType ordinals to case numbers 1 and 2. Any other ListType
 * constant keeps 0, which none of the set entries uses.
 */
package com.cyvator.logic.home;

import com.cyvator.core.home.HomeContract;

/**
 * Ordinal lookup table for switch statements over {@link HomeContract.ListType}.
 */
public final class HomeContractSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$core$home$HomeContract$ListType = new int[HomeContract.ListType.values().length];

    static {
        $SwitchMap$com$cyvator$core$home$HomeContract$ListType[HomeContract.ListType.FAVOURITE.ordinal()] = 1;
        $SwitchMap$com$cyvator$core$home$HomeContract$ListType[HomeContract.ListType.SCHEDULED.ordinal()] = 2;
    }
}
