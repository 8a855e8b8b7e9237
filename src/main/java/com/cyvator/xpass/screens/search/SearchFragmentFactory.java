package com.cyvator.xpass.screens.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * Builds XpassSearchFragment, whose view model type is SearchViewModel without the Xpass prefix.
 */
public final class SearchFragmentFactory implements e_2 {
  private final a_2<ViewModelFactory<SearchViewModel>> viewModelProvider;

  public SearchFragmentFactory(a_2<ViewModelFactory<SearchViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Object d() {
    return provide();
  }

  /**
   * Builds a new fragment per call, reading viewModelProvider.d() each time.
   */
  public XpassSearchFragment provide() {
    return newFragment(viewModelProvider.d());
  }

  public static SearchFragmentFactory create(a_2<ViewModelFactory<SearchViewModel>> viewModelProvider) {
    return new SearchFragmentFactory(viewModelProvider);
  }

  public static XpassSearchFragment newFragment(ViewModelFactory<SearchViewModel> viewModelFactory) {
    return new XpassSearchFragment(viewModelFactory);
  }
}
