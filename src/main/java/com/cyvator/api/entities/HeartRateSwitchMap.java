package com.cyvator.api.entities;

/**
 * Ordinal lookup tables used by switches over {@link MetricType}.
 */
public final class HeartRateSwitchMap {
  /**
   * Indexed by ordinal. A MetricType missing here, such as POWER, reads 0 and matches no case.
   */
  public static final int[] $SwitchMap$com$cyvator$api$entities$MetricType = new int[MetricType.values().length];
  public static final int[] $SwitchMap$com$cyvator$api$entities$MetricType$;

  static {
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.IQ_POINTS.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.CALORIES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.HEART_RATE.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.MAX_HEART_RATE.ordinal()] = 4;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.HEART_RATE_PERCENT.ordinal()] = 5;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.DURATION.ordinal()] = 6;
    // This table maps only HEART_RATE and HEART_RATE_PERCENT, numbered 1 and 2 rather than 3 and 5
    // as above.
    $SwitchMap$com$cyvator$api$entities$MetricType$ = new int[MetricType.values().length];
    $SwitchMap$com$cyvator$api$entities$MetricType$[MetricType.HEART_RATE.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$MetricType$[MetricType.HEART_RATE_PERCENT.ordinal()] = 2;
  }
}
