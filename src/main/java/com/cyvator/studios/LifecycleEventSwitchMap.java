/*
 * Holds a lookup table that a switch over androidx Lifecycle.Event uses to turn each event's
 * ordinal into a case number.
 */
package com.cyvator.studios;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle event ordinals to switch case indices.
public final class LifecycleEventSwitchMap {
  /**
   * Sized to every Event constant; events not assigned below, such as ON_CREATE, keep the default
   * 0.
   */
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event =
      new int[Lifecycle.Event.values().length];

  static {
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_START.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 4;
  }
}
