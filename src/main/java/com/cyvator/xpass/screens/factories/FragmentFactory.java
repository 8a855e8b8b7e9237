/*
 * Builds a DiscoverFragment for Dagger by taking a ViewModelFactory<DiscoverViewModel> from the
 * held provider on each get() and passing it to a new fragment, so no fragment is ever reused.
 */
package com.cyvator.xpass.screens.factories;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class FragmentFactory implements Factory<DiscoverFragment> {
  /**
   * Provides the view-model factory each fragment needs, read once per get().
   */
  private final Provider<ViewModelFactory<DiscoverViewModel>> fragmentProvider;

  public FragmentFactory(Provider<ViewModelFactory<DiscoverViewModel>> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  public DiscoverFragment get() {
    return newFragment(fragmentProvider.get());
  }

  public static FragmentFactory create(Provider<ViewModelFactory<DiscoverViewModel>> fragmentProvider) {
    return new FragmentFactory(fragmentProvider);
  }

  /**
   * The parameter named fragment is the view-model factory, not a fragment.
   */
  public static DiscoverFragment newFragment(ViewModelFactory<DiscoverViewModel> fragment) {
    return new DiscoverFragment(fragment);
  }
}
