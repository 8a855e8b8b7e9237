/*
 * Dagger factory that builds ManageFavoritesFragment from a Provider of its view-model factory.
 * The provider is stored once and queried on every get(); its result goes to newInstance(), which
 * wraps it in the fragment constructor.
 */
package com.cyvator.account;

import com.cyvator.core.account.ManageFavoritesContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new ManageFavoritesFragment, so
 * fragments are never shared.
 */
public final class ManageFavoritesFragmentFactory implements dagger.internal.Factory<ManageFavoritesFragment> {
    private final javax.inject.Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider;

    public ManageFavoritesFragmentFactory(
            javax.inject.Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ManageFavoritesFragment get() {
        return newInstance(viewModelProvider.get());
    }

    public static ManageFavoritesFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider) {
        return new ManageFavoritesFragmentFactory(viewModelProvider);
    }

    /**
     * Lets code that already holds a ViewModelFactory build the fragment without a provider; get()
     * reuses this same method, so both paths construct alike.
     */
    public static ManageFavoritesFragment newInstance(
            ViewModelFactory<ManageFavoritesContract.ViewModel> viewModel) {
        return new ManageFavoritesFragment(viewModel);
    }
}
