/*
 * Holds two ordinal-indexed tables that turn a Brand into a switch case number, filled once when
 * the class is first initialized. Both cover the same eleven brands but number them differently,
 * so each table matches only the switch it was built for.
 */
package com.cyvator.api.entities;

/**
 * Ordinal lookup tables used by switches over {@link Brand}.
 */
public final class WorkoutTypeSwitchMap {
  /**
   * Indexed by Brand.ordinal(); for example, YOGASIX reads 9 here and 8 in the second table.
   */
  public static final int[] $SwitchMap$com$cyvator$api$entities$Brand = new int[Brand.values().length];
  public static final int[] $SwitchMap$com$cyvator$api$entities$Brand$;

  static {
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.AKT.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.CLUBPILATES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.CYCLEBAR.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.PUREBARRE.ordinal()] = 4;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.ROWHOUSE.ordinal()] = 5;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.STRETCHLAB.ordinal()] = 6;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.STRIDE.ordinal()] = 7;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.XPO.ordinal()] = 8;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.YOGASIX.ordinal()] = 9;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.RUMBLE.ordinal()] = 10;
    $SwitchMap$com$cyvator$api$entities$Brand[Brand.BFT.ordinal()] = 11;
    // Same brands as above, but XPO moves to the end: it reads 11 here instead of 8, and YOGASIX,
    // RUMBLE and BFT each shift down by one. Any Brand not listed in either table reads 0.
    $SwitchMap$com$cyvator$api$entities$Brand$ = new int[Brand.values().length];
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.AKT.ordinal()] = 1;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.CLUBPILATES.ordinal()] = 2;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.CYCLEBAR.ordinal()] = 3;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.PUREBARRE.ordinal()] = 4;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.ROWHOUSE.ordinal()] = 5;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.STRETCHLAB.ordinal()] = 6;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.STRIDE.ordinal()] = 7;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.YOGASIX.ordinal()] = 8;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.RUMBLE.ordinal()] = 9;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.BFT.ordinal()] = 10;
    $SwitchMap$com$cyvator$api$entities$Brand$[Brand.XPO.ordinal()] = 11;
  }
}
