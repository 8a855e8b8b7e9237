/*
 * Produces a new HomeModuleOrganizer on each get() with no dependencies, while create() always
 * returns one shared factory instance.
 */
package com.cyvator.logic.home;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class HomeViewModelProviderFactory implements Factory<HomeModuleOrganizer> {

    @Override
    public HomeModuleOrganizer get() {
        return newModuleOrganizer();
    }

    public HomeModuleOrganizer newModuleOrganizer() {
        return newInstance();
    }

    public static HomeViewModelProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HomeModuleOrganizer newInstance() {
        return new HomeModuleOrganizer();
    }

    // The JVM initializes this holder class only when create() first reads INSTANCE, so the single
    // factory is created lazily and exactly once.
    private static final class InstanceHolder {
        private static final HomeViewModelProviderFactory INSTANCE = new HomeViewModelProviderFactory();
    }
}
