package com.cyvator.account;

import com.cyvator.core.account.PerformanceHistoryContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.d() again and builds a new PerformanceHistoryFragment, so
 * fragments are never shared between callers.
 */
public final class PerformanceHistoryFragmentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>>
            viewModelProvider;

    public PerformanceHistoryFragmentFactory(
            javax.inject.Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Untyped entry point; returns the same as get().
     */
    @Override
    public Object d() {
        return get();
    }

    /**
     * newInstance skips the provider when a factory is already at hand.
     */
    public PerformanceHistoryFragment get() {
        return newInstance(viewModelProvider.d());
    }

    public static PerformanceHistoryFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> viewModelProvider) {
        return new PerformanceHistoryFragmentFactory(viewModelProvider);
    }

    public static PerformanceHistoryFragment newInstance(
            ViewModelFactory<PerformanceHistoryContract.ViewModel> viewModel) {
        return new PerformanceHistoryFragment(viewModel);
    }
}
