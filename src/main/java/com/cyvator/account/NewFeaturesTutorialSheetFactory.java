package com.cyvator.account;

import com.cyvator.core.account.NewFeaturesTutorialSheetContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.d() again and builds a new NewFeaturesTutorialSheet, so
 * sheets are never shared between callers.
 */
public final class NewFeaturesTutorialSheetFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider;
    public NewFeaturesTutorialSheetFactory(final javax.inject.Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider) {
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
    public NewFeaturesTutorialSheet get() {
        return newInstance(viewModelProvider.d());
    }

    public static NewFeaturesTutorialSheetFactory create(
            final javax.inject.Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider) {
        return new NewFeaturesTutorialSheetFactory(viewModelProvider);
    }

    public static NewFeaturesTutorialSheet newInstance(
            final ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel> viewModel) {
        return new NewFeaturesTutorialSheet(viewModel);
    }
}
