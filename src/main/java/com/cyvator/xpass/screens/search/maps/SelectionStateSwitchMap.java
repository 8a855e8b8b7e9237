/*
 * Gives each SelectionState constant a fixed case number, found by indexing this array with the
 * constant's ordinal.
 */
package com.cyvator.xpass.screens.search.maps;

// Ordinal lookup table for switch statements over SelectionState.
public final class SelectionStateSwitchMap {
    /**
     * Sized from values(), so a constant not set below reads as 0; DEACTIVE, ACTIVE and SELECTED
     * get 1, 2 and 3.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$search$maps$SelectionState = new int[SelectionState.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SelectionState[SelectionState.DEACTIVE.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SelectionState[SelectionState.ACTIVE.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SelectionState[SelectionState.SELECTED.ordinal()] = 3;
    }
}
