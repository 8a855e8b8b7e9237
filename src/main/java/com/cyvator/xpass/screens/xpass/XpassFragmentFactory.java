/*
 * Creates XpassFragment objects from two dependencies, an InjectingFragmentFactory and a
 * ViewModelFactory for XpassViewModel. Both are held as providers and resolved on each get(),
 * while newInstance takes both already resolved.
 */
package com.cyvator.xpass.screens.xpass;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.InjectingFragmentFactory;
import com.cyvator.core.di.ViewModelFactory;

public final class XpassFragmentFactory
    implements Factory<XpassFragment> {
  private final Provider<InjectingFragmentFactory> sessionProvider;

  private final Provider<ViewModelFactory<XpassViewModel>> presenterProvider;

  public XpassFragmentFactory(
      Provider<InjectingFragmentFactory> sessionProvider,
      Provider<ViewModelFactory<XpassViewModel>> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public XpassFragment get() {
    // The InjectingFragmentFactory provider is called before the ViewModelFactory provider,
    // matching XpassFragment's constructor order; each call results in a new fragment.
    return new XpassFragment(sessionProvider.get(),
        presenterProvider.get());
  }

  public static XpassFragmentFactory create(
      Provider<InjectingFragmentFactory> sessionProvider,
      Provider<ViewModelFactory<XpassViewModel>> presenterProvider) {
    return new XpassFragmentFactory(sessionProvider, presenterProvider);
  }

  public static XpassFragment newInstance(
      InjectingFragmentFactory session,
      ViewModelFactory<XpassViewModel> presenter) {
    return new XpassFragment(session, presenter);
  }
}
