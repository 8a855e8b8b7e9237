/*
 * Builds at class initialization a table giving the FilterType constants POINTS, TIME, DISTANCE
 * and BRANDS the case numbers 1 to 4; any other constant reads 0.
 */
package com.cyvator.xpass.models.common;

import com.cyvator.xpass.models.brand.FilterType;

// Maps FilterType ordinals to case indices for switch statements.
public final class SortOptionSwitchMap {
    public static final int[] filterTypeMap;

    static {
        filterTypeMap = new int[FilterType.values().length];

        filterTypeMap[FilterType.POINTS.ordinal()] = 1;
        filterTypeMap[FilterType.TIME.ordinal()] = 2;
        filterTypeMap[FilterType.DISTANCE.ordinal()] = 3;
        filterTypeMap[FilterType.BRANDS.ordinal()] = 4;
    }
}
