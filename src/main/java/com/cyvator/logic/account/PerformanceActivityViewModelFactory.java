/*
 * Creates PerformanceActivityViewModel instances for Dagger from nine stored Providers. The
 * constructor only keeps the providers. get() resolves each one in field order and passes the
 * results to the static create overload that calls the view model constructor. The create overload
 * that takes providers returns a new factory over the same nine. Several field names share a stem
 * while holding unrelated types, so check argument order against types rather than names.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;
import com.cyvator.logic.home.HomeDataSource;
import com.cyvator.logic.home.MilestoneRepository;
import javax.inject.Provider;

public final class PerformanceActivityViewModelFactory
    implements Factory<PerformanceActivityViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  /**
   * Supplies the UserRepository, the second argument of the view model; userProvider2 below
   * supplies the ErrorParser, not a second user source.
   */
  private final Provider<UserRepository> userProvider;

  private final Provider<AuthService> accountProvider;

  private final Provider<ClassRepository> settingsProvider;

  /**
   * HomeDataSource and MilestoneRepository come from homeProvider and homeRepositoryProvider, and
   * are passed fifth and seventh.
   */
  private final Provider<HomeDataSource> homeProvider;

  private final Provider<ErrorParser> userProvider2;

  private final Provider<MilestoneRepository> homeRepositoryProvider;

  private final Provider<ResultBus> featureProvider;

  private final Provider<AnalyticsTracker> errorHandlerProvider;

  public PerformanceActivityViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<UserRepository> userProvider, Provider<AuthService> accountProvider,
      Provider<ClassRepository> settingsProvider, Provider<HomeDataSource> homeProvider,
      Provider<ErrorParser> userProvider2,
      Provider<MilestoneRepository> homeRepositoryProvider, Provider<ResultBus> featureProvider,
      Provider<AnalyticsTracker> errorHandlerProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.homeProvider = homeProvider;
    this.userProvider2 = userProvider2;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.featureProvider = featureProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PerformanceActivityViewModel get() {
    // The order here is schedulers, user repository, auth service, class repository, home data
    // source, error parser, milestone repository, result bus, analytics tracker. This matches the
    // parameters of create(...) below.
    return create(sessionProvider.get(), userProvider.get(), accountProvider.get(), settingsProvider.get(), homeProvider.get(), userProvider2.get(), homeRepositoryProvider.get(), featureProvider.get(), errorHandlerProvider.get());
  }

  public static PerformanceActivityViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<UserRepository> userProvider,
      Provider<AuthService> accountProvider, Provider<ClassRepository> settingsProvider,
      Provider<HomeDataSource> homeProvider, Provider<ErrorParser> userProvider2,
      Provider<MilestoneRepository> homeRepositoryProvider,
      Provider<ResultBus> featureProvider, Provider<AnalyticsTracker> errorHandlerProvider) {
    return new PerformanceActivityViewModelFactory(sessionProvider, userProvider, accountProvider, settingsProvider, homeProvider, userProvider2, homeRepositoryProvider, featureProvider, errorHandlerProvider);
  }

  /**
   * Parameter user2 receives the ErrorParser and homeRepository receives the MilestoneRepository;
   * the names carry over from the provider fields.
   */
  public static PerformanceActivityViewModel create(SchedulersProvider session, UserRepository user,
      AuthService account, ClassRepository settings, HomeDataSource home, ErrorParser user2,
      MilestoneRepository homeRepository, ResultBus feature, AnalyticsTracker errorHandler) {
    return new PerformanceActivityViewModel(session, user, account, settings, home, user2, homeRepository, feature, errorHandler);
  }
}
