package com.cyvator.api.entities;

/**
 * Ordinal lookup tables used by switches over {@link MetricType}.
 */
public final class RpmWattsSwitchMap {
  public static final int[] $SwitchMap$com$cyvator$api$entities$MetricType = new int[MetricType.values().length];
  /**
   * Covers only RPM and WATTS. Every other MetricType reads 0 and takes the default branch.
   */
  public static final int[] $SwitchMap$com$cyvator$api$entities$MetricType$;

  static {
    // Numbers are case positions for this table's switch only. RPM is 4 here but 1 in the second
    // table.
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.POWER.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.CALORIES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.RANK.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.RPM.ordinal()] = 4;
    $SwitchMap$com$cyvator$api$entities$MetricType[MetricType.WATTS.ordinal()] = 5;
    $SwitchMap$com$cyvator$api$entities$MetricType$ = new int[MetricType.values().length];
    $SwitchMap$com$cyvator$api$entities$MetricType$[MetricType.RPM.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$MetricType$[MetricType.WATTS.ordinal()] = 2;
  }
}
