/*
 * Builds XplusSubscriptionViewModel objects from three providers kept in final fields: the
 * schedulers, a RevenueCatLogin and a ResourceLookup. get reads each provider once per call and
 * forwards the values, in that order, to provideXplusSubscriptionViewModel, which invokes the view
 * model constructor. create is a static alternative to the constructor.
 */
package com.cyvator.logic.xplussubscription;

import dagger.internal.Factory;

import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.RevenueCatLogin;

import javax.inject.Provider;

public final class XplusSubscriptionViewModelFactory implements Factory<XplusSubscriptionViewModel> {
    private final Provider<SchedulersProvider> sessionProvider;
    /**
     * subscriptionRepositoryProvider yields the RevenueCatLogin and settingsProvider yields the
     * ResourceLookup; they fill the second and third constructor slots.
     */
    private final Provider<RevenueCatLogin> subscriptionRepositoryProvider;
    private final Provider<ResourceLookup> settingsProvider;

    public XplusSubscriptionViewModelFactory(
            Provider<SchedulersProvider> sessionProvider,
            Provider<RevenueCatLogin> subscriptionRepositoryProvider,
            Provider<ResourceLookup> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public XplusSubscriptionViewModel get() {
        // No instance is cached, so two get calls give two distinct view models.
        return provideXplusSubscriptionViewModel(
                sessionProvider.get(),
                subscriptionRepositoryProvider.get(),
                settingsProvider.get());
    }

    public static XplusSubscriptionViewModelFactory create(
          Provider<SchedulersProvider> sessionProvider,
          Provider<RevenueCatLogin> subscriptionRepositoryProvider,
          Provider<ResourceLookup> settingsProvider) {
        return new XplusSubscriptionViewModelFactory(
            sessionProvider, subscriptionRepositoryProvider, settingsProvider);
    }

    public static XplusSubscriptionViewModel provideXplusSubscriptionViewModel(
            SchedulersProvider sessionProvider,
            RevenueCatLogin subscriptionRepositoryProvider,
            ResourceLookup settingsProvider) {
        return new XplusSubscriptionViewModel(
                sessionProvider,
                subscriptionRepositoryProvider,
                settingsProvider);
    }
}
