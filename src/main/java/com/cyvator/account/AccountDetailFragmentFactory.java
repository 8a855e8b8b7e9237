package com.cyvator.account;

import com.cyvator.core.account.AccountDetailContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.d() again and builds a new AccountDetailFragment, so
 * fragments are never shared.
 */
public final class AccountDetailFragmentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider;

    public AccountDetailFragmentFactory(
            javax.inject.Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider) {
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
    public AccountDetailFragment get() {
        return newInstance(viewModelProvider.d());
    }

    public static AccountDetailFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider) {
        return new AccountDetailFragmentFactory(viewModelProvider);
    }

    public static AccountDetailFragment newInstance(
            ViewModelFactory<AccountDetailContract.ViewModel> viewModel) {
        return new AccountDetailFragment(viewModel);
    }
}
