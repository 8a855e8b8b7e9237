/*
 * Supplies BookmarksFragment objects to Dagger as a Factory: get() delegates to createFragment(),
 * which passes the provider's ViewModelFactory to the static newFragment(). The static create()
 * builds this factory from a provider, and newFragment() lets callers build a fragment from a
 * ViewModelFactory they already hold.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.BookmarksContract;

/**
 * Produces BookmarksFragment instances. Each createFragment or get() call reads viewModelProvider
 * afresh rather than reusing an earlier result.
 */
public final class BookmarksFragmentFactory implements Factory<BookmarksFragment> {
  private final javax.inject.Provider<ViewModelFactory<BookmarksContract.ViewModel>> viewModelProvider;

  @Override
  public BookmarksFragment get() {
    return createFragment();
  }

  public BookmarksFragmentFactory(
      javax.inject.Provider<ViewModelFactory<BookmarksContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public BookmarksFragment createFragment() {
    // The provider runs before the fragment constructor, so a provider failure leaves no fragment
    // built.
    return newFragment(viewModelProvider.get());
  }

  public static BookmarksFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<BookmarksContract.ViewModel>> viewModelProvider) {
    return new BookmarksFragmentFactory(viewModelProvider);
  }

  public static BookmarksFragment newFragment(
      ViewModelFactory<BookmarksContract.ViewModel> viewModelFactory) {
    return new BookmarksFragment(viewModelFactory);
  }
}
