/*
 * Keeps three identical int tables that map DateRange constants to case numbers through ordinal(),
 * built once in the static initializer and only read afterwards. RANGE1, RANGE2 and RANGE3 get 1,
 * 2 and 3; any other constant stays at 0, the array default, and so matches no case label.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over DateRange.
public final class DateRangeSwitchMap {
    /**
     * Allocated at its declaration from values().length, before the static block fills it; the two
     * blank finals below are allocated inside that block.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$DateRange = new int[DateRange.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$DateRange$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$DateRange$$;

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange[DateRange.RANGE1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange[DateRange.RANGE2.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange[DateRange.RANGE3.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$ = new int[DateRange.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$[DateRange.RANGE1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$[DateRange.RANGE2.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$[DateRange.RANGE3.ordinal()] = 3;
        // Same contents as the two tables above, but a separate array, so writing to one leaves
        // the others unchanged.
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$$ = new int[DateRange.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$$[DateRange.RANGE1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$$[DateRange.RANGE2.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$DateRange$$[DateRange.RANGE3.ordinal()] = 3;
    }
}
