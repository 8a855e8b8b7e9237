package com.cyvator.account;

import com.cyvator.core.account.NotificationSettingContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.d() again and builds a new NotificationSettingFragment, so
 * fragments are never shared between callers.
 */
public final class NotificationSettingFragmentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider;

    public NotificationSettingFragmentFactory(
            javax.inject.Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider) {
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
    public NotificationSettingFragment get() {
        return newInstance(viewModelProvider.d());
    }

    public static NotificationSettingFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider) {
        return new NotificationSettingFragmentFactory(viewModelProvider);
    }

    public static NotificationSettingFragment newInstance(
            ViewModelFactory<NotificationSettingContract.ViewModel> viewModel) {
        return new NotificationSettingFragment(viewModel);
    }
}
