/*
 * Supplies DateTimeAdapter objects. The factory itself is a shared singleton, while get() and
 * newInstance() build a new adapter on every call.
 */
package com.cyvator.api.entities.factory;

import dagger.internal.Factory;

public final class DateTimeAdapterFactory implements Factory<DateTimeAdapter> {
  @Override
  public DateTimeAdapter get() {
    return newInstance();
  }

  public static DateTimeAdapterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeAdapter newInstance() {
    return new DateTimeAdapter();
  }

  /**
   * Created lazily on the first getInstance() call.
   */
  private static final class InstanceHolder {
    private static final DateTimeAdapterFactory INSTANCE = new DateTimeAdapterFactory();
  }
}
