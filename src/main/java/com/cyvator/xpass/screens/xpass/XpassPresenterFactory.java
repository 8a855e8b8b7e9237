/*
 * Assembles XpassViewModel from four dependencies, a ResultBus, a SchedulersProvider, an
 * XpassCacheManager and an XpassBackendManager, each held behind its own provider. get() resolves
 * all four and constructs a new view model every time. newInstance does the same from values that
 * are already resolved, and create() only stores the providers.
 */
package com.cyvator.xpass.screens.xpass;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

public final class XpassPresenterFactory implements Factory<XpassViewModel> {
  private final Provider<ResultBus> repositoryProvider;

  private final Provider<SchedulersProvider> clockProvider;

  private final Provider<XpassCacheManager> settingsProvider;

  private final Provider<XpassBackendManager> dataProvider;

  public XpassPresenterFactory(
      Provider<ResultBus> repositoryProvider,
      Provider<SchedulersProvider> clockProvider,
      Provider<XpassCacheManager> settingsProvider,
      Provider<XpassBackendManager> dataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public XpassViewModel get() {
    // Providers are called left to right in this order, so the ResultBus is resolved first and the
    // backend manager last; if one provider throws, the later ones are not called and no view
    // model is built.
    return new XpassViewModel(
        repositoryProvider.get(),
        clockProvider.get(),
        settingsProvider.get(),
        dataProvider.get());
  }

  public static XpassPresenterFactory create(
      Provider<ResultBus> repositoryProvider,
      Provider<SchedulersProvider> clockProvider,
      Provider<XpassCacheManager> settingsProvider,
      Provider<XpassBackendManager> dataProvider) {
    return new XpassPresenterFactory(
        repositoryProvider, clockProvider, settingsProvider, dataProvider);
  }

  public static XpassViewModel newInstance(
      ResultBus repository,
      SchedulersProvider clock,
      XpassCacheManager settings,
      XpassBackendManager data) {
    return new XpassViewModel(repository, clock, settings, data);
  }
}
