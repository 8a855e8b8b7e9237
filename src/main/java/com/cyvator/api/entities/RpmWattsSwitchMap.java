package com.cyvator.api.entities;

/**
 * Ordinal lookup tables used by switches over {@link Metric}.
 */
public final class RpmWattsSwitchMap {
  public static final int[] $SwitchMap$com$cyvator$api$entities$Metric = new int[Metric.values().length];
  /**
   * Covers only RPM and WATTS. Every other Metric reads 0 and takes the default branch.
   */
  public static final int[] $SwitchMap$com$cyvator$api$entities$Metric$;

  static {
    // Numbers are case positions for this table's switch only. RPM is 4 here but 1 in the second
    // table.
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.POWER.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.CALORIES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.RANK.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.RPM.ordinal()] = 4;
    $SwitchMap$com$cyvator$api$entities$Metric[Metric.WATTS.ordinal()] = 5;
    $SwitchMap$com$cyvator$api$entities$Metric$ = new int[Metric.values().length];
    $SwitchMap$com$cyvator$api$entities$Metric$[Metric.RPM.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$Metric$[Metric.WATTS.ordinal()] = 2;
  }
}
