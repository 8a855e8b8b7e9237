package com.cyvator.api.entities;

/**
 * Ordinal lookup table used by switches over {@link MetricType}.
 */
public final class PowerPaceSwitchMap {
  /**
   * Indexed by ordinal. Constants not set below stay 0, match no case, and the switch takes its
   * default branch.
   */
  public static final int[] $SwitchMap$com$cyvator$api$entities$MetricType = new int[MetricType.values().length];

  static {
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.POWER.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.CALORIES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.PACE_AVG.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.PACE_BEST.ordinal()] = 4;
  }
}
