package com.cyvator.xpass.screens.alert;

/**
 * Maps {@link AlertButtonType} ordinals to the case indices used by enum switches.
 */
public final class AlertSwitchMap {
    /**
     * Sized by values() so every ordinal has a slot; constants not set below keep 0 and reach the
     * default case.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$alert$AlertButtonType = new int[AlertButtonType.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$screens$alert$AlertButtonType[AlertButtonType.PRIMARY.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$alert$AlertButtonType[AlertButtonType.SECONDARY.ordinal()] = 2;
    }
}
