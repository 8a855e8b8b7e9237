/*
 * Creates VideosPlaylistViewModel objects from a scheduler source, a content repository and an
 * error parser. get() resolves each Provider and hands the results to the static provide(), which
 * builds the view model; create() mirrors the constructor.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.ContentRepository;

public final class VideosPlaylistViewModelFactory implements Factory<VideosPlaylistViewModel> {
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<ContentRepository> contentRepository;
  private final Provider<ErrorParser> errorParser;

  public VideosPlaylistViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<ErrorParser> errorParser) {

    this.schedulersProvider = schedulersProvider;
    this.contentRepository = contentRepository;
    this.errorParser = errorParser;
  }

  @Override
  public VideosPlaylistViewModel get() {
    // All three providers are resolved on every call, and each call returns its own new view
    // model.
    return provide(
        schedulersProvider.get(), contentRepository.get(), errorParser.get());
  }

  public static VideosPlaylistViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<ErrorParser> errorParser) {
    // Static alternative to new, taking the same three providers.
    return new VideosPlaylistViewModelFactory(
        schedulersProvider, contentRepository, errorParser);
  }

  public static VideosPlaylistViewModel provide(
      SchedulersProvider schedulersProvider,
      ContentRepository contentRepository,
      ErrorParser errorParser) {
    // Takes resolved instances directly, for callers that do not need providers.
    return new VideosPlaylistViewModel(
        schedulersProvider, contentRepository, errorParser);
  }
}
