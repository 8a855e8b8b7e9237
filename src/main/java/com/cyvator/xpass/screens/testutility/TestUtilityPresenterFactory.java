/*
 * Creates XpassTestUtilityViewModel instances from an XpassBackendManager and an
 * XpassCacheManager, either pulled from two providers in get() or given directly to newInstance.
 * create() only wraps the providers, so no manager is resolved until get() is called.
 */
package com.cyvator.xpass.screens.testutility;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

public final class TestUtilityPresenterFactory
    implements Factory<XpassTestUtilityViewModel> {
  private final Provider<XpassBackendManager> dataProvider;

  private final Provider<XpassCacheManager> settingsProvider;

  public TestUtilityPresenterFactory(
      Provider<XpassBackendManager> dataProvider,
      Provider<XpassCacheManager> settingsProvider) {
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public XpassTestUtilityViewModel get() {
    // Arguments are evaluated left to right, so the backend manager provider is called before the
    // cache manager provider; a new view model is built on every call.
    return new XpassTestUtilityViewModel(dataProvider.get(), settingsProvider.get());
  }

  public static TestUtilityPresenterFactory create(
      Provider<XpassBackendManager> dataProvider,
      Provider<XpassCacheManager> settingsProvider) {
    return new TestUtilityPresenterFactory(dataProvider, settingsProvider);
  }

  public static XpassTestUtilityViewModel newInstance(
      XpassBackendManager data, XpassCacheManager settings) {
    return new XpassTestUtilityViewModel(data, settings);
  }
}
