/*
 * Supplies LoginViewModel instances to Dagger. Seven providers are captured once, at construction
 * or through create. On each get, one value is taken from each provider in field order, and
 * newInstance passes them positionally to the LoginViewModel constructor. No state is shared
 * between calls except the provider references, so every get returns a separate view model.
 */
package com.cyvator.logic.auth;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.ContentRepository;
import com.cyvator.logic.auth2.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Holds the SchedulersProvider provider, which get reads first. It ends up as the first
   * LoginViewModel constructor argument.
   */
  private final Provider<SchedulersProvider> appContext;

  private final Provider<AuthService> authRepository;

  private final Provider<UserRepository> termsRepository;

  private final Provider<ErrorParser> eventTracker;

  private final Provider<AnalyticsTracker> appSettings;

  private final Provider<ClassRepository> brandRepository;

  private final Provider<ContentRepository> contentRepository;

  public LoginViewModelFactory(Provider<SchedulersProvider> appContext,
      Provider<AuthService> authRepository, Provider<UserRepository> termsRepository,
      Provider<ErrorParser> eventTracker, Provider<AnalyticsTracker> appSettings,
      Provider<ClassRepository> brandRepository, Provider<ContentRepository> contentRepository) {
    this.appContext = appContext;
    this.authRepository = authRepository;
    this.termsRepository = termsRepository;
    this.eventTracker = eventTracker;
    this.appSettings = appSettings;
    this.brandRepository = brandRepository;
    this.contentRepository = contentRepository;
  }

  /**
   * Calls each provider exactly once, left to right. If one throws, the providers after it are
   * never called and no view model is built.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(appContext.get(), authRepository.get(), termsRepository.get(), eventTracker.get(), appSettings.get(), brandRepository.get(), contentRepository.get());
  }

  public static LoginViewModelFactory create(Provider<SchedulersProvider> appContext,
      Provider<AuthService> authRepository, Provider<UserRepository> termsRepository,
      Provider<ErrorParser> eventTracker, Provider<AnalyticsTracker> appSettings,
      Provider<ClassRepository> brandRepository, Provider<ContentRepository> contentRepository) {
    return new LoginViewModelFactory(appContext, authRepository, termsRepository, eventTracker, appSettings, brandRepository, contentRepository);
  }

  /**
   * Arguments go through in the same positions as the LoginViewModel constructor parameters. A
   * change to that constructor's parameter list must be mirrored here, in get, and in create.
   */
  public static LoginViewModel newInstance(SchedulersProvider appContext,
      AuthService authRepository, UserRepository termsRepository, ErrorParser eventTracker,
      AnalyticsTracker appSettings, ClassRepository brandRepository,
      ContentRepository contentRepository) {
    return new LoginViewModel(appContext, authRepository, termsRepository, eventTracker, appSettings, brandRepository, contentRepository);
  }
}
