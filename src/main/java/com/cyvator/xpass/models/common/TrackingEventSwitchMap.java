/*
 * Builds at class initialization two tables that number the same four AnalyticsEvent constants 1
 * to 4, with every other constant reading 0.
 */
package com.cyvator.xpass.models.common;

// Maps AnalyticsEvent ordinals to case indices for switch statements.
public final class TrackingEventSwitchMap {
    public static final int[] analyticsEventMap;
    public static final int[] analyticsEventMap2;
    static {
        analyticsEventMap = new int[AnalyticsEvent.values().length];

        analyticsEventMap[AnalyticsEvent.AUTH_SUCCESS.ordinal()] = 1;
        analyticsEventMap[AnalyticsEvent.BOOKING_SUCCESS.ordinal()] = 2;
        analyticsEventMap[AnalyticsEvent.PACKAGES_TAP_BUY.ordinal()] = 3;
        analyticsEventMap[AnalyticsEvent.PURCHASE_SUCCESS.ordinal()] = 4;


        // Holds exactly the same numbering as analyticsEventMap, so a change to one table's
        // numbers leaves the other as it was unless it is edited too.
        analyticsEventMap2 = new int[AnalyticsEvent.values().length];
        analyticsEventMap2[AnalyticsEvent.AUTH_SUCCESS.ordinal()] = 1;
        analyticsEventMap2[AnalyticsEvent.BOOKING_SUCCESS.ordinal()] = 2;
        analyticsEventMap2[AnalyticsEvent.PACKAGES_TAP_BUY.ordinal()] = 3;
        analyticsEventMap2[AnalyticsEvent.PURCHASE_SUCCESS.ordinal()] = 4;



    }
}
