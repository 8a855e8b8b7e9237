/*
 * Dagger factory for LogoutFragment: it stores a Provider of the view-model factory and resolves
 * it only inside get(), which passes the value to newInstance().
 */
package com.cyvator.account;

import com.cyvator.core.account.LogoutContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new LogoutFragment, so fragments are
 * never shared.
 */
public final class LogoutFragmentFactory implements dagger.internal.Factory<LogoutFragment> {
    private final javax.inject.Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider;

    public LogoutFragmentFactory(
            javax.inject.Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public LogoutFragment get() {
        return newInstance(viewModelProvider.get());
    }

    /**
     * Static equivalent of the constructor; it adds no checks, so whatever provider is given is
     * used as is on every get().
     */
    public static LogoutFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider) {
        return new LogoutFragmentFactory(viewModelProvider);
    }

    public static LogoutFragment newInstance(ViewModelFactory<LogoutContract.ViewModel> viewModel) {
        return new LogoutFragment(viewModel);
    }
}
