/*
 * Holds seven int tables that each turn an AccountAction constant into a small case number by
 * indexing with ordinal(), so a switch over the action can branch on a plain int. All seven are
 * filled once, in the static initializer, when the class is first initialized, and are only read
 * after that. Six tables give REGISTER, FORGOT, LOOKUP and VERIFY the labels 1 to 4 in that order,
 * while one labels only VERIFY. Any constant a table does not set keeps the int array default of
 * 0, which matches no label and so lands in a switch's default branch.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over AccountAction.
public final class AccountActionSwitchMap {
    /**
     * Sized from values().length at its declaration, so it is allocated before the static block
     * below writes into it; if AccountAction gains constants, the array grows and the new slots
     * read 0.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$AccountAction = new int[AccountAction.values().length];
    /**
     * This field and the five after it are blank finals, each created and filled inside the static
     * block, which must assign every one exactly once or the class will not compile.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$$;

    static {
        // Indexing by ordinal() at run time keeps each label tied to its constant even if
        // AccountAction's declaration order changes; for example, if FORGOT is ordinal 1, slot 1
        // of this table holds 2.
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction[AccountAction.REGISTER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction[AccountAction.FORGOT.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction[AccountAction.LOOKUP.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction[AccountAction.VERIFY.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$ = new int[AccountAction.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$[AccountAction.REGISTER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$[AccountAction.FORGOT.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$[AccountAction.LOOKUP.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$[AccountAction.VERIFY.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$ = new int[AccountAction.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$[AccountAction.REGISTER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$[AccountAction.FORGOT.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$[AccountAction.LOOKUP.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$[AccountAction.VERIFY.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$ = new int[AccountAction.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$[AccountAction.REGISTER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$[AccountAction.FORGOT.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$[AccountAction.LOOKUP.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$[AccountAction.VERIFY.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$ = new int[AccountAction.values().length];
        // Only VERIFY gets a label in this table, so REGISTER, FORGOT and LOOKUP all read 0 from
        // it and fall to the default branch of any switch that uses it.
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$[AccountAction.VERIFY.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$ = new int[AccountAction.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$[AccountAction.REGISTER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$[AccountAction.FORGOT.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$[AccountAction.LOOKUP.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$[AccountAction.VERIFY.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$$ = new int[AccountAction.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$$[AccountAction.REGISTER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$$[AccountAction.FORGOT.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$$[AccountAction.LOOKUP.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$AccountAction$$$$$$[AccountAction.VERIFY.ordinal()] = 4;
    }
}
