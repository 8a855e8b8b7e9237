/*
 * Dagger factory building PerformanceActivityFragment from a Provider of its view-model factory.
 * Construction, directly or via create(), only stores the provider; get() resolves it on each call
 * and delegates to newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.PerformanceActivityContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new PerformanceActivityFragment, so
 * fragments are never shared between callers.
 */
public final class PerformanceActivityFragmentFactory implements dagger.internal.Factory<PerformanceActivityFragment> {
    private final javax.inject.Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> viewModelProvider;

    public PerformanceActivityFragmentFactory(
            javax.inject.Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public PerformanceActivityFragment get() {
        return newInstance(viewModelProvider.get());
    }

    public static PerformanceActivityFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> viewModelProvider) {
        return new PerformanceActivityFragmentFactory(viewModelProvider);
    }

    /**
     * Static builder that skips the provider, letting code with a ViewModelFactory already in hand
     * create the fragment; get() uses the same path, so both construct the fragment alike.
     */
    public static PerformanceActivityFragment newInstance(
            ViewModelFactory<PerformanceActivityContract.ViewModel> viewModel) {
        return new PerformanceActivityFragment(viewModel);
    }
}
