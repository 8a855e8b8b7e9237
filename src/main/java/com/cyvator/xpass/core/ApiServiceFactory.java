/*
 * Turns a Retrofit into the XpassBaseApi by passing it to AppModule.provideApi. The Retrofit is
 * pulled from its Provider on each get(), and a null result throws NullPointerException with the
 * message shown rather than being injected.
 */
package com.cyvator.xpass.core;

import com.cyvator.xpass.base.XpassBaseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<XpassBaseApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public XpassBaseApi get() {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  /**
   * Applies the same null check as get(), but takes a Retrofit that is already resolved, so no
   * Provider is consulted.
   */
  public static XpassBaseApi provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
