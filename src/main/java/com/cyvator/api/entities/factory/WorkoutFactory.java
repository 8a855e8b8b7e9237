/*
 * Supplies WeekScheduleAdapter objects through a singleton factory held in a lazily loaded inner
 * class; each get() returns a new adapter.
 */
package com.cyvator.api.entities.factory;

import dagger.internal.Factory;

public final class WorkoutFactory implements Factory<WeekScheduleAdapter> {
  @Override
  public WeekScheduleAdapter get() {
    return newInstance();
  }

  public static WorkoutFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static WeekScheduleAdapter newInstance() {
    return new WeekScheduleAdapter();
  }

  private static final class InstanceHolder {
    private static final WorkoutFactory INSTANCE = new WorkoutFactory();
  }
}
