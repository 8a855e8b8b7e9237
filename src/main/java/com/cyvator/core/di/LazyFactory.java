/*
 * Dagger Factory that wraps a Provider of T in a new ViewModelFactory on every get. createLazy
 * passes the delegate on without calling it, so no T is built here.
 */
package com.cyvator.core.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LazyFactory<T> implements Factory<ViewModelFactory<T>> {
  private final Provider<T> delegate;

  public LazyFactory(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public ViewModelFactory<T> get() {
    return createLazy(delegate);
  }

  public static <T> LazyFactory<T> create(Provider<T> delegate) {
    return new LazyFactory<T>(delegate);
  }

  public static <T> ViewModelFactory<T> createLazy(Provider<T> delegate) {
    return new ViewModelFactory<T>(delegate);
  }
}
