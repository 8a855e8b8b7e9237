/*
 * Builds StudioSelectionViewModel objects for Dagger. The seven stored providers are each read
 * once per get, in field order. The values are handed to newInstance, which calls the view model
 * constructor with them in the same order. Each get produces a new view model. Whether the
 * repositories, tracker and geocoding helper behind it are shared depends on their provider
 * bindings.
 */
package com.cyvator.logic.auth;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.GeocoderHelper;
import com.cyvator.logic.auth2.StudioRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudioSelectionViewModelFactory implements Factory<StudioSelectionViewModel> {
  private final Provider<SchedulersProvider> appContext;

  private final Provider<StudioRepository> userSession;

  private final Provider<AuthService> authRepository;

  private final Provider<ClassRepository> brandRepository;

  private final Provider<ErrorParser> eventTracker;

  private final Provider<AnalyticsTracker> appSettings;

  /**
   * Supplies the GeocoderHelper, the last constructor argument. It is the only dependency here not
   * shared with the other auth view model factories.
   */
  private final Provider<GeocoderHelper> locationResolver;

  public StudioSelectionViewModelFactory(Provider<SchedulersProvider> appContext,
      Provider<StudioRepository> userSession, Provider<AuthService> authRepository,
      Provider<ClassRepository> brandRepository, Provider<ErrorParser> eventTracker,
      Provider<AnalyticsTracker> appSettings, Provider<GeocoderHelper> locationResolver) {
    this.appContext = appContext;
    this.userSession = userSession;
    this.authRepository = authRepository;
    this.brandRepository = brandRepository;
    this.eventTracker = eventTracker;
    this.appSettings = appSettings;
    this.locationResolver = locationResolver;
  }

  /**
   * Seven provider calls run left to right before the constructor. A provider that throws stops
   * the build with nothing created.
   */
  @Override
  public StudioSelectionViewModel get() {
    return newInstance(appContext.get(), userSession.get(), authRepository.get(), brandRepository.get(), eventTracker.get(), appSettings.get(), locationResolver.get());
  }

  /**
   * Only wraps the given providers in a new factory. No provider is called until get runs.
   */
  public static StudioSelectionViewModelFactory create(Provider<SchedulersProvider> appContext,
      Provider<StudioRepository> userSession, Provider<AuthService> authRepository,
      Provider<ClassRepository> brandRepository, Provider<ErrorParser> eventTracker,
      Provider<AnalyticsTracker> appSettings, Provider<GeocoderHelper> locationResolver) {
    return new StudioSelectionViewModelFactory(appContext, userSession, authRepository, brandRepository, eventTracker, appSettings, locationResolver);
  }

  public static StudioSelectionViewModel newInstance(SchedulersProvider appContext,
      StudioRepository userSession, AuthService authRepository, ClassRepository brandRepository,
      ErrorParser eventTracker, AnalyticsTracker appSettings, GeocoderHelper locationResolver) {
    return new StudioSelectionViewModel(appContext, userSession, authRepository, brandRepository, eventTracker, appSettings, locationResolver);
  }
}
