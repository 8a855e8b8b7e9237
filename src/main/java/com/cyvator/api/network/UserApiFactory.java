/*
 * Supplies the UserApi binding: get() resolves a Retrofit from its provider and has
 * ApiModule.createUserApi turn it into the service through provideUserApi. A null from the module
 * throws NullPointerException with the fixed message rather than reaching callers.
 */
package com.cyvator.api.network;

import com.cyvator.api.UserApi;

import retrofit2.Retrofit;

public final class UserApiFactory implements dagger.internal.Factory<UserApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public UserApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  public static UserApiFactory create(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(ApiModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.createUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
