/*
 * Creates NetworkErrorHandler objects from the platform ConnectivityManager, a ResourceLookup and
 * a Gson instance. Each get() resolves the three providers and forwards them through the static
 * newService overload to the handler constructor, so a new handler is made per call.
 */
package com.cyvator.logic.network;

import dagger.internal.Factory;

import android.net.ConnectivityManager;

import com.google.gson.Gson;

import com.cyvator.core.resources.ResourceLookup;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class ConnectivityServiceFactory implements Factory<NetworkErrorHandler> {

    private final javax.inject.Provider<ConnectivityManager> connectivityProvider;

    // Named prefsProvider but typed as a ResourceLookup provider. Its value becomes the handler's
    // second constructor argument.
    private final javax.inject.Provider<ResourceLookup> prefsProvider;

    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public ConnectivityServiceFactory(javax.inject.Provider<ConnectivityManager> connectivityProvider,
                                      javax.inject.Provider<ResourceLookup> prefsProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        this.connectivityProvider = connectivityProvider;
        this.prefsProvider = prefsProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public NetworkErrorHandler get() {
        return newService();
    }

    // The no-argument newService resolves the providers and then calls the static three-argument
    // overload.
    public NetworkErrorHandler newService() {
        return newService(connectivityProvider.get(), prefsProvider.get(), gsonProvider.get());
    }

    public static ConnectivityServiceFactory create(
            javax.inject.Provider<ConnectivityManager> connectivityProvider,
            javax.inject.Provider<ResourceLookup> prefsProvider,
            javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new ConnectivityServiceFactory(connectivityProvider, prefsProvider, gsonProvider);
    }

    // Passes its parameters straight to NetworkErrorHandler. The Gson is received under the name
    // config.
    public static NetworkErrorHandler newService(ConnectivityManager connectivity,
                                                 ResourceLookup resourceLookup, com.google.gson.Gson config) {
        return new NetworkErrorHandler(connectivity, resourceLookup, config);
    }
}
