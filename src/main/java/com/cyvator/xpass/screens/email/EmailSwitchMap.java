/*
 * Holds two lookup arrays indexed by EmailButtonState ordinal that turn a state into a switch case
 * number; each maps only VERIFY to 1, leaving every other state at 0.
 */
package com.cyvator.xpass.screens.email;

import com.cyvator.xpass.models.state.EmailButtonState;

/**
 * Maps {@link EmailButtonState} ordinals to the case indices used by enum switches.
 */
public final class EmailSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$xpass$models$state$EmailButtonState = new int[EmailButtonState.values().length];
    /**
     * Blank final, so the static block must assign it exactly once before use.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$models$state$EmailButtonState$;

    static {
        $SwitchMap$com$cyvator$xpass$models$state$EmailButtonState[EmailButtonState.VERIFY.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$state$EmailButtonState$ = new int[EmailButtonState.values().length];
        $SwitchMap$com$cyvator$xpass$models$state$EmailButtonState$[EmailButtonState.VERIFY.ordinal()] = 1;
    }
}
