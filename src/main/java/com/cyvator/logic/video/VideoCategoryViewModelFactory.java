/*
 * Creates VideoCategoryViewModel objects from a scheduler source, a content repository, a result
 * bus and an error parser. get() resolves each Provider and passes the values to the static
 * provide(), which calls the constructor; create() mirrors the constructor.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.ContentRepository;

/**
 * As a Dagger Factory it also serves as a Provider<VideoCategoryViewModel>.
 */
public final class VideoCategoryViewModelFactory implements Factory<VideoCategoryViewModel> {
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<ContentRepository> contentRepository;
  private final Provider<ResultBus> resultBus;
  private final Provider<ErrorParser> errorParser;

  public VideoCategoryViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser) {

    this.schedulersProvider = schedulersProvider;
    this.contentRepository = contentRepository;
    this.resultBus = resultBus;
    this.errorParser = errorParser;
  }

  @Override
  public VideoCategoryViewModel get() {
    // The four providers are resolved on every call and a fresh view model is returned; nothing is
    // cached.
    return provide(
        schedulersProvider.get(),
        contentRepository.get(),
        resultBus.get(),
        errorParser.get());
  }

  public static VideoCategoryViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser) {
    // Same result as the constructor, reached through a static call.
    return new VideoCategoryViewModelFactory(
        schedulersProvider, contentRepository, resultBus, errorParser);
  }

  public static VideoCategoryViewModel provide(
      SchedulersProvider schedulersProvider,
      ContentRepository contentRepository,
      ResultBus resultBus,
      ErrorParser errorParser) {
    // Argument order follows the VideoCategoryViewModel constructor; with four distinct types, any
    // mismatch fails to compile.
    return new VideoCategoryViewModel(
        schedulersProvider, contentRepository, resultBus, errorParser);
  }
}
