package com.cyvator.xpass.screens.factories;

import dagger.internal.Factory;

import com.cyvator.xpass.managers.XpassBackendManager;

import javax.inject.Provider;

/**
 * Builds DiscoverViewModel from the XpassBackendManager that repositoryProvider supplies, which is
 * its only constructor argument.
 */
public final class PresenterFactory implements e_2 {
  private final a_2<XpassBackendManager> repositoryProvider;

  public PresenterFactory(a_2<XpassBackendManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  @Override
  public Object d() {
    return get();
  }

  /**
   * Every call constructs a new view model; nothing is cached in this class.
   */
  public DiscoverViewModel get() {
    return newPresenter(repositoryProvider.d());
  }

  public static PresenterFactory create(a_2<XpassBackendManager> repositoryProvider) {
    return new PresenterFactory(repositoryProvider);
  }

  public static DiscoverViewModel newPresenter(XpassBackendManager repository) {
    return new DiscoverViewModel(repository);
  }
}
