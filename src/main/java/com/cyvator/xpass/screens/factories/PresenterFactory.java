/*
 * Creates a DiscoverViewModel for Dagger from a single XpassBackendManager provider. Each get()
 * reads that provider once and constructs a new view model, so any sharing of the manager depends
 * on what the provider returns.
 */
package com.cyvator.xpass.screens.factories;

import dagger.internal.Factory;

import com.cyvator.xpass.managers.XpassBackendManager;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<DiscoverViewModel> {
  private final Provider<XpassBackendManager> repositoryProvider;

  public PresenterFactory(Provider<XpassBackendManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  public DiscoverViewModel get() {
    return newPresenter(repositoryProvider.get());
  }

  public static PresenterFactory create(Provider<XpassBackendManager> repositoryProvider) {
    return new PresenterFactory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a backend manager and need no provider.
   */
  public static DiscoverViewModel newPresenter(XpassBackendManager repository) {
    return new DiscoverViewModel(repository);
  }
}
