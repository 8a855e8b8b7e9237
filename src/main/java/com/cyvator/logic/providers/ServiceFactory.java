/*
 * Builds AmplitudeAnalytics objects from an AmplitudeClient and a Gson instance. Every get() reads
 * both providers and constructs a new AmplitudeAnalytics through the static newService overload.
 */
package com.cyvator.logic.providers;

import dagger.internal.Factory;

import com.amplitude.api.AmplitudeClient;

import com.google.gson.Gson;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class ServiceFactory implements Factory<AmplitudeAnalytics> {

    private final javax.inject.Provider<com.amplitude.api.AmplitudeClient> clientProvider;

    // Supplies the Gson passed as the second constructor argument, under the parameter name
    // config.
    private final javax.inject.Provider<com.google.gson.Gson> configProvider;

    public ServiceFactory(javax.inject.Provider<com.amplitude.api.AmplitudeClient> clientProvider, javax.inject.Provider<com.google.gson.Gson> configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AmplitudeAnalytics get() {
        return newService();
    }

    // This no-argument overload resolves both providers at call time. The static two-argument
    // overload does the construction.
    public AmplitudeAnalytics newService() {
        return newService(clientProvider.get(), configProvider.get());
    }

    public static ServiceFactory create(javax.inject.Provider<com.amplitude.api.AmplitudeClient> clientProvider, javax.inject.Provider<com.google.gson.Gson> configProvider) {
        return new ServiceFactory(clientProvider, configProvider);
    }

    public static AmplitudeAnalytics newService(com.amplitude.api.AmplitudeClient client,
                                                com.google.gson.Gson config) {
        return new AmplitudeAnalytics(client, config);
    }
}
