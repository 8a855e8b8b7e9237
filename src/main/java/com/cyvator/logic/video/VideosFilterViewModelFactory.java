/*
 * Produces VideosFilterViewModel objects from six dependencies: schedulers, the content
 * repository, the result bus, the error parser, a Brand and analytics. Each dependency is held as
 * a Provider, resolved in get(), and passed to the static provide(), which calls the constructor.
 * create() gives static access to the constructor.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.api.brand.Brand;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.ContentRepository;

/**
 * A Dagger Factory, so it can stand in wherever a Provider<VideosFilterViewModel> is injected.
 */
public final class VideosFilterViewModelFactory implements Factory<VideosFilterViewModel> {
  /**
   * Field order follows the constructor; brand comes before analyticsTracker here, the reverse of
   * PurchaseSubscriptionViewModelFactory.
   */
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<ContentRepository> contentRepository;
  private final Provider<ResultBus> resultBus;
  private final Provider<ErrorParser> errorParser;
  private final Provider<Brand> brand;
  private final Provider<AnalyticsTracker> analyticsTracker;

  public VideosFilterViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<Brand> brand,
      Provider<AnalyticsTracker> analyticsTracker) {

    this.schedulersProvider = schedulersProvider;
    this.contentRepository = contentRepository;
    this.resultBus = resultBus;
    this.errorParser = errorParser;
    this.brand = brand;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public VideosFilterViewModel get() {
    // All six providers are resolved on each call, left to right, and a new view model is always
    // returned.
    return provide(
        schedulersProvider.get(),
        contentRepository.get(),
        resultBus.get(),
        errorParser.get(),
        brand.get(),
        analyticsTracker.get());
  }

  public static VideosFilterViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<Brand> brand,
      Provider<AnalyticsTracker> analyticsTracker) {
    // Forwards the six providers unchanged to the constructor.
    return new VideosFilterViewModelFactory(
        schedulersProvider,
        contentRepository,
        resultBus,
        errorParser,
        brand,
        analyticsTracker);
  }

  public static VideosFilterViewModel provide(
      SchedulersProvider schedulersProvider,
      ContentRepository contentRepository,
      ResultBus resultBus,
      ErrorParser errorParser,
      Brand brand,
      AnalyticsTracker analyticsTracker) {
    // Argument order mirrors the VideosFilterViewModel constructor; the six types are distinct, so
    // a mismatch fails to compile.
    return new VideosFilterViewModel(
        schedulersProvider,
        contentRepository,
        resultBus,
        errorParser,
        brand,
        analyticsTracker);
  }
}
