/*
 * One int table, filled once in the static initializer, maps SelectionState constants by ordinal()
 * to case numbers: ACTIVE 1, SELECTED 2, UNSELECTED 3. Any constant not listed reads the array
 * default of 0.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup table for switch statements over SelectionState.
public final class SelectionSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$SelectionState = new int[SelectionState.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$SelectionState[SelectionState.ACTIVE.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$SelectionState[SelectionState.SELECTED.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$SelectionState[SelectionState.UNSELECTED.ordinal()] = 3;
    }
}
