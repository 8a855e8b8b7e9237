/*
 * Builds StudiosViewModel objects from eight dependencies, including the studio and user
 * repositories, the auth service, the result bus, the error parser, analytics and a
 * GeocoderHelper. Each dependency is held as a Provider and resolved only inside get(), which
 * passes the resolved values to the static provide() that calls the view model constructor.
 * create() wraps the constructor for static use.
 */
package com.cyvator.logic.studios;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.GeocoderHelper;
import com.cyvator.logic.auth2.StudioRepository;
import com.cyvator.logic.auth2.UserRepository;

/**
 * As a Dagger Factory this class is also a javax.inject.Provider of StudiosViewModel, so it can be
 * injected wherever such a Provider is expected.
 */
public final class StudiosViewModelFactory implements Factory<StudiosViewModel> {
  /**
   * Field order matches the constructor and provide() parameters: schedulers, studios, auth,
   * users, result bus, error parser, analytics, geocoder.
   */
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<StudioRepository> studioRepository;
  private final Provider<AuthService> authService;
  private final Provider<UserRepository> userRepository;
  private final Provider<ResultBus> resultBus;
  private final Provider<ErrorParser> errorParser;
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<GeocoderHelper> geocoderHelper;

  public StudiosViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StudioRepository> studioRepository,
      Provider<AuthService> authService,
      Provider<UserRepository> userRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<GeocoderHelper> geocoderHelper) {

    // Only stores references; a null provider here goes unnoticed until get() dereferences it.
    this.schedulersProvider = schedulersProvider;
    this.studioRepository = studioRepository;
    this.authService = authService;
    this.userRepository = userRepository;
    this.resultBus = resultBus;
    this.errorParser = errorParser;
    this.analyticsTracker = analyticsTracker;
    this.geocoderHelper = geocoderHelper;
  }

  @Override
  public StudiosViewModel get() {
    // Arguments are evaluated left to right, so geocoderHelper is resolved last. If any Provider
    // throws, the exception propagates and no view model is created.
    return provide(
        schedulersProvider.get(),
        studioRepository.get(),
        authService.get(),
        userRepository.get(),
        resultBus.get(),
        errorParser.get(),
        analyticsTracker.get(),
        geocoderHelper.get());
  }

  public static StudiosViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StudioRepository> studioRepository,
      Provider<AuthService> authService,
      Provider<UserRepository> userRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<GeocoderHelper> geocoderHelper) {
    // Same effect as the public constructor, offered as a static method.
    return new StudiosViewModelFactory(
        schedulersProvider,
        studioRepository,
        authService,
        userRepository,
        resultBus,
        errorParser,
        analyticsTracker,
        geocoderHelper);
  }

  public static StudiosViewModel provide(
      SchedulersProvider schedulersProvider,
      StudioRepository studioRepository,
      AuthService authService,
      UserRepository userRepository,
      ResultBus resultBus,
      ErrorParser errorParser,
      AnalyticsTracker analyticsTracker,
      GeocoderHelper geocoderHelper) {
    // Every call to provide() creates a separate StudiosViewModel; there is no caching in this
    // class.
    return new StudiosViewModel(
        schedulersProvider,
        studioRepository,
        authService,
        userRepository,
        resultBus,
        errorParser,
        analyticsTracker,
        geocoderHelper);
  }
}
