/*
 * Creates a new GoOnboardingViewModel on each get(). It takes a SchedulersProvider from the stored
 * provider at that moment and hands it to the view model constructor through newInstance().
 */
package com.cyvator.logic.goonboarding;

import dagger.internal.Factory;

import com.cyvator.core.schedulers.SchedulersProvider;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class GoOnboardingViewModelFactory implements Factory<GoOnboardingViewModel> {

    // Typed as a provider of SchedulersProvider and queried once for each view model created.
    private final javax.inject.Provider<SchedulersProvider> sessionProvider;

    public GoOnboardingViewModelFactory(javax.inject.Provider<SchedulersProvider> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public GoOnboardingViewModel get() {
        return newViewModel();
    }

    public GoOnboardingViewModel newViewModel() {
        return newInstance(sessionProvider.get());
    }

    public static GoOnboardingViewModelFactory create(
            javax.inject.Provider<SchedulersProvider> sessionProvider) {
        return new GoOnboardingViewModelFactory(sessionProvider);
    }

    public static GoOnboardingViewModel newInstance(SchedulersProvider schedulers) {
        return new GoOnboardingViewModel(schedulers);
    }
}
