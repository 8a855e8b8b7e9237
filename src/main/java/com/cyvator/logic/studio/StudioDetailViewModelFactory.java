/*
 * Produces StudioDetailViewModel instances from eight dependencies, among them the studio, package
 * and class repositories, the error parser, the result bus and the analytics tracker. Each
 * dependency sits behind a Provider field set once in the constructor. get() resolves all eight
 * and forwards them to the static provide(), which performs the actual construction. create()
 * offers the same setup as the constructor through a static call.
 */
package com.cyvator.logic.studio;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.PackageRepository;
import com.cyvator.logic.auth2.StudioRepository;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can be handed to anything
 * expecting a Provider<StudioDetailViewModel>.
 */
public final class StudioDetailViewModelFactory implements Factory<StudioDetailViewModel> {
  /**
   * Eight final Provider fields, one per view model dependency, in the same order as the
   * constructor parameters.
   */
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<StudioRepository> studioRepository;
  private final Provider<PackageRepository> packageRepository;
  private final Provider<AuthService> authService;
  private final Provider<ClassRepository> classRepository;
  private final Provider<ErrorParser> errorParser;
  private final Provider<ResultBus> resultBus;
  private final Provider<AnalyticsTracker> analyticsTracker;

  public StudioDetailViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StudioRepository> studioRepository,
      Provider<PackageRepository> packageRepository,
      Provider<AuthService> authService,
      Provider<ClassRepository> classRepository,
      Provider<ErrorParser> errorParser,
      Provider<ResultBus> resultBus,
      Provider<AnalyticsTracker> analyticsTracker) {

    // Providers are stored exactly as given; none is called or checked until get().
    this.schedulersProvider = schedulersProvider;
    this.studioRepository = studioRepository;
    this.packageRepository = packageRepository;
    this.authService = authService;
    this.classRepository = classRepository;
    this.errorParser = errorParser;
    this.resultBus = resultBus;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public StudioDetailViewModel get() {
    // All eight providers are resolved on every call. Whether they return shared or new instances
    // is up to each Provider, but the view model returned here is always new.
    return provide(
        schedulersProvider.get(),
        studioRepository.get(),
        packageRepository.get(),
        authService.get(),
        classRepository.get(),
        errorParser.get(),
        resultBus.get(),
        analyticsTracker.get());
  }

  public static StudioDetailViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StudioRepository> studioRepository,
      Provider<PackageRepository> packageRepository,
      Provider<AuthService> authService,
      Provider<ClassRepository> classRepository,
      Provider<ErrorParser> errorParser,
      Provider<ResultBus> resultBus,
      Provider<AnalyticsTracker> analyticsTracker) {
    // Passes the providers through unchanged; the result behaves exactly like a factory built with
    // new.
    return new StudioDetailViewModelFactory(
        schedulersProvider,
        studioRepository,
        packageRepository,
        authService,
        classRepository,
        errorParser,
        resultBus,
        analyticsTracker);
  }

  public static StudioDetailViewModel provide(
      SchedulersProvider schedulersProvider,
      StudioRepository studioRepository,
      PackageRepository packageRepository,
      AuthService authService,
      ClassRepository classRepository,
      ErrorParser errorParser,
      ResultBus resultBus,
      AnalyticsTracker analyticsTracker) {
    // Parameter types are all distinct, so the compiler rejects any mismatch between this argument
    // list and the StudioDetailViewModel constructor.
    return new StudioDetailViewModel(
        schedulersProvider,
        studioRepository,
        packageRepository,
        authService,
        classRepository,
        errorParser,
        resultBus,
        analyticsTracker);
  }
}
