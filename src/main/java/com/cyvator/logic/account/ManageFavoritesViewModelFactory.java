/*
 * Builds ManageFavoritesViewModel instances for Dagger. get() resolves the schedulers, user
 * repository and error parser providers and passes them, in that order, to the static create
 * overload. The create overload that takes providers builds the factory.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.UserRepository;
import javax.inject.Provider;

public final class ManageFavoritesViewModelFactory implements Factory<ManageFavoritesViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  /**
   * Supplies the UserRepository; the next field, userProvider, supplies the ErrorParser rather
   * than a user type.
   */
  private final Provider<UserRepository> favoritesProvider;

  private final Provider<ErrorParser> userProvider;

  public ManageFavoritesViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<UserRepository> favoritesProvider, Provider<ErrorParser> userProvider) {
    this.sessionProvider = sessionProvider;
    this.favoritesProvider = favoritesProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ManageFavoritesViewModel get() {
    // Each call resolves all three providers, so the bindings, not this factory, decide how the
    // returned objects are scoped.
    return create(sessionProvider.get(), favoritesProvider.get(), userProvider.get());
  }

  public static ManageFavoritesViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<UserRepository> favoritesProvider,
      Provider<ErrorParser> userProvider) {
    return new ManageFavoritesViewModelFactory(sessionProvider, favoritesProvider, userProvider);
  }

  public static ManageFavoritesViewModel create(SchedulersProvider session,
      UserRepository favorites, ErrorParser user) {
    return new ManageFavoritesViewModel(session, favorites, user);
  }
}
