/*
 * Dagger factory for NotificationSettingFragment that keeps a Provider of the view-model factory
 * and resolves it lazily: nothing is requested from the provider until get() runs, and then once
 * per call.
 */
package com.cyvator.account;

import com.cyvator.core.account.NotificationSettingContract;
import com.cyvator.core.di.ViewModelFactory;

/**
 * Each get() calls viewModelProvider.get() again and builds a new NotificationSettingFragment, so
 * fragments are never shared between callers.
 */
public final class NotificationSettingFragmentFactory implements dagger.internal.Factory<NotificationSettingFragment> {
    private final javax.inject.Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider;

    public NotificationSettingFragmentFactory(
            javax.inject.Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public NotificationSettingFragment get() {
        return newInstance(viewModelProvider.get());
    }

    public static NotificationSettingFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<NotificationSettingContract.ViewModel>> viewModelProvider) {
        return new NotificationSettingFragmentFactory(viewModelProvider);
    }

    /**
     * Both get() and outside callers with a ViewModelFactory in hand arrive here; the argument
     * goes unchanged into the fragment constructor, so a null argument reaches that constructor as
     * null.
     */
    public static NotificationSettingFragment newInstance(
            ViewModelFactory<NotificationSettingContract.ViewModel> viewModel) {
        return new NotificationSettingFragment(viewModel);
    }
}
