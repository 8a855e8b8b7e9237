/*
 * Supplies XpassStudioViewModel instances for injection: get() resolves an XpassBackendManager
 * from the held provider and passes it to a fresh view model, and newInstance does the same from a
 * manager that is already resolved; nothing is cached between calls.
 */
package com.cyvator.xpass.screens.studio;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.XpassBackendManager;

public final class StudioPresenterFactory implements Factory<XpassStudioViewModel> {
  private final Provider<XpassBackendManager> dataProvider;

  public StudioPresenterFactory(Provider<XpassBackendManager> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public XpassStudioViewModel get() {
    return new XpassStudioViewModel(dataProvider.get());
  }

  public static StudioPresenterFactory create(Provider<XpassBackendManager> dataProvider) {
    return new StudioPresenterFactory(dataProvider);
  }

  public static XpassStudioViewModel newInstance(XpassBackendManager data) {
    return new XpassStudioViewModel(data);
  }
}
