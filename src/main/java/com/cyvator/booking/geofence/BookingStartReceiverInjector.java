/*
 * Sets the ResultBus on a BookingStartBroadcastReceiver by writing its communicationBusProvider
 * field directly.
 */
package com.cyvator.booking.geofence;

import com.cyvator.logic.ResultBus;

public final class BookingStartReceiverInjector {

    public static void inject(BookingStartBroadcastReceiver instance, ResultBus provider) {
        instance.communicationBusProvider = provider;
    }
}
