/*
 * Produces MembershipDetailsFragment objects on demand: each createFragment() call asks
 * viewModelProvider for a view-model factory and passes it straight into the fragment constructor
 * through newFragment(). No state is kept beyond the provider.
 */
package com.cyvator.purchase;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.purchase.MembershipDetailsContract;

import javax.inject.Provider;

/**
 * Builds MembershipDetailsFragment; get() satisfies Factory and simply returns the same result as
 * createFragment().
 */
public final class MembershipDetailsFragmentFactory implements Factory<MembershipDetailsFragment> {
  private final Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> viewModelProvider;

  /**
   * The provider is stored unchecked, so a null argument only surfaces as a NullPointerException
   * when createFragment() first runs.
   */
  public MembershipDetailsFragmentFactory(
      Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override public MembershipDetailsFragment get() {
    return createFragment();
  }

  public MembershipDetailsFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  /**
   * Static shorthand for the constructor, with identical behaviour.
   */
  public static MembershipDetailsFragmentFactory create(
      Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> viewModelProvider) {
    return new MembershipDetailsFragmentFactory(viewModelProvider);
  }

  public static MembershipDetailsFragment newFragment(
      ViewModelFactory<MembershipDetailsContract.ViewModel> viewModelFactory) {
    return new MembershipDetailsFragment(viewModelFactory);
  }
}
