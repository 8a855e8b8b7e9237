/*
 * Provides CategoriesApi by asking NetworkModule to create it from a Retrofit instance. get()
 * calls provideCategoriesApi(), which fetches Retrofit from its provider and forwards the module
 * and Retrofit to proxyProvideCategoriesApi.
 */
package com.cyvator.zypeapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvator.zypeapi.CategoriesApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CategoriesApiFactory implements Factory<CategoriesApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CategoriesApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoriesApi get() {
    return provideCategoriesApi();
  }

  public CategoriesApi provideCategoriesApi() {
    return proxyProvideCategoriesApi(module, retrofitProvider.get());
  }

  public static CategoriesApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new CategoriesApiFactory(module, retrofitProvider);
  }

  public static CategoriesApi proxyProvideCategoriesApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull passes a non-null api through unchanged and throws NullPointerException
    // carrying this message if createCategoriesApi returns null.
    return Preconditions.checkNotNull(instance.createCategoriesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
