/*
 * Keeps six int tables that map each Brand constant, via ordinal(), to a case number from 1 to 9,
 * so a switch over a brand can branch on a plain int. All six are built once in the static
 * initializer, when the class is first initialized, and are only read afterwards. Five tables use
 * one fixed numbering; the fourth swaps the labels of the last two constants. Constants added to
 * Brand later still get slots, because each array is sized from values().length, but they read 0
 * until a label is set here.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over Brand.
public final class StudioSwitchMap {
    /**
     * Sized at its declaration so it exists before the static block writes into it; the remaining
     * five are blank finals allocated inside that block.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Brand = new int[Brand.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Brand$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Brand$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$;

    static {
        // Looking up ordinal() at run time instead of using fixed indexes keeps the labels right
        // if Brand's constants are reordered: whichever constant is given 3 here keeps label 3
        // even if it moves from third to first in the enum, since only its slot index changes.
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.AKT.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.CLUBPILATES.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.CYCLEBAR.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.PUREBARRE.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.ROWHOUSE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.STRETCHLAB.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.STRIDE.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.XPO.ordinal()] = 8;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand[Brand.YOGASIX.ordinal()] = 9;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$ = new int[Brand.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.AKT.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.CLUBPILATES.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.CYCLEBAR.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.PUREBARRE.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.ROWHOUSE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.STRETCHLAB.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.STRIDE.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.XPO.ordinal()] = 8;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$[Brand.YOGASIX.ordinal()] = 9;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$ = new int[Brand.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.AKT.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.CLUBPILATES.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.CYCLEBAR.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.PUREBARRE.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.ROWHOUSE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.STRETCHLAB.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.STRIDE.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.XPO.ordinal()] = 8;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$[Brand.YOGASIX.ordinal()] = 9;
        // This table matches the others except in its last two entries, where labels 8 and 9 go to
        // the two final constants in reverse order.
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$ = new int[Brand.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.AKT.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.CLUBPILATES.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.CYCLEBAR.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.PUREBARRE.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.ROWHOUSE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.STRETCHLAB.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.STRIDE.ordinal()] = 7;
        // Relative to the other five tables, this label and the next are exchanged, so reading the
        // same constant from two different tables can give 8 in one and 9 in the other.
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.YOGASIX.ordinal()] = 8;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$[Brand.XPO.ordinal()] = 9;
        // Same numbering as the first three tables, but kept as a separate array, so its contents
        // are independent of theirs.
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$ = new int[Brand.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.AKT.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.CLUBPILATES.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.CYCLEBAR.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.PUREBARRE.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.ROWHOUSE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.STRETCHLAB.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.STRIDE.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.XPO.ordinal()] = 8;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$[Brand.YOGASIX.ordinal()] = 9;
        // Last table, again with the standard 1 to 9 numbering; it is assigned exactly once here,
        // as its blank final declaration requires.
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$ = new int[Brand.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.AKT.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.CLUBPILATES.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.CYCLEBAR.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.PUREBARRE.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.ROWHOUSE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.STRETCHLAB.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.STRIDE.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.XPO.ordinal()] = 8;
        $SwitchMap$com$cyvator$xpass$models$brand$Brand$$$$$[Brand.YOGASIX.ordinal()] = 9;
    }
}
