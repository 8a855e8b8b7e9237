package com.cyvator.xpass.views.calendar;

import com.cyvator.xpass.models.calendar.CalendarViewMode;

// Maps enum ordinals to the case indexes used by switch statements.
public final class CalendarModeSwitchMap {
    /**
     * Sized from values() so every ordinal has a slot. Constants not listed stay 0 and match no
     * case.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$calendar$CalendarViewMode = new int[CalendarViewMode.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$models$calendar$CalendarViewMode[CalendarViewMode.DISPLAY.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$calendar$CalendarViewMode[CalendarViewMode.PICKER.ordinal()] = 2;
    }
}
