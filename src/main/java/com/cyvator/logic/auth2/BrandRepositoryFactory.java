/*
 * Supplies ClassRepository instances to Dagger. They are built from a brand API, an AppConfig, an
 * EntryDao, the result bus and a StudioRepository. Each get resolves those five providers in order
 * and passes them through newInstance to the ClassRepository constructor. A new repository results
 * from every call.
 */
package com.cyvator.logic.auth2;

import com.cyvator.api.BrandApi;
import com.cyvator.api.entities.AppConfig;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.cache.EntryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrandRepositoryFactory implements Factory<ClassRepository> {
  private final Provider<BrandApi> brandApi;

  private final Provider<AppConfig> brandEntity;

  private final Provider<EntryDao> cacheStore;

  private final Provider<ResultBus> preferences;

  private final Provider<StudioRepository> userSession;

  public BrandRepositoryFactory(Provider<BrandApi> brandApi,
      Provider<AppConfig> brandEntity, Provider<EntryDao> cacheStore,
      Provider<ResultBus> preferences, Provider<StudioRepository> userSession) {
    this.brandApi = brandApi;
    this.brandEntity = brandEntity;
    this.cacheStore = cacheStore;
    this.preferences = preferences;
    this.userSession = userSession;
  }

  /**
   * Reads each of the five providers once. The resulting ClassRepository is not cached by this
   * factory.
   */
  @Override
  public ClassRepository get() {
    return newInstance(brandApi.get(), brandEntity.get(), cacheStore.get(), preferences.get(), userSession.get());
  }

  public static BrandRepositoryFactory create(Provider<BrandApi> brandApi,
      Provider<AppConfig> brandEntity, Provider<EntryDao> cacheStore,
      Provider<ResultBus> preferences, Provider<StudioRepository> userSession) {
    return new BrandRepositoryFactory(brandApi, brandEntity, cacheStore, preferences, userSession);
  }

  /**
   * Forwards the five values positionally to the ClassRepository constructor.
   */
  public static ClassRepository newInstance(BrandApi brandApi, AppConfig brandEntity,
      EntryDao cacheStore, ResultBus preferences, StudioRepository userSession) {
    return new ClassRepository(brandApi, brandEntity, cacheStore, preferences, userSession);
  }
}
