/*
 * Builds StudioSwitchViewModel instances for Dagger. Each get() call resolves four Providers
 * (schedulers, analytics tracker, auth service and studio repository) and passes them in that
 * order to the static create overload that calls the view model constructor. The create overload
 * that takes providers returns a new factory.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.StudioRepository;
import javax.inject.Provider;

public final class StudioSwitchViewModelFactory implements Factory<StudioSwitchViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  /**
   * Supplies the AnalyticsTracker, which is passed second, before the AuthService.
   */
  private final Provider<AnalyticsTracker> coreProvider;

  private final Provider<AuthService> accountProvider;

  /**
   * Supplies the StudioRepository, the last constructor argument; the name matches the field used
   * for it in the account-switch factory.
   */
  private final Provider<StudioRepository> userProvider;

  public StudioSwitchViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<AnalyticsTracker> coreProvider, Provider<AuthService> accountProvider,
      Provider<StudioRepository> userProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
  }

  @Override
  public StudioSwitchViewModel get() {
    return create(sessionProvider.get(), coreProvider.get(), accountProvider.get(), userProvider.get());
  }

  public static StudioSwitchViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<AnalyticsTracker> coreProvider,
      Provider<AuthService> accountProvider, Provider<StudioRepository> userProvider) {
    return new StudioSwitchViewModelFactory(sessionProvider, coreProvider, accountProvider, userProvider);
  }

  public static StudioSwitchViewModel create(SchedulersProvider session, AnalyticsTracker core,
      AuthService account, StudioRepository user) {
    return new StudioSwitchViewModel(session, core, account, user);
  }
}
