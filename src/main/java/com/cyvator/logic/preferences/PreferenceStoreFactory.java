package com.cyvator.logic.preferences;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Holds two providers and caches nothing. Each d() or createStore() call reads both providers and
 * returns a new AppPreferences.
 */
public final class PreferenceStoreFactory implements e_2 {
    private final a_2<SharedPreferences> sharedPreferencesProvider;
    private final a_2<f_2> gsonProvider;

    public PreferenceStoreFactory(a_2<SharedPreferences> sharedPreferencesProvider, a_2<f_2> gsonProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object d() {
        return createStore();
    }

    public AppPreferences createStore() {
        return newInstance(sharedPreferencesProvider.d(), gsonProvider.d());
    }

    public static PreferenceStoreFactory create(a_2<SharedPreferences> sharedPreferencesProvider, a_2<f_2> gsonProvider) {
        return new PreferenceStoreFactory(sharedPreferencesProvider, gsonProvider);
    }

    /**
     * Static path for callers that already hold both values. It builds directly and skips the
     * providers.
     */
    public static AppPreferences newInstance(SharedPreferences sharedPreferences, f_2 gson) {
        return new AppPreferences(sharedPreferences, gson);
    }
}
