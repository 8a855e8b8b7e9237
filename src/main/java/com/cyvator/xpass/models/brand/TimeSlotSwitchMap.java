/*
 * Keeps three identical int tables that translate a TimeSlot constant, through ordinal(), into
 * case numbers 1 to 3 for TIME1, TIME2 and TIME3, filled once in the static initializer. Because
 * lookup goes by ordinal, reordering TimeSlot's constants does not change which label each one
 * gets.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over TimeSlot.
public final class TimeSlotSwitchMap {
    /**
     * Sized from values().length so every TimeSlot has a slot; a constant not set below reads 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot = new int[TimeSlot.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$$;

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot[TimeSlot.TIME1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot[TimeSlot.TIME2.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot[TimeSlot.TIME3.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$ = new int[TimeSlot.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$[TimeSlot.TIME1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$[TimeSlot.TIME2.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$[TimeSlot.TIME3.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$$ = new int[TimeSlot.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$$[TimeSlot.TIME1.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$$[TimeSlot.TIME2.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$TimeSlot$$[TimeSlot.TIME3.ordinal()] = 3;
    }
}
