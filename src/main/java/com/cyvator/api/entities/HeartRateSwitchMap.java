package com.cyvator.api.entities;

/**
 * Ordinal lookup tables used by switches over {@link Metric}.
 */
public final class HeartRateSwitchMap {
  /**
   * Indexed by ordinal. A Metric missing here, such as POWER, reads 0 and matches no case.
   */
  public static final int[] $SwitchMap$com$cyvator$api$entities$Metric = new int[Metric.values().length];
  public static final int[] $SwitchMap$com$cyvator$api$entities$Metric$;

  static {
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.IQ_POINTS.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.CALORIES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.HEART_RATE.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.MAX_HEART_RATE.ordinal()] = 4;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.HEART_RATE_PERCENT.ordinal()] = 5;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.DURATION.ordinal()] = 6;
    // This table maps only HEART_RATE and HEART_RATE_PERCENT, numbered 1 and 2 rather than 3 and 5
    // as above.
    $SwitchMap$com$cyvator$api$entities$Metric$ = new int[Metric.values().length];
    $SwitchMap$com$cyvator$api$entities$Metric$[Metric.HEART_RATE.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$Metric$[Metric.HEART_RATE_PERCENT.ordinal()] = 2;
  }
}
