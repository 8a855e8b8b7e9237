/*
 * Writes the ResultBus into a LocationAwareViewModel's communicationBusProvider field, for any
 * view-state and view-event type parameters.
 */
package com.cyvator.core;

import com.cyvator.logic.ResultBus;

public final
class ActivityLogicInjector<VS, VE> {

    public static <VS, VE> void inject(LocationAwareViewModel<VS, VE> instance, ResultBus provider) {
        instance.communicationBusProvider = provider;
    }
}
