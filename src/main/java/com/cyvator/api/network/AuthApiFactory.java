/*
 * Supplies the AuthApi binding: get() resolves a Retrofit from its provider and passes it, with
 * the stored ApiModule, to provideAuthApi, which delegates to ApiModule.createAuthApi. A null from
 * the module fails with a NullPointerException carrying the fixed message rather than reaching
 * callers.
 */
package com.cyvator.api.network;

import com.cyvator.api.AuthApi;

import retrofit2.Retrofit;

public final class AuthApiFactory implements dagger.internal.Factory<AuthApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AuthApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static AuthApiFactory create(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi provideAuthApi(ApiModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.createAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
