/*
 * Keeps four identical int tables mapping Tab constants by ordinal() to case numbers: BRANDS 1,
 * STUDIOS 2, ACCOUNT 3. They are built once in the static initializer and only read afterwards; a
 * Tab constant missing from a table reads 0, the int array default, and falls to a switch's
 * default branch.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over Tab.
public final class TabSwitchMap {
    /**
     * Created at its declaration from values().length so it is ready before the static block
     * indexes it; the other three are allocated within that block.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Tab = new int[Tab.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Tab$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Tab$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Tab$$$;

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$Tab[Tab.BRANDS.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab[Tab.STUDIOS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab[Tab.ACCOUNT.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$ = new int[Tab.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$[Tab.BRANDS.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$[Tab.STUDIOS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$[Tab.ACCOUNT.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$ = new int[Tab.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$[Tab.BRANDS.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$[Tab.STUDIOS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$[Tab.ACCOUNT.ordinal()] = 3;
        // Fourth copy with the same labels; each table is its own array object, so a change to one
        // does not reach the others.
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$$ = new int[Tab.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$$[Tab.BRANDS.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$$[Tab.STUDIOS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Tab$$$[Tab.ACCOUNT.ordinal()] = 3;
    }
}
