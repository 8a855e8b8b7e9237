/*
 * get() routes through createFragment(), which takes one ViewModelFactory<XpassSettingsViewModel>
 * from sourceProvider and passes it to the static newFragment(). Only newFragment() calls the
 * SettingsFragment constructor. create() yields a factory from the provider alone, without going
 * through get().
 */
package com.cyvator.xpass.screens.plans2;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * Builds a SettingsFragment, not a plan fragment, from a ViewModelFactory<XpassSettingsViewModel>
 * provider. No fragment is held, so every request yields a new instance.
 */
public final class PlanFragmentFactory implements Factory<SettingsFragment> {

    /**
     * The only state here. It is set once in the constructor and read on each createFragment()
     * call.
     */
    private final javax.inject.Provider<ViewModelFactory<XpassSettingsViewModel>> sourceProvider;


    @Override
    public SettingsFragment get() {
        return createFragment();
    }

    public PlanFragmentFactory(javax.inject.Provider<ViewModelFactory<XpassSettingsViewModel>> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }


    /**
     * Asks sourceProvider again on every call, so the fragment receives whatever the provider
     * returns at that moment.
     */
    public SettingsFragment createFragment() {
        return newFragment(
                sourceProvider.get()
        );
    }

    public static PlanFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<XpassSettingsViewModel>> sourceProvider) {
        return new PlanFragmentFactory(sourceProvider);
    }

    /**
     * Static, so a SettingsFragment can be built from a view-model factory without any provider or
     * factory instance.
     */
    public static SettingsFragment newFragment(
            ViewModelFactory<XpassSettingsViewModel> sourceFactory) {
        return new SettingsFragment(
                sourceFactory
        );
    }
}
