/*
 * Provides PlansApi through NetworkModule.createPlansApi. get() calls providePlansApi(), which
 * takes Retrofit from the provider and passes it with the module to proxyProvidePlansApi for
 * creation and a null check.
 */
package com.cyvator.zypeapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvator.zypeapi.PlansApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PlansApiFactory implements Factory<PlansApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PlansApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlansApi get() {
    return providePlansApi();
  }

  public PlansApi providePlansApi() {
    return proxyProvidePlansApi(module, retrofitProvider.get());
  }

  public static PlansApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PlansApiFactory(module, retrofitProvider);
  }

  public static PlansApi proxyProvidePlansApi(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNull throws NullPointerException with this message;
    // otherwise the api is returned as is.
    return Preconditions.checkNotNull(instance.createPlansApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
