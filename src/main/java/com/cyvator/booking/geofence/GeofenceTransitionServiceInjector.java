/*
 * Two overloads write dependencies straight into GeofenceTransitionService fields: the ResultBus
 * goes into communicationBusProvider and the AuthService into authService. The argument type picks
 * the overload.
 */
package com.cyvator.booking.geofence;

import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;

public final class GeofenceTransitionServiceInjector {

    public static void inject(GeofenceTransitionService instance, ResultBus provider) {
        instance.communicationBusProvider = provider;
    }

    public static void inject(GeofenceTransitionService instance, AuthService provider) {
        instance.authService = provider;
    }
}
