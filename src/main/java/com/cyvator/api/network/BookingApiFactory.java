/*
 * Supplies the BookingApi binding: each get() resolves a Retrofit and calls provideBookingApi,
 * which asks ApiModule.createBookingApi for the service. A null from the module becomes a
 * NullPointerException with the fixed message, so this path never hands null to consumers of
 * BookingApi.
 */
package com.cyvator.api.network;

import com.cyvator.api.BookingApi;

import retrofit2.Retrofit;

public final class BookingApiFactory implements dagger.internal.Factory<BookingApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public BookingApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingApi get() {
    return provideBookingApi(module, retrofitProvider.get());
  }

  public static BookingApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new BookingApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so it can be called with a Retrofit already in hand.
   */
  public static BookingApi provideBookingApi(ApiModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.createBookingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
