/*
 * Builds BookingCacheRepository instances for Dagger from a BookingDao provider and a Brand
 * provider. get pulls a value from each provider on every call and hands them to newInstance,
 * which calls the constructor directly; create wraps two providers in a new factory.
 */
package com.cyvator.logic.cache;

import com.cyvator.api.brand.Brand;

public final class RepositoryFactory
        implements dagger.internal.Factory<BookingCacheRepository> {
    private final javax.inject.Provider<BookingDao> databaseProvider;

    private final javax.inject.Provider<Brand> apiProvider;

    public RepositoryFactory(javax.inject.Provider<BookingDao> databaseProvider,
                             javax.inject.Provider<Brand> apiProvider) {
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
    }

    public BookingCacheRepository get() {
        return newInstance(databaseProvider.get(), apiProvider.get());
    }

    public static RepositoryFactory create(
            javax.inject.Provider<BookingDao> databaseProvider, javax.inject.Provider<Brand> apiProvider) {
        return new RepositoryFactory(databaseProvider, apiProvider);
    }

    public static BookingCacheRepository newInstance(BookingDao database,
                                                     Brand api) {
        return new BookingCacheRepository(database, api);
    }
}
