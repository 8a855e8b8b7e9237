/*
 * Supplies SchedulersProvider instances to Dagger through one lazily created shared factory. Both
 * get and provideService end in createService, which builds a new SchedulersProvider on every
 * call.
 */
package com.cyvator.core.schedulers;

import dagger.internal.Factory;

/**
 * A factory generating {@link SchedulersProvider} services.
 */
public final class CoreServiceFactory implements Factory<SchedulersProvider> {
    @Override
    public SchedulersProvider get() {
        return provideService();
    }

    /**
     * Provides service.
     *
     * @return the service
     */
    public SchedulersProvider provideService() {
        return createService();
    }

    public static CoreServiceFactory getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this nested class only on the first getInstance call, so the single
     * factory is created lazily and without explicit locking.
     */
    private static final class SingletonHolder {
        private static final CoreServiceFactory instance = new CoreServiceFactory();
    }

    /**
     * Creates service.
     *
     * @return the service
     */
    public static SchedulersProvider createService() {
        return new SchedulersProvider();
    }
}
