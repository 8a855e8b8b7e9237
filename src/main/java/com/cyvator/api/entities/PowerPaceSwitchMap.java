/*
 * Maps four Metric constants to case numbers 1 to 4 for a switch; any other Metric, such as
 * HEART_RATE, reads 0 and matches no case.
 */
package com.cyvator.api.entities;

/**
 * Ordinal lookup table used by switches over {@link Metric}.
 */
public final class PowerPaceSwitchMap {
  public static final int[] $SwitchMap$com$cyvator$api$entities$Metric = new int[Metric.values().length];

  static {
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.POWER.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.CALORIES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.PACE_AVG.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.PACE_BEST.ordinal()] = 4;
  }
}
