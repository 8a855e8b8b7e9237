/*
 * Maps each BookingStatus constant's ordinal to a fixed case number from 1 to 5, so a switch can
 * branch on a plain int. The table is filled once, in the static initializer, when the class first
 * loads.
 */
package com.cyvator.logic.classes;

import com.cyvator.api.entities.BookingStatus;

/**
 * Ordinal lookup table for switch statements over {@link BookingStatus}.
 */
public final class BookingStatusSwitchMap {
    /**
     * The array is sized from values(), so every ordinal is a valid index. Constants not assigned
     * below keep the default 0.
     */
    public static final int[] $SwitchMap$com$cyvator$api$entities$BookingStatus = new int[BookingStatus.values().length];

    static {
        $SwitchMap$com$cyvator$api$entities$BookingStatus[BookingStatus.BOOKED.ordinal()] = 1;
        $SwitchMap$com$cyvator$api$entities$BookingStatus[BookingStatus.COMPLETED.ordinal()] = 2;
        $SwitchMap$com$cyvator$api$entities$BookingStatus[BookingStatus.UNBOOKED.ordinal()] = 3;
        $SwitchMap$com$cyvator$api$entities$BookingStatus[BookingStatus.WAITLISTED.ordinal()] = 4;
        $SwitchMap$com$cyvator$api$entities$BookingStatus[BookingStatus.CLUB_CANCELED.ordinal()] = 5;
    }
}
