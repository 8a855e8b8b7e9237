/*
 * Constructs XpassWaiverViewModel instances from three dependencies: a backend manager, a cache
 * manager and an AuthService. They are held as providers, so they are resolved only when get()
 * runs. The constructor and create() just store the providers, while newInstance builds a view
 * model from values that are already resolved.
 */
package com.cyvator.xpass.screens.waiver;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.logic.auth2.AuthService;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

public final class WaiverPresenterFactory implements Factory<XpassWaiverViewModel> {
  private final Provider<XpassBackendManager> dataProvider;
  private final Provider<XpassCacheManager> settingsProvider;
  private final Provider<AuthService> repositoryProvider;

  public WaiverPresenterFactory(Provider<XpassBackendManager> dataProvider,
                                Provider<XpassCacheManager> settingsProvider,
                                Provider<AuthService> repositoryProvider) {
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public XpassWaiverViewModel get() {
    // Provider results are passed in the view model's constructor order: backend, then cache, then
    // auth. The three types differ, so swapping any two arguments would not compile. Each call
    // yields a new view model.
    return new XpassWaiverViewModel(
        dataProvider.get(), settingsProvider.get(), repositoryProvider.get());
  }

  public static WaiverPresenterFactory create(
      Provider<XpassBackendManager> dataProvider,
      Provider<XpassCacheManager> settingsProvider,
      Provider<AuthService> repositoryProvider) {
    return new WaiverPresenterFactory(dataProvider, settingsProvider, repositoryProvider);
  }

  public static XpassWaiverViewModel newInstance(
      XpassBackendManager data, XpassCacheManager settings, AuthService repository) {
    return new XpassWaiverViewModel(data, settings, repository);
  }
}
