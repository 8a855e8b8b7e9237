package com.cyvator.account;

import com.cyvator.core.account.LogoutContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.d() again and builds a new LogoutFragment, so fragments are
 * never shared.
 */
public final class LogoutFragmentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider;

    public LogoutFragmentFactory(
            javax.inject.Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider) {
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
    public LogoutFragment get() {
        return newInstance(viewModelProvider.d());
    }

    public static LogoutFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider) {
        return new LogoutFragmentFactory(viewModelProvider);
    }

    public static LogoutFragment newInstance(ViewModelFactory<LogoutContract.ViewModel> viewModel) {
        return new LogoutFragment(viewModel);
    }
}
