/*
 * Dagger factory that creates NewFeaturesTutorialSheet objects from a Provider of their view-model
 * factory. The provider field is final and set once; each get() queries it and passes the result
 * to newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.NewFeaturesTutorialSheetContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new NewFeaturesTutorialSheet, so
 * sheets are never shared between callers.
 */
public final class NewFeaturesTutorialSheetFactory implements dagger.internal.Factory<NewFeaturesTutorialSheet> {
    private final javax.inject.Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider;
    public NewFeaturesTutorialSheetFactory(final javax.inject.Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public NewFeaturesTutorialSheet get() {
        return newInstance(viewModelProvider.get());
    }

    /**
     * Static counterpart of the constructor; a null provider is stored without complaint and
     * surfaces as a NullPointerException on the first get().
     */
    public static NewFeaturesTutorialSheetFactory create(
            final javax.inject.Provider<ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>> viewModelProvider) {
        return new NewFeaturesTutorialSheetFactory(viewModelProvider);
    }

    /**
     * Callable without a factory instance, for code that already has the view-model factory.
     */
    public static NewFeaturesTutorialSheet newInstance(
            final ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel> viewModel) {
        return new NewFeaturesTutorialSheet(viewModel);
    }
}
