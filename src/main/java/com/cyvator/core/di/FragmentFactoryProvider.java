/*
 * Dagger Factory that produces an InjectingFragmentFactory from the map of fragment classes to
 * fragment providers. get reads the map provider again each time and wraps the result in a new
 * factory, since nothing is cached here.
 */
package com.cyvator.core.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FragmentFactoryProvider implements Factory<InjectingFragmentFactory> {
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentFactoryProvider;

  public FragmentFactoryProvider(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public InjectingFragmentFactory get() {
    return newFragmentFactory(fragmentFactoryProvider.get());
  }

  public static FragmentFactoryProvider create(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentFactoryProvider) {
    return new FragmentFactoryProvider(fragmentFactoryProvider);
  }

  /**
   * Static path for callers that already hold the map rather than its provider.
   */
  public static InjectingFragmentFactory newFragmentFactory(
      Map<Class<? extends Fragment>, Provider<Fragment>> fragmentFactory) {
    return new InjectingFragmentFactory(fragmentFactory);
  }
}
