/*
 * Keeps three int tables that map BookingStatus constants, by ordinal(), to case numbers, all
 * filled once in the static initializer. The first two label only BOOKED as 1; the third labels
 * BOOK 1 and BOOKED 2, and every other constant reads 0.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over BookingStatus.
public final class BookingSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus = new int[BookingStatus.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus$$;

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus[BookingStatus.BOOKED.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus$ = new int[BookingStatus.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus$[BookingStatus.BOOKED.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus$$ = new int[BookingStatus.values().length];
        // Unlike the two tables above, this one also recognises BOOK, so BOOKED moves to label 2
        // here.
        $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus$$[BookingStatus.BOOK.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$BookingStatus$$[BookingStatus.BOOKED.ordinal()] = 2;
    }
}
