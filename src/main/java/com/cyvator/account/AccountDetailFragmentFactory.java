/*
 * Dagger factory that builds AccountDetailFragment from a Provider of its view-model factory. The
 * constructor and create() only store the provider; the view-model factory is resolved on each
 * get(), which then routes through newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.AccountDetailContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new AccountDetailFragment, so
 * fragments are never shared.
 */
public final class AccountDetailFragmentFactory implements dagger.internal.Factory<AccountDetailFragment> {
    private final javax.inject.Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider;

    public AccountDetailFragmentFactory(
            javax.inject.Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public AccountDetailFragment get() {
        return newInstance(viewModelProvider.get());
    }

    public static AccountDetailFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider) {
        return new AccountDetailFragmentFactory(viewModelProvider);
    }

    /**
     * Static path that skips the provider, for callers already holding a ViewModelFactory; it
     * passes the argument straight to the fragment constructor.
     */
    public static AccountDetailFragment newInstance(
            ViewModelFactory<AccountDetailContract.ViewModel> viewModel) {
        return new AccountDetailFragment(viewModel);
    }
}
