/*
 * Produces XpassTestUtilityFragment objects, each built around the ViewModelFactory for
 * XpassTestUtilityViewModel that the held provider supplies.
 */
package com.cyvator.xpass.screens.testutility;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class XpassTestUtilityFragmentFactory
    implements Factory<XpassTestUtilityFragment> {
  private final Provider<ViewModelFactory<XpassTestUtilityViewModel>>
      presenterProvider;

  public XpassTestUtilityFragmentFactory(
      Provider<ViewModelFactory<XpassTestUtilityViewModel>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public XpassTestUtilityFragment get() {
    // The provider is resolved at each call, not at construction, so building this factory does
    // not need the ViewModelFactory to exist yet.
    return new XpassTestUtilityFragment(presenterProvider.get());
  }

  public static XpassTestUtilityFragmentFactory create(
      Provider<ViewModelFactory<XpassTestUtilityViewModel>> presenterProvider) {
    return new XpassTestUtilityFragmentFactory(presenterProvider);
  }

  /**
   * Skips the provider, for callers that already hold the ViewModelFactory.
   */
  public static XpassTestUtilityFragment newInstance(
      ViewModelFactory<XpassTestUtilityViewModel> presenter) {
    return new XpassTestUtilityFragment(presenter);
  }
}
