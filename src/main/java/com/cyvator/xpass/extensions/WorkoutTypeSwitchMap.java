/*
 * Lookup table that a switch over Brand uses to turn each brand's ordinal into a case number from
 * 1 to 4.
 */
package com.cyvator.xpass.extensions;

import com.cyvator.xpass.models.brand.Brand;

// Maps brand ordinals to switch case indices.
public final class WorkoutTypeSwitchMap {
  public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Brand =
      new int[Brand.values().length];

  static {
    // Any Brand constant not assigned here keeps the value 0, which none of these assignments
    // uses.
    $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.AKT.ordinal()] = 1;
    $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.CYCLEBAR.ordinal()] = 2;
    $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.ROWHOUSE.ordinal()] = 3;
    $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.STRETCHLAB.ordinal()] = 4;
  }
}
