package com.cyvator.account;

import com.cyvator.core.account.MilestoneDetailContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.d() again and builds a new MilestoneDetailFragment, so
 * fragments are never shared.
 */
public final class MilestoneDetailFragmentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider;

    public MilestoneDetailFragmentFactory(
            javax.inject.Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider) {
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
    public MilestoneDetailFragment get() {
        return newInstance(viewModelProvider.d());
    }

    public static MilestoneDetailFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider) {
        return new MilestoneDetailFragmentFactory(viewModelProvider);
    }

    public static MilestoneDetailFragment newInstance(
            ViewModelFactory<MilestoneDetailContract.ViewModel> viewModel) {
        return new MilestoneDetailFragment(viewModel);
    }
}
