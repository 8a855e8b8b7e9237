package com.cyvator.xpass.screens.alert;

/**
 * Maps {@link AlertAction} ordinals to the case indices used by enum switches.
 */
public final class AlertSwitchMap {
    /**
     * Sized by values() so every ordinal has a slot; constants not set below keep 0 and reach the
     * default case.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$alert$AlertAction = new int[AlertAction.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$screens$alert$AlertAction[AlertAction.PRIMARY.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$alert$AlertAction[AlertAction.SECONDARY.ordinal()] = 2;
    }
}
