/*
 * Supplies LocalDateAdapter objects. One factory instance is shared, but get() builds a new
 * adapter each time it is called.
 */
package com.cyvator.api.entities.factory;

import dagger.internal.Factory;

public final class LocalDateAdapterFactory implements Factory<LocalDateAdapter> {
  @Override
  public LocalDateAdapter get() {
    return newInstance();
  }

  public static LocalDateAdapterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalDateAdapter newInstance() {
    return new LocalDateAdapter();
  }

  /**
   * The JVM initializes this holder once, on first use.
   */
  private static final class InstanceHolder {
    private static final LocalDateAdapterFactory INSTANCE = new LocalDateAdapterFactory();
  }
}
