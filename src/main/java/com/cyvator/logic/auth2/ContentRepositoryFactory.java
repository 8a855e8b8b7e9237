/*
 * Builds ContentRepository objects for Dagger from fourteen providers. These cover five content
 * APIs, the user API and its config, two DAOs, the result bus, schedulers, the AuthService, the
 * Brand and the StudioRepository. Each get reads every provider once, in field order, and passes
 * the values to newInstance, which calls the ContentRepository constructor. Every call builds a
 * new repository. Building one also resolves an AuthService and a StudioRepository, so their
 * binding scope decides whether those are shared with other consumers.
 */
package com.cyvator.logic.auth2;

import com.cyvator.api.UserApi;
import com.cyvator.api.brand.Brand;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.cache.ClassDao;
import com.cyvator.logic.cache.VodDao;
import com.cyvator.zypeapi.CategoriesApi;
import com.cyvator.zypeapi.ConsumersApi;
import com.cyvator.zypeapi.PlansApi;
import com.cyvator.zypeapi.PlaylistsApi;
import com.cyvator.zypeapi.VideosApi;
import com.cyvator.zypeapi.ZypeConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {
  private final Provider<CategoriesApi> categoriesApi;

  private final Provider<PlaylistsApi> playlistsApi;

  private final Provider<VideosApi> videosApi;

  private final Provider<ConsumersApi> consumersApi;

  private final Provider<PlansApi> plansApi;

  private final Provider<UserApi> userApi;

  private final Provider<ZypeConfig> zypeConfig;

  private final Provider<VodDao> playlistCache;

  private final Provider<ClassDao> videoCache;

  private final Provider<ResultBus> preferences;

  private final Provider<SchedulersProvider> appContext;

  /**
   * Supplies the AuthService. If its binding is unscoped, every ContentRepository built here
   * receives its own AuthService, built in turn by ten more provider calls.
   */
  private final Provider<AuthService> authRepository;

  private final Provider<Brand> apiConfig;

  private final Provider<StudioRepository> userSession;

  public ContentRepositoryFactory(Provider<CategoriesApi> categoriesApi,
      Provider<PlaylistsApi> playlistsApi, Provider<VideosApi> videosApi, Provider<ConsumersApi> consumersApi,
      Provider<PlansApi> plansApi, Provider<UserApi> userApi, Provider<ZypeConfig> zypeConfig,
      Provider<VodDao> playlistCache, Provider<ClassDao> videoCache, Provider<ResultBus> preferences,
      Provider<SchedulersProvider> appContext, Provider<AuthService> authRepository, Provider<Brand> apiConfig,
      Provider<StudioRepository> userSession) {
    this.categoriesApi = categoriesApi;
    this.playlistsApi = playlistsApi;
    this.videosApi = videosApi;
    this.consumersApi = consumersApi;
    this.plansApi = plansApi;
    this.userApi = userApi;
    this.zypeConfig = zypeConfig;
    this.playlistCache = playlistCache;
    this.videoCache = videoCache;
    this.preferences = preferences;
    this.appContext = appContext;
    this.authRepository = authRepository;
    this.apiConfig = apiConfig;
    this.userSession = userSession;
  }

  /**
   * Fourteen provider calls run left to right before the constructor. If, say, the twelfth,
   * AuthService, throws, the Brand and StudioRepository providers are never called.
   */
  @Override
  public ContentRepository get() {
    return newInstance(categoriesApi.get(), playlistsApi.get(), videosApi.get(), consumersApi.get(), plansApi.get(), userApi.get(), zypeConfig.get(), playlistCache.get(), videoCache.get(), preferences.get(), appContext.get(), authRepository.get(), apiConfig.get(), userSession.get());
  }

  /**
   * Only stores the fourteen providers in a new factory. None is called until get.
   */
  public static ContentRepositoryFactory create(Provider<CategoriesApi> categoriesApi,
      Provider<PlaylistsApi> playlistsApi, Provider<VideosApi> videosApi, Provider<ConsumersApi> consumersApi,
      Provider<PlansApi> plansApi, Provider<UserApi> userApi, Provider<ZypeConfig> zypeConfig,
      Provider<VodDao> playlistCache, Provider<ClassDao> videoCache, Provider<ResultBus> preferences,
      Provider<SchedulersProvider> appContext, Provider<AuthService> authRepository, Provider<Brand> apiConfig,
      Provider<StudioRepository> userSession) {
    return new ContentRepositoryFactory(categoriesApi, playlistsApi, videosApi, consumersApi, plansApi, userApi, zypeConfig, playlistCache, videoCache, preferences, appContext, authRepository, apiConfig, userSession);
  }

  /**
   * Passes the fourteen values straight to the ContentRepository constructor. Their order must
   * track that constructor's parameter list, and the same order is used in get and create.
   */
  public static ContentRepository newInstance(CategoriesApi categoriesApi, PlaylistsApi playlistsApi,
      VideosApi videosApi, ConsumersApi consumersApi, PlansApi plansApi, UserApi userApi,
      ZypeConfig zypeConfig, VodDao playlistCache, ClassDao videoCache, ResultBus preferences,
      SchedulersProvider appContext, AuthService authRepository, Brand apiConfig,
      StudioRepository userSession) {
    return new ContentRepository(categoriesApi, playlistsApi, videosApi, consumersApi, plansApi, userApi, zypeConfig, playlistCache, videoCache, preferences, appContext, authRepository, apiConfig, userSession);
  }
}
