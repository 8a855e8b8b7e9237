/*
 * Builds XpassStudioFragment objects around a ViewModelFactory for XpassStudioViewModel, taken
 * from a provider on each get() call or passed directly to newInstance.
 */
package com.cyvator.xpass.screens.studio;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class XpassStudioFragmentFactory implements Factory<XpassStudioFragment> {
  private final Provider<ViewModelFactory<XpassStudioViewModel>> presenterProvider;

  public XpassStudioFragmentFactory(Provider<ViewModelFactory<XpassStudioViewModel>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public XpassStudioFragment get() {
    // The provider is queried on every call, so each new fragment gets whatever factory the
    // provider hands out at that moment.
    return new XpassStudioFragment(presenterProvider.get());
  }

  public static XpassStudioFragmentFactory create(
      Provider<ViewModelFactory<XpassStudioViewModel>> presenterProvider) {
    return new XpassStudioFragmentFactory(presenterProvider);
  }

  public static XpassStudioFragment newInstance(ViewModelFactory<XpassStudioViewModel> presenter) {
    return new XpassStudioFragment(presenter);
  }
}
