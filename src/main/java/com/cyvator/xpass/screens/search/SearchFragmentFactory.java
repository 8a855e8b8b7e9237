/*
 * Supplies XpassSearchFragment: get() defers to provide(), which resolves a ViewModelFactory for
 * SearchViewModel and passes it to the static newFragment.
 */
package com.cyvator.xpass.screens.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class SearchFragmentFactory implements Factory<XpassSearchFragment> {
  /**
   * Read on each provide() call rather than stored as a resolved value, so each fragment gets
   * whatever the binding yields at that moment.
   */
  private final Provider<ViewModelFactory<SearchViewModel>> viewModelProvider;

  public SearchFragmentFactory(Provider<ViewModelFactory<SearchViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XpassSearchFragment get() {
    return provide();
  }

  /**
   * Builds a new fragment per call, reading viewModelProvider.get() each time.
   */
  public XpassSearchFragment provide() {
    return newFragment(viewModelProvider.get());
  }

  public static SearchFragmentFactory create(Provider<ViewModelFactory<SearchViewModel>> viewModelProvider) {
    return new SearchFragmentFactory(viewModelProvider);
  }

  /**
   * Static wrapper over the fragment constructor for code that already has a ViewModelFactory.
   */
  public static XpassSearchFragment newFragment(ViewModelFactory<SearchViewModel> viewModelFactory) {
    return new XpassSearchFragment(viewModelFactory);
  }
}
