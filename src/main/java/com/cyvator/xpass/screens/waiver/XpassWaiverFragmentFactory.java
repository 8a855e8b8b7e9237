/*
 * Builds XpassWaiverFragment objects around a ViewModelFactory for XpassWaiverViewModel, read from
 * a provider on each get() call or supplied directly to newInstance.
 */
package com.cyvator.xpass.screens.waiver;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class XpassWaiverFragmentFactory
    implements Factory<XpassWaiverFragment> {
  private final Provider<ViewModelFactory<XpassWaiverViewModel>>
      presenterProvider;

  public XpassWaiverFragmentFactory(
      Provider<ViewModelFactory<XpassWaiverViewModel>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public XpassWaiverFragment get() {
    // Every call yields a new fragment, and the provider is asked again each time, so the fragment
    // gets whichever factory the provider returns at that call.
    return new XpassWaiverFragment(presenterProvider.get());
  }

  public static XpassWaiverFragmentFactory create(
      Provider<ViewModelFactory<XpassWaiverViewModel>> presenterProvider) {
    return new XpassWaiverFragmentFactory(presenterProvider);
  }

  public static XpassWaiverFragment newInstance(
      ViewModelFactory<XpassWaiverViewModel> presenter) {
    return new XpassWaiverFragment(presenter);
  }
}
