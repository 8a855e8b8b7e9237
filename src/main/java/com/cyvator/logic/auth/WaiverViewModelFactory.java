/*
 * Supplies WaiverViewModel instances to Dagger. Seven providers are kept, covering schedulers, the
 * studio, auth, user and content repositories, an error parser and analytics. Each get reads every
 * provider once, in that order, and builds the view model through newInstance. A separate view
 * model is returned for every call.
 */
package com.cyvator.logic.auth;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ContentRepository;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.auth2.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WaiverViewModelFactory implements Factory<WaiverViewModel> {
  private final Provider<SchedulersProvider> appContext;

  private final Provider<StudioRepository> userSession;

  private final Provider<AuthService> authRepository;

  private final Provider<UserRepository> termsRepository;

  private final Provider<ErrorParser> eventTracker;

  private final Provider<AnalyticsTracker> appSettings;

  private final Provider<ContentRepository> contentRepository;

  public WaiverViewModelFactory(Provider<SchedulersProvider> appContext,
      Provider<StudioRepository> userSession, Provider<AuthService> authRepository,
      Provider<UserRepository> termsRepository, Provider<ErrorParser> eventTracker,
      Provider<AnalyticsTracker> appSettings, Provider<ContentRepository> contentRepository) {
    this.appContext = appContext;
    this.userSession = userSession;
    this.authRepository = authRepository;
    this.termsRepository = termsRepository;
    this.eventTracker = eventTracker;
    this.appSettings = appSettings;
    this.contentRepository = contentRepository;
  }

  /**
   * Values are fetched in field order and passed positionally. If a provider throws partway
   * through, no WaiverViewModel is created.
   */
  @Override
  public WaiverViewModel get() {
    return newInstance(appContext.get(), userSession.get(), authRepository.get(), termsRepository.get(), eventTracker.get(), appSettings.get(), contentRepository.get());
  }

  /**
   * Returns a new factory around the providers without resolving any of them.
   */
  public static WaiverViewModelFactory create(Provider<SchedulersProvider> appContext,
      Provider<StudioRepository> userSession, Provider<AuthService> authRepository,
      Provider<UserRepository> termsRepository, Provider<ErrorParser> eventTracker,
      Provider<AnalyticsTracker> appSettings, Provider<ContentRepository> contentRepository) {
    return new WaiverViewModelFactory(appContext, userSession, authRepository, termsRepository, eventTracker, appSettings, contentRepository);
  }

  /**
   * Passes the already-resolved values straight to the WaiverViewModel constructor in matching
   * positions.
   */
  public static WaiverViewModel newInstance(SchedulersProvider appContext,
      StudioRepository userSession, AuthService authRepository, UserRepository termsRepository,
      ErrorParser eventTracker, AnalyticsTracker appSettings,
      ContentRepository contentRepository) {
    return new WaiverViewModel(appContext, userSession, authRepository, termsRepository, eventTracker, appSettings, contentRepository);
  }
}
