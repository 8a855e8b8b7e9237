/*
 * Supplies VideoPlayerViewModel instances from a scheduler source, a content repository and an
 * analytics tracker. get() resolves the three providers and delegates construction to the static
 * provide(); create() is the static form of the constructor.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.ContentRepository;

public final class VideoPlayerViewModelFactory implements Factory<VideoPlayerViewModel> {
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<ContentRepository> contentRepository;
  private final Provider<AnalyticsTracker> analyticsTracker;

  public VideoPlayerViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<AnalyticsTracker> analyticsTracker) {

    this.schedulersProvider = schedulersProvider;
    this.contentRepository = contentRepository;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public VideoPlayerViewModel get() {
    // Resolution happens on each call in argument order, and a new view model is returned every
    // time.
    return provide(
        schedulersProvider.get(), contentRepository.get(), analyticsTracker.get());
  }

  public static VideoPlayerViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<AnalyticsTracker> analyticsTracker) {
    // Same result as calling the constructor with these three providers.
    return new VideoPlayerViewModelFactory(
        schedulersProvider, contentRepository, analyticsTracker);
  }

  public static VideoPlayerViewModel provide(
      SchedulersProvider schedulersProvider,
      ContentRepository contentRepository,
      AnalyticsTracker analyticsTracker) {
    // Can be used on its own when the three dependencies are already resolved.
    return new VideoPlayerViewModel(
        schedulersProvider, contentRepository, analyticsTracker);
  }
}
