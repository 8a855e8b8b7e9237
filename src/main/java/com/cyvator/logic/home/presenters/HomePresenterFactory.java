/*
 * Builds HomePresenter instances for Dagger's Factory interface, the widest factory in this
 * package with eight javax.inject providers. The constructor and create() only store the
 * providers; when get() runs, it delegates to createPresenter(), which asks each provider for a
 * value in the order of HomePresenter's constructor and passes them to newInstance(). Each request
 * therefore produces a new presenter, while whether its dependencies are shared with other
 * presenters depends on each binding's scope.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.booking.BookingStateTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Each field wraps a dependency in a Provider so resolution is deferred to createPresenter();
   * nothing is fetched while the factory is only being wired up.
   */
  private final Provider<BookingRepository> bookingRepository;

  private final Provider<ClassRepository> classRepository;

  private final Provider<AuthService> authService;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResultBus> resultBus;

  private final Provider<ErrorParser> errorParser;

  private final Provider<BookingStateTracker> bookingStateTracker;

  private final Provider<AnalyticsTracker> analyticsTracker;

  public HomePresenterFactory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ClassRepository> classRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<BookingStateTracker> bookingStateTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Assignments with no null checks: a null provider is accepted here and fails only when
    // createPresenter() dereferences it.
    this.bookingRepository = bookingRepositoryProvider;
    this.classRepository = classRepositoryProvider;
    this.authService = authServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.resultBus = resultBusProvider;
    this.errorParser = errorParserProvider;
    this.bookingStateTracker = bookingStateTrackerProvider;
    this.analyticsTracker = analyticsTrackerProvider;
  }

  @Override
  public HomePresenter get() {
    return createPresenter();
  }

  public HomePresenter createPresenter() {
    // Resolves all eight providers in constructor order; the first one that throws aborts the
    // call, so providers later in the list are not consulted and no presenter is returned.
    return newInstance(
        bookingRepository.get(),
        classRepository.get(),
        authService.get(),
        schedulersProvider.get(),
        resultBus.get(),
        errorParser.get(),
        bookingStateTracker.get(),
        analyticsTracker.get());
  }

  public static HomePresenterFactory create(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ClassRepository> classRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResultBus> resultBusProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<BookingStateTracker> bookingStateTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Mirrors the constructor's parameter order so callers can build the factory without using
    // new.
    return new HomePresenterFactory(bookingRepositoryProvider, classRepositoryProvider,
        authServiceProvider, schedulersProvider, resultBusProvider, errorParserProvider,
        bookingStateTrackerProvider, analyticsTrackerProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter(BookingRepository, ClassRepository, AuthService, SchedulersProvider, ResultBus, ErrorParser, BookingStateTracker, AnalyticsTracker)}. */
  public static HomePresenter newInstance(BookingRepository bookingRepository,
      ClassRepository classRepository,
      AuthService authService,
      SchedulersProvider schedulersProvider,
      ResultBus resultBus,
      ErrorParser errorParser,
      BookingStateTracker bookingStateTracker,
      AnalyticsTracker analyticsTracker) {
    // All eight parameter types differ, so passing arguments in the wrong order is caught at
    // compile time rather than producing a miswired presenter.
    return new HomePresenter(bookingRepository, classRepository, authService, schedulersProvider,
        resultBus, errorParser, bookingStateTracker, analyticsTracker);
  }
}
