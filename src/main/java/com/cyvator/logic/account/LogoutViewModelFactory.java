/*
 * Produces LogoutViewModel instances for Dagger. On each get() call it resolves three Providers
 * (schedulers, auth service and a Refreshable) and passes them to the static create overload that
 * calls the view model constructor.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.Refreshable;
import com.cyvator.logic.auth2.AuthService;
import javax.inject.Provider;

public final class LogoutViewModelFactory implements Factory<LogoutViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  private final Provider<AuthService> accountProvider;

  /**
   * Supplies the Refreshable given to the view model as its third argument; it is resolved again
   * on each get() call.
   */
  private final Provider<Refreshable> authProvider;

  public LogoutViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<AuthService> accountProvider, Provider<Refreshable> authProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.authProvider = authProvider;
  }

  @Override
  public LogoutViewModel get() {
    return create(sessionProvider.get(), accountProvider.get(), authProvider.get());
  }

  public static LogoutViewModelFactory create(Provider<SchedulersProvider> sessionProvider,
      Provider<AuthService> accountProvider, Provider<Refreshable> authProvider) {
    return new LogoutViewModelFactory(sessionProvider, accountProvider, authProvider);
  }

  public static LogoutViewModel create(SchedulersProvider session, AuthService account,
      Refreshable auth) {
    return new LogoutViewModel(session, account, auth);
  }
}
