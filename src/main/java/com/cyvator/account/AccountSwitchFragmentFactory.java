/*
 * Dagger factory producing AccountSwitchFragment instances from a Provider of their view-model
 * factory. Construction only stores the provider; nothing is resolved until get() asks it for a
 * ViewModelFactory and forwards that to newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.AccountSwitchContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new AccountSwitchFragment, so
 * fragments are never shared.
 */
public final class AccountSwitchFragmentFactory implements dagger.internal.Factory<AccountSwitchFragment> {
    private final javax.inject.Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> viewModelProvider;

    public AccountSwitchFragmentFactory(
            javax.inject.Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public AccountSwitchFragment get() {
        return newInstance(viewModelProvider.get());
    }

    /**
     * Same as calling the constructor; a null provider is accepted here and only fails with a
     * NullPointerException when get() runs.
     */
    public static AccountSwitchFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> viewModelProvider) {
        return new AccountSwitchFragmentFactory(viewModelProvider);
    }

    public static AccountSwitchFragment newInstance(
            ViewModelFactory<AccountSwitchContract.ViewModel> viewModel) {
        return new AccountSwitchFragment(viewModel);
    }
}
