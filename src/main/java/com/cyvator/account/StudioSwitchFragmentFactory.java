/*
 * Dagger factory that builds StudioSwitchFragment from a Provider of its view-model factory; the
 * provider is only stored at construction and is consulted on each get(), whose result goes to
 * newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.StudioSwitchContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new StudioSwitchFragment, so fragments
 * are never shared.
 */
public final class StudioSwitchFragmentFactory implements dagger.internal.Factory<StudioSwitchFragment> {
    private final javax.inject.Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> viewModelProvider;

    public StudioSwitchFragmentFactory(
            javax.inject.Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public StudioSwitchFragment get() {
        return newInstance(viewModelProvider.get());
    }

    public static StudioSwitchFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> viewModelProvider) {
        return new StudioSwitchFragmentFactory(viewModelProvider);
    }

    /**
     * Static path for callers that already hold a ViewModelFactory; get() funnels through it too,
     * so fragment construction happens in one place.
     */
    public static StudioSwitchFragment newInstance(
            ViewModelFactory<StudioSwitchContract.ViewModel> viewModel) {
        return new StudioSwitchFragment(viewModel);
    }
}
