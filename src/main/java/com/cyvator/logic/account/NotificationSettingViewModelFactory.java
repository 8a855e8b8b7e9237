/*
 * Builds NotificationSettingViewModel instances for Dagger from five stored Providers. Each get()
 * call resolves them in field order (schedulers, user repository, brand, result bus, analytics
 * tracker) and hands them to the static create overload, the only place the view model constructor
 * is called. The create overload that takes providers returns a new factory.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.api.brand.Brand;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.UserRepository;
import javax.inject.Provider;

public final class NotificationSettingViewModelFactory implements Factory<NotificationSettingViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  private final Provider<UserRepository> userProvider;

  /**
   * Supplies the Brand, which is passed third; the name apiProvider does not reflect the type.
   */
  private final Provider<Brand> apiProvider;

  /**
   * Supplies the ResultBus; errorHandlerProvider after it supplies the AnalyticsTracker.
   */
  private final Provider<ResultBus> featureProvider;

  private final Provider<AnalyticsTracker> errorHandlerProvider;

  public NotificationSettingViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<UserRepository> userProvider, Provider<Brand> apiProvider,
      Provider<ResultBus> featureProvider, Provider<AnalyticsTracker> errorHandlerProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.apiProvider = apiProvider;
    this.featureProvider = featureProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NotificationSettingViewModel get() {
    // Nothing is cached between calls: each view model receives whatever the providers return at
    // that moment.
    return create(sessionProvider.get(), userProvider.get(), apiProvider.get(), featureProvider.get(), errorHandlerProvider.get());
  }

  public static NotificationSettingViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<UserRepository> userProvider,
      Provider<Brand> apiProvider, Provider<ResultBus> featureProvider,
      Provider<AnalyticsTracker> errorHandlerProvider) {
    return new NotificationSettingViewModelFactory(sessionProvider, userProvider, apiProvider, featureProvider, errorHandlerProvider);
  }

  public static NotificationSettingViewModel create(SchedulersProvider session, UserRepository user,
      Brand api, ResultBus feature, AnalyticsTracker errorHandler) {
    return new NotificationSettingViewModel(session, user, api, feature, errorHandler);
  }
}
