/*
 * Dagger factory that creates EditProfileFragment from a Provider of its view-model factory; get()
 * asks the provider, then hands the result to newInstance(), which calls the fragment constructor.
 */
package com.cyvator.account;

import com.cyvator.core.account.EditProfileContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new EditProfileFragment, so fragments
 * are never shared.
 */
public final class EditProfileFragmentFactory implements dagger.internal.Factory<EditProfileFragment> {
    private final javax.inject.Provider<ViewModelFactory<EditProfileContract.ViewModel>> viewModelProvider;

    public EditProfileFragmentFactory(
            javax.inject.Provider<ViewModelFactory<EditProfileContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public EditProfileFragment get() {
        return newInstance(viewModelProvider.get());
    }

    public static EditProfileFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<EditProfileContract.ViewModel>> viewModelProvider) {
        return new EditProfileFragmentFactory(viewModelProvider);
    }

    /**
     * Usable without a factory instance, so a caller with a ViewModelFactory in hand can build the
     * fragment directly; the argument is passed on unchanged.
     */
    public static EditProfileFragment newInstance(
            ViewModelFactory<EditProfileContract.ViewModel> viewModel) {
        return new EditProfileFragment(viewModel);
    }
}
