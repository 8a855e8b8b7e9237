/*
 * Supplies RoomCellAdapter objects through a lazily created singleton factory; every get() call
 * returns a new adapter rather than a cached one.
 */
package com.cyvator.api.entities.factory;

import dagger.internal.Factory;

public final class LeaderboardFactory implements Factory<RoomCellAdapter> {
  @Override
  public RoomCellAdapter get() {
    return newInstance();
  }

  public static LeaderboardFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomCellAdapter newInstance() {
    return new RoomCellAdapter();
  }

  private static final class InstanceHolder {
    private static final LeaderboardFactory INSTANCE = new LeaderboardFactory();
  }
}
