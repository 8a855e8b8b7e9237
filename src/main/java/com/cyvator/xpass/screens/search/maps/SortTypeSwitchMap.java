/*
 * Builds six int tables that each map SortType constants to the same case numbers, indexed by
 * ordinal: TIME 1, POINTS 2, DISTANCE 3, BRANDS 4 and FREE 5. All six are filled once, when the
 * class initializes. The tables are separate arrays, so a change to one mapping leaves the other
 * five as they are.
 */
package com.cyvator.xpass.screens.search.maps;

// Ordinal lookup tables for switch statements over SortType.
public final class SortTypeSwitchMap {
    /**
     * This table is allocated in its initializer, which runs before the static block because
     * static initializers run in textual order; the writes below depend on that.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType = new int[SortType.values().length];
    /**
     * The five tables without an initializer are final and get their single assignment inside the
     * static block; each is allocated there just before it is filled, since writing into it
     * earlier would throw NullPointerException.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$;
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$$;

    static {
        // Entries are keyed by ordinal, not by where the constant appears here: if FREE were
        // declared first in SortType, index 0 would hold 5. Reordering SortType keeps the mapping
        // by name, since the tables are rebuilt from the current ordinals.
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType[SortType.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType[SortType.POINTS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType[SortType.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType[SortType.BRANDS.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType[SortType.FREE.ordinal()] = 5;
        // Allocated with the current constant count, so a SortType constant added later and not
        // listed here keeps 0 in every table.
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$ = new int[SortType.values().length];
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$[SortType.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$[SortType.POINTS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$[SortType.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$[SortType.BRANDS.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$[SortType.FREE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$ = new int[SortType.values().length];
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$[SortType.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$[SortType.POINTS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$[SortType.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$[SortType.BRANDS.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$[SortType.FREE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$ = new int[SortType.values().length];
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$[SortType.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$[SortType.POINTS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$[SortType.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$[SortType.BRANDS.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$[SortType.FREE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$ = new int[SortType.values().length];
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$[SortType.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$[SortType.POINTS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$[SortType.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$[SortType.BRANDS.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$[SortType.FREE.ordinal()] = 5;
        // Last table, with the same five entries, so any two tables agree for every listed
        // constant.
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$$ = new int[SortType.values().length];
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$$[SortType.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$$[SortType.POINTS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$$[SortType.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$$[SortType.BRANDS.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$screens$search$maps$SortType$$$$$[SortType.FREE.ordinal()] = 5;
    }
}
