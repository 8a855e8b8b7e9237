/*
 * Supplies the StudiosApi binding: get() resolves a Retrofit on each call and routes it through
 * provideStudiosApi to ApiModule.createStudiosApi. A null from the module throws
 * NullPointerException with the fixed message instead of reaching callers.
 */
package com.cyvator.api.network;

import com.cyvator.api.StudiosApi;

import retrofit2.Retrofit;

public final class StudiosApiFactory implements dagger.internal.Factory<StudiosApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public StudiosApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StudiosApi get() {
    return provideStudiosApi(module, retrofitProvider.get());
  }

  public static StudiosApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new StudiosApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so it can be called with a Retrofit already in hand.
   */
  public static StudiosApi provideStudiosApi(ApiModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.createStudiosApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
