/*
 * A stateless singleton factory whose get() returns a newly constructed BookingStateTracker on
 * every call.
 */
package com.cyvator.logic.booking;

import dagger.internal.Factory;

public final class ScheduleModelFactory implements Factory<BookingStateTracker> {
    @Override
    public BookingStateTracker get() {
        return createModel();
    }

    public BookingStateTracker createModel() {
        return newModel();
    }

    // Lazily initialised singleton holder
    private static final class InstanceHolder {
        /**
         * JVM class initialisation runs once, so every getInstance() call returns this same
         * object.
         */
        private static final ScheduleModelFactory instance = new ScheduleModelFactory();
    }

    public static ScheduleModelFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static BookingStateTracker newModel() {
        return new BookingStateTracker();
    }
}
