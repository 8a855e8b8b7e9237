/*
 * Builds AccountDetailViewModel instances for Dagger from nine injected Providers. The constructor
 * only stores the providers. Each call to get() resolves all nine in field order and hands the
 * results to the static create overload that calls the view model constructor. The other static
 * create overload wraps a set of providers in a new factory, so callers can get a factory without
 * using the constructor. No state is kept between calls apart from the stored providers.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BillingRepository;
import com.cyvator.logic.auth2.ContentRepository;
import com.cyvator.logic.auth2.PackageRepository;
import com.cyvator.api.brand.Brand;
import javax.inject.Provider;

public final class AccountDetailViewModelFactory implements Factory<AccountDetailViewModel> {
  /**
   * Field names do not follow the types they supply: this one yields the SchedulersProvider,
   * userProvider yields the ErrorParser and errorHandlerProvider yields the AnalyticsTracker, so
   * match fields by type when editing.
   */
  private final Provider<SchedulersProvider> sessionProvider;

  private final Provider<AuthService> accountProvider;

  private final Provider<Brand> apiProvider;

  private final Provider<PackageRepository> settingsProvider;

  private final Provider<ErrorParser> userProvider;

  private final Provider<ResultBus> featureProvider;

  private final Provider<ContentRepository> favoritesProvider;

  private final Provider<BillingRepository> activityProvider;

  private final Provider<AnalyticsTracker> errorHandlerProvider;

  public AccountDetailViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<AuthService> accountProvider, Provider<Brand> apiProvider,
      Provider<PackageRepository> settingsProvider, Provider<ErrorParser> userProvider,
      Provider<ResultBus> featureProvider, Provider<ContentRepository> favoritesProvider,
      Provider<BillingRepository> activityProvider,
      Provider<AnalyticsTracker> errorHandlerProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.featureProvider = featureProvider;
    this.favoritesProvider = favoritesProvider;
    this.activityProvider = activityProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AccountDetailViewModel get() {
    // Provider.get() runs on every request, so the binding decides whether each dependency is
    // shared or new per view model, not this factory. The argument order here must match the
    // parameter list of create(...) below.
    return create(sessionProvider.get(), accountProvider.get(), apiProvider.get(), settingsProvider.get(), userProvider.get(), featureProvider.get(), favoritesProvider.get(), activityProvider.get(), errorHandlerProvider.get());
  }

  public static AccountDetailViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<AuthService> accountProvider,
      Provider<Brand> apiProvider, Provider<PackageRepository> settingsProvider,
      Provider<ErrorParser> userProvider, Provider<ResultBus> featureProvider,
      Provider<ContentRepository> favoritesProvider,
      Provider<BillingRepository> activityProvider,
      Provider<AnalyticsTracker> errorHandlerProvider) {
    return new AccountDetailViewModelFactory(sessionProvider, accountProvider, apiProvider, settingsProvider, userProvider, featureProvider, favoritesProvider, activityProvider, errorHandlerProvider);
  }

  /**
   * This is the one place the view model is constructed, and get() routes through it. A change to
   * the view model constructor is therefore reflected here and in the parameter lists above.
   */
  public static AccountDetailViewModel create(SchedulersProvider session, AuthService account,
      Brand api, PackageRepository settings, ErrorParser user, ResultBus feature,
      ContentRepository favorites, BillingRepository activity, AnalyticsTracker errorHandler) {
    return new AccountDetailViewModel(session, account, api, settings, user, feature, favorites, activity, errorHandler);
  }
}
