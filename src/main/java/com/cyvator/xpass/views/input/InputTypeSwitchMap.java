/*
 * Holds five int tables, each indexed by an InputType constant's ordinal, that turn a constant
 * into a small positive case number. Slots for constants a table does not list stay 0, the default
 * for a new int array. The first table is sized in its initializer, and the other four are created
 * and filled in the static block, so all five are ready once the class is initialized. The first
 * two tables give identical numbering, while the others order or cover the constants differently,
 * so a caller must read the table whose numbering matches its own cases.
 */
package com.cyvator.xpass.views.input;

// Maps enum ordinals to the case indexes used by switch statements.
public final class InputTypeSwitchMap {
    /**
     * Sized by InputType.values().length so every ordinal is a valid index. Adding a constant
     * grows the table, and the new slot reads 0 until it is assigned.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$views$input$InputType = new int[InputType.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$views$input$InputType$;
    public static final int[] $SwitchMap$com$cyvator$xpass$views$input$InputType$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$views$input$InputType$$$;
    public static final int[] $SwitchMap$com$cyvator$xpass$views$input$InputType$$$$;

    static {
        $SwitchMap$com$cyvator$xpass$views$input$InputType[InputType.CARD_NUMBER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$views$input$InputType[InputType.CVC.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$views$input$InputType[InputType.EXPIRATION.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$views$input$InputType[InputType.PROMO.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$views$input$InputType[InputType.ZIPCODE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$views$input$InputType[InputType.CODE.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$views$input$InputType[InputType.EMAIL.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$ = new int[InputType.values().length];
        $SwitchMap$com$cyvator$xpass$views$input$InputType$[InputType.CARD_NUMBER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$[InputType.CVC.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$[InputType.EXPIRATION.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$[InputType.PROMO.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$[InputType.ZIPCODE.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$[InputType.CODE.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$[InputType.EMAIL.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$ = new int[InputType.values().length];
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$[InputType.CARD_NUMBER.ordinal()] = 1;
        // This table numbers CODE and EMAIL right after CARD_NUMBER, so CODE reads 2 here but 6 in
        // the first two tables.
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$[InputType.CODE.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$[InputType.EMAIL.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$[InputType.CVC.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$[InputType.EXPIRATION.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$[InputType.PROMO.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$[InputType.ZIPCODE.ordinal()] = 7;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$ = new int[InputType.values().length];
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$[InputType.CARD_NUMBER.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$[InputType.CVC.ordinal()] = 2;
        // CODE is not assigned in this table, so its slot reads 0 while the six listed constants
        // read 1 to 6.
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$[InputType.EMAIL.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$[InputType.EXPIRATION.ordinal()] = 4;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$[InputType.PROMO.ordinal()] = 5;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$[InputType.ZIPCODE.ordinal()] = 6;
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$$ = new int[InputType.values().length];
        // Only EXPIRATION is set, so it reads 1 and every other constant reads 0 in this table.
        $SwitchMap$com$cyvator$xpass$views$input$InputType$$$$[InputType.EXPIRATION.ordinal()] = 1;
    }
}
