/*
 * Dagger factory producing MilestoneDetailFragment from a Provider of its view-model factory; the
 * constructor and create() only keep the provider, and each get() resolves it before calling
 * newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.MilestoneDetailContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new MilestoneDetailFragment, so
 * fragments are never shared.
 */
public final class MilestoneDetailFragmentFactory implements dagger.internal.Factory<MilestoneDetailFragment> {
    private final javax.inject.Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider;

    public MilestoneDetailFragmentFactory(
            javax.inject.Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public MilestoneDetailFragment get() {
        return newInstance(viewModelProvider.get());
    }

    public static MilestoneDetailFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<MilestoneDetailContract.ViewModel>> viewModelProvider) {
        return new MilestoneDetailFragmentFactory(viewModelProvider);
    }

    /**
     * Static builder shared by get() and by callers holding a ViewModelFactory directly; a change
     * to how the fragment is constructed belongs here so both paths stay alike.
     */
    public static MilestoneDetailFragment newInstance(
            ViewModelFactory<MilestoneDetailContract.ViewModel> viewModel) {
        return new MilestoneDetailFragment(viewModel);
    }
}
