/*
 * Supplies the BrandApi binding: get() resolves a Retrofit on each call and routes it through
 * provideBrandApi to ApiModule.createBrandApi. Whether the Retrofit is shared depends on the
 * supplied provider, and a null BrandApi from the module throws NullPointerException with the
 * fixed message.
 */
package com.cyvator.api.network;

import com.cyvator.api.BrandApi;

import retrofit2.Retrofit;

public final class BrandApiFactory implements dagger.internal.Factory<BrandApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public BrandApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrandApi get() {
    return provideBrandApi(module, retrofitProvider.get());
  }

  public static BrandApiFactory create(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new BrandApiFactory(module, retrofitProvider);
  }

  public static BrandApi provideBrandApi(ApiModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.createBrandApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
