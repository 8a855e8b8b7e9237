/*
 * Keeps two identical int tables mapping Mile constants, by ordinal(), to case numbers, filled
 * once in the static initializer. MILE1, MILE3, MILE5 and MILE10 get 1 to 4 in that order; the
 * labels count position, not miles, so MILE10 reads 4 and any unset constant reads 0.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over Mile.
public final class MileSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Mile = new int[Mile.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Mile$;

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$Mile[Mile.MILE1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Mile[Mile.MILE3.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Mile[Mile.MILE5.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Mile[Mile.MILE10.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$Mile$ = new int[Mile.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Mile$[Mile.MILE1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Mile$[Mile.MILE3.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Mile$[Mile.MILE5.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Mile$[Mile.MILE10.ordinal()] = 4;
    }
}
