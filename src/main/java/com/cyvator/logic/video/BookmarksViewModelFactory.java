/*
 * Supplies BookmarksViewModel instances from a content repository, a result bus, an error parser
 * and a scheduler source. get() resolves the four providers and passes them to the static
 * provide(), which calls the constructor; create() is the static alternative to new.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.ContentRepository;

public final class BookmarksViewModelFactory implements Factory<BookmarksViewModel> {
  /**
   * Unlike most factories in this package, the content repository comes first and the scheduler
   * source last, following the BookmarksViewModel constructor.
   */
  private final Provider<ContentRepository> contentRepository;
  private final Provider<ResultBus> resultBus;
  private final Provider<ErrorParser> errorParser;
  private final Provider<SchedulersProvider> schedulersProvider;

  public BookmarksViewModelFactory(
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<SchedulersProvider> schedulersProvider) {

    this.contentRepository = contentRepository;
    this.resultBus = resultBus;
    this.errorParser = errorParser;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BookmarksViewModel get() {
    // Four providers are resolved in this order on each call, and a new view model is returned
    // every time.
    return provide(
        contentRepository.get(),
        resultBus.get(),
        errorParser.get(),
        schedulersProvider.get());
  }

  public static BookmarksViewModelFactory create(
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<SchedulersProvider> schedulersProvider) {
    // Builds the factory from the same four providers as the constructor.
    return new BookmarksViewModelFactory(
        contentRepository, resultBus, errorParser, schedulersProvider);
  }

  public static BookmarksViewModel provide(
      ContentRepository contentRepository,
      ResultBus resultBus,
      ErrorParser errorParser,
      SchedulersProvider schedulersProvider) {
    // Callable directly with resolved instances when no providers are at hand.
    return new BookmarksViewModel(
        contentRepository, resultBus, errorParser, schedulersProvider);
  }
}
