/*
 * Supplies AccountSwitchViewModel instances to Dagger. get() resolves the schedulers, studio
 * repository and auth service providers and passes them, in that order, to the static create that
 * calls the view model constructor. The create overload that takes providers builds the factory
 * itself.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.StudioRepository;
import javax.inject.Provider;

public final class AccountSwitchViewModelFactory implements Factory<AccountSwitchViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  /**
   * Named userProvider but supplies the StudioRepository, which is the second argument to the view
   * model constructor.
   */
  private final Provider<StudioRepository> userProvider;

  private final Provider<AuthService> accountProvider;

  public AccountSwitchViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<StudioRepository> userProvider, Provider<AuthService> accountProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public AccountSwitchViewModel get() {
    return create(sessionProvider.get(), userProvider.get(), accountProvider.get());
  }

  public static AccountSwitchViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<StudioRepository> userProvider,
      Provider<AuthService> accountProvider) {
    return new AccountSwitchViewModelFactory(sessionProvider, userProvider, accountProvider);
  }

  public static AccountSwitchViewModel create(SchedulersProvider session, StudioRepository user,
      AuthService account) {
    return new AccountSwitchViewModel(session, user, account);
  }
}
