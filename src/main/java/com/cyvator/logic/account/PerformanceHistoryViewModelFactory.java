/*
 * Supplies PerformanceHistoryViewModel instances to Dagger from five stored Providers. get()
 * resolves them in the order schedulers, home data source, user repository, class repository,
 * error parser. It passes the values to the static create overload, which alone calls the view
 * model constructor. The other create overload wraps the providers in a new factory.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.home.HomeDataSource;
import javax.inject.Provider;

public final class PerformanceHistoryViewModelFactory
    implements Factory<PerformanceHistoryViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  /**
   * Here the HomeDataSource comes second, ahead of the UserRepository, unlike in the activity
   * factory. Keep that order when changing the view model constructor.
   */
  private final Provider<HomeDataSource> homeProvider;

  private final Provider<UserRepository> userProvider;

  private final Provider<ClassRepository> settingsProvider;

  /**
   * Supplies the ErrorParser, despite the user-style name.
   */
  private final Provider<ErrorParser> userProvider2;

  public PerformanceHistoryViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<HomeDataSource> homeProvider, Provider<UserRepository> userProvider,
      Provider<ClassRepository> settingsProvider, Provider<ErrorParser> userProvider2) {
    this.sessionProvider = sessionProvider;
    this.homeProvider = homeProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider2 = userProvider2;
  }

  @Override
  public PerformanceHistoryViewModel get() {
    return create(sessionProvider.get(), homeProvider.get(), userProvider.get(), settingsProvider.get(), userProvider2.get());
  }

  public static PerformanceHistoryViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<HomeDataSource> homeProvider,
      Provider<UserRepository> userProvider, Provider<ClassRepository> settingsProvider,
      Provider<ErrorParser> userProvider2) {
    return new PerformanceHistoryViewModelFactory(sessionProvider, homeProvider, userProvider, settingsProvider, userProvider2);
  }

  public static PerformanceHistoryViewModel create(SchedulersProvider session, HomeDataSource home,
      UserRepository user, ClassRepository settings, ErrorParser user2) {
    return new PerformanceHistoryViewModel(session, home, user, settings, user2);
  }
}
