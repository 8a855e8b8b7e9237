/*
 * Supplies Retrofit's GsonConverterFactory: get() obtains a Gson from gsonProvider and has the
 * stored ApiModule wrap it through createGsonConverterFactory. Whether the Gson is shared or fresh
 * on each call depends on the provider passed in, not on this class. A null from the module throws
 * NullPointerException with the fixed message.
 */
package com.cyvator.api.network;

public final class ConverterFactory implements dagger.internal.Factory<retrofit2.converter.gson.GsonConverterFactory> {
  private final ApiModule module;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public ConverterFactory(ApiModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static ConverterFactory create(ApiModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new ConverterFactory(module, gsonProvider);
  }

  public static retrofit2.converter.gson.GsonConverterFactory provideConverterFactory(ApiModule instance, com.google.gson.Gson gson) {
    return dagger.internal.Preconditions.checkNotNull(instance.createGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
