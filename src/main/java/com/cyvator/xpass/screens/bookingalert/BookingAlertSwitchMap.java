package com.cyvator.xpass.screens.bookingalert;

import com.cyvator.xpass.models.brand.ClassViewState;

/**
 * Maps {@link ClassViewState} ordinals to the case indices used by enum switches.
 */
public final class BookingAlertSwitchMap {
    /**
     * One slot per ClassViewState ordinal. BOOK maps to 1 and BOOKED to 2; any other constant
     * stays 0 and hits the default branch.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$state$ClassViewState = new int[ClassViewState.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$models$state$ClassViewState[ClassViewState.BOOK.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$state$ClassViewState[ClassViewState.BOOKED.ordinal()] = 2;
    }
}
