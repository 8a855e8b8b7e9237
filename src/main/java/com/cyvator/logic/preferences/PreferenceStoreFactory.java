/*
 * Supplies AppPreferences to Dagger, built from a SharedPreferences provider and a Gson provider.
 */
package com.cyvator.logic.preferences;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Holds two providers and caches nothing. Each get() or createStore() call reads both providers and
 * returns a new AppPreferences.
 */
public final class PreferenceStoreFactory implements dagger.internal.Factory<AppPreferences> {
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public PreferenceStoreFactory(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AppPreferences get() {
      return createStore();
    }

    /**
     * Reads sharedPreferencesProvider before gsonProvider on each call; whether those reads return
     * shared instances depends on how the providers are bound.
     */
    public AppPreferences createStore() {
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static PreferenceStoreFactory create(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new PreferenceStoreFactory(sharedPreferencesProvider, gsonProvider);
    }

    /**
     * Builds AppPreferences straight from the given values without any provider, for callers that
     * already hold both objects.
     */
    public static AppPreferences newInstance(SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
        return new AppPreferences(sharedPreferences, gson);
    }
}
