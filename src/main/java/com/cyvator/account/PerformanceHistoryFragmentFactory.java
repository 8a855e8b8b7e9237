/*
 * Dagger factory creating PerformanceHistoryFragment from a Provider of its view-model factory;
 * the provider is held in a final field and asked for a value on every get(), which then calls
 * newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.PerformanceHistoryContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new PerformanceHistoryFragment, so
 * fragments are never shared between callers.
 */
public final class PerformanceHistoryFragmentFactory implements dagger.internal.Factory<PerformanceHistoryFragment> {
    private final javax.inject.Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>>
            viewModelProvider;

    public PerformanceHistoryFragmentFactory(
            javax.inject.Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public PerformanceHistoryFragment get() {
        return newInstance(viewModelProvider.get());
    }

    /**
     * Equivalent to the public constructor; it performs no null check, so a missing provider only
     * shows up as a NullPointerException inside get().
     */
    public static PerformanceHistoryFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> viewModelProvider) {
        return new PerformanceHistoryFragmentFactory(viewModelProvider);
    }

    public static PerformanceHistoryFragment newInstance(
            ViewModelFactory<PerformanceHistoryContract.ViewModel> viewModel) {
        return new PerformanceHistoryFragment(viewModel);
    }
}
