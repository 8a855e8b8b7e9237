package com.cyvator.xpass.screens.bookingalert;

import com.cyvator.xpass.models.state.BookingButtonState;

/**
 * Maps {@link BookingButtonState} ordinals to the case indices used by enum switches.
 */
public final class BookingAlertSwitchMap {
    /**
     * One slot per BookingButtonState ordinal. BOOK maps to 1 and BOOKED to 2; any other constant
     * stays 0 and hits the default branch.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$state$BookingButtonState = new int[BookingButtonState.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$models$state$BookingButtonState[BookingButtonState.BOOK.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$state$BookingButtonState[BookingButtonState.BOOKED.ordinal()] = 2;
    }
}
