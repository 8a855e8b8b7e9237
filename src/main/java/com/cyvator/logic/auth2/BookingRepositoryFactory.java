/*
 * Builds BookingRepository objects for Dagger from five providers: the booking API, a booking DAO,
 * a booking cache repository, the result bus and app preferences. Each get reads every provider
 * once, in that order. It then calls newInstance, which passes the values to the repository
 * constructor, so every get returns a new repository.
 */
package com.cyvator.logic.auth2;

import com.cyvator.api.BookingApi;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.cache.BookingCacheRepository;
import com.cyvator.logic.cache.BookingDao;
import com.cyvator.logic.preferences.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingRepositoryFactory implements Factory<BookingRepository> {
  private final Provider<BookingApi> bookingApi;

  private final Provider<BookingDao> reservationCache;

  private final Provider<BookingCacheRepository> slotCache;

  private final Provider<ResultBus> preferences;

  private final Provider<AppPreferences> sessionStore;

  public BookingRepositoryFactory(Provider<BookingApi> bookingApi,
      Provider<BookingDao> reservationCache, Provider<BookingCacheRepository> slotCache,
      Provider<ResultBus> preferences, Provider<AppPreferences> sessionStore) {
    this.bookingApi = bookingApi;
    this.reservationCache = reservationCache;
    this.slotCache = slotCache;
    this.preferences = preferences;
    this.sessionStore = sessionStore;
  }

  /**
   * Values are resolved left to right. One failing provider stops the build before later providers
   * are called.
   */
  @Override
  public BookingRepository get() {
    return newInstance(bookingApi.get(), reservationCache.get(), slotCache.get(), preferences.get(), sessionStore.get());
  }

  public static BookingRepositoryFactory create(Provider<BookingApi> bookingApi,
      Provider<BookingDao> reservationCache, Provider<BookingCacheRepository> slotCache,
      Provider<ResultBus> preferences, Provider<AppPreferences> sessionStore) {
    return new BookingRepositoryFactory(bookingApi, reservationCache, slotCache, preferences, sessionStore);
  }

  /**
   * Hands the five values to the BookingRepository constructor in the same positions.
   */
  public static BookingRepository newInstance(BookingApi bookingApi,
      BookingDao reservationCache, BookingCacheRepository slotCache, ResultBus preferences,
      AppPreferences sessionStore) {
    return new BookingRepository(bookingApi, reservationCache, slotCache, preferences, sessionStore);
  }
}
