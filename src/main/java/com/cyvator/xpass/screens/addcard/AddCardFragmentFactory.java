/*
 * Builds an XpassAddCardFragment for Dagger. Each get() takes a
 * ViewModelFactory<XpassAddCardViewModel> from the provider and hands it to a new fragment, so
 * repeated calls never reuse an instance.
 */
package com.cyvator.xpass.screens.addcard;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;

import javax.inject.Provider;

public final class AddCardFragmentFactory implements Factory<XpassAddCardFragment> {
  /**
   * Holds a provider of the view-model factory, not of fragments, whatever the name says.
   */
  private final Provider<ViewModelFactory<XpassAddCardViewModel>> fragmentProvider;

  public AddCardFragmentFactory(Provider<ViewModelFactory<XpassAddCardViewModel>> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // Untyped provider entry point; delegates to the typed getter.
  public XpassAddCardFragment get() {
    return newFragment(fragmentProvider.get());
  }

  public static AddCardFragmentFactory create(Provider<ViewModelFactory<XpassAddCardViewModel>> fragmentProvider) {
    return new AddCardFragmentFactory(fragmentProvider);
  }

  /**
   * Lets a caller build the fragment directly from a view-model factory it already has.
   */
  public static XpassAddCardFragment newFragment(ViewModelFactory<XpassAddCardViewModel> provider) {
    return new XpassAddCardFragment(provider);
  }
}
