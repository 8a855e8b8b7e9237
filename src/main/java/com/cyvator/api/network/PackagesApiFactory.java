/*
 * Supplies the PackagesApi binding: get() resolves a Retrofit on each call and passes it through
 * providePackagesApi to ApiModule.createPackagesApi. A null from the module is turned into a
 * NullPointerException with the fixed message, so consumers never receive null from this path.
 */
package com.cyvator.api.network;

import com.cyvator.api.PackagesApi;

import retrofit2.Retrofit;

public final class PackagesApiFactory implements dagger.internal.Factory<PackagesApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public PackagesApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PackagesApi get() {
    return providePackagesApi(module, retrofitProvider.get());
  }

  public static PackagesApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new PackagesApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller holding a Retrofit can skip the provider.
   */
  public static PackagesApi providePackagesApi(ApiModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.createPackagesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
