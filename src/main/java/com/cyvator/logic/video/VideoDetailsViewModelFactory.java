/*
 * Builds VideoDetailsViewModel objects from seven dependencies: the content repository, the auth
 * service, the result bus, the error parser, analytics, the class repository and the scheduler
 * source. The constructor keeps a Provider for each; get() resolves all seven and passes them to
 * the static provide(), which invokes the view model constructor. create() is the static
 * counterpart of the constructor.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.ContentRepository;

/**
 * Being a Dagger Factory, this object is also a javax.inject.Provider of VideoDetailsViewModel.
 */
public final class VideoDetailsViewModelFactory implements Factory<VideoDetailsViewModel> {
  /**
   * Field order matches the constructor: schedulersProvider comes last here, not first as in most
   * sibling factories.
   */
  private final Provider<ContentRepository> contentRepository;
  private final Provider<AuthService> authService;
  private final Provider<ResultBus> resultBus;
  private final Provider<ErrorParser> errorParser;
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<ClassRepository> classRepository;
  private final Provider<SchedulersProvider> schedulersProvider;

  public VideoDetailsViewModelFactory(
      Provider<ContentRepository> contentRepository,
      Provider<AuthService> authService,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<ClassRepository> classRepository,
      Provider<SchedulersProvider> schedulersProvider) {

    // References are stored as given, with no null check; a null Provider fails only when get()
    // calls it.
    this.contentRepository = contentRepository;
    this.authService = authService;
    this.resultBus = resultBus;
    this.errorParser = errorParser;
    this.analyticsTracker = analyticsTracker;
    this.classRepository = classRepository;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public VideoDetailsViewModel get() {
    // Providers are resolved left to right, from contentRepository to schedulersProvider. If one
    // throws, the ones after it are never called and no view model is built.
    return provide(
        contentRepository.get(),
        authService.get(),
        resultBus.get(),
        errorParser.get(),
        analyticsTracker.get(),
        classRepository.get(),
        schedulersProvider.get());
  }

  public static VideoDetailsViewModelFactory create(
      Provider<ContentRepository> contentRepository,
      Provider<AuthService> authService,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<ClassRepository> classRepository,
      Provider<SchedulersProvider> schedulersProvider) {
    // Returns a factory identical to one made with new and the same seven providers.
    return new VideoDetailsViewModelFactory(
        contentRepository,
        authService,
        resultBus,
        errorParser,
        analyticsTracker,
        classRepository,
        schedulersProvider);
  }

  public static VideoDetailsViewModel provide(
      ContentRepository contentRepository,
      AuthService authService,
      ResultBus resultBus,
      ErrorParser errorParser,
      AnalyticsTracker analyticsTracker,
      ClassRepository classRepository,
      SchedulersProvider schedulersProvider) {
    // Every call creates a distinct VideoDetailsViewModel from the given instances.
    return new VideoDetailsViewModel(
        contentRepository,
        authService,
        resultBus,
        errorParser,
        analyticsTracker,
        classRepository,
        schedulersProvider);
  }
}
