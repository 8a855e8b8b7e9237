package com.cyvator.account;

import com.cyvator.core.account.ManageFavoritesContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.d() again and builds a new ManageFavoritesFragment, so
 * fragments are never shared.
 */
public final class ManageFavoritesFragmentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider;

    public ManageFavoritesFragmentFactory(
            javax.inject.Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider) {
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
    public ManageFavoritesFragment get() {
        return newInstance(viewModelProvider.d());
    }

    public static ManageFavoritesFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider) {
        return new ManageFavoritesFragmentFactory(viewModelProvider);
    }

    public static ManageFavoritesFragment newInstance(
            ViewModelFactory<ManageFavoritesContract.ViewModel> viewModel) {
        return new ManageFavoritesFragment(viewModel);
    }
}
