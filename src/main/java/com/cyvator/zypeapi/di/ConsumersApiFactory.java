/*
 * Supplies ConsumersApi by having NetworkModule build it from Retrofit. Each get() runs
 * provideConsumersApi(), which reads Retrofit from the provider and sends it with the module to
 * the static proxy.
 */
package com.cyvator.zypeapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvator.zypeapi.ConsumersApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ConsumersApiFactory implements Factory<ConsumersApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ConsumersApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsumersApi get() {
    return provideConsumersApi();
  }

  public ConsumersApi provideConsumersApi() {
    return proxyProvideConsumersApi(module, retrofitProvider.get());
  }

  public static ConsumersApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ConsumersApiFactory(module, retrofitProvider);
  }

  public static ConsumersApi proxyProvideConsumersApi(NetworkModule instance, Retrofit retrofit) {
    // A null result from createConsumersApi is not returned: checkNotNull throws
    // NullPointerException with this message instead.
    return Preconditions.checkNotNull(instance.createConsumersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
