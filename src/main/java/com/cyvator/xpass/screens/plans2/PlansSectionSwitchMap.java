package com.cyvator.xpass.screens.plans2;

/**
 * Maps {@link PlansSection} ordinals to the case indices used when switching over a section.
 */
public final class PlansSectionSwitchMap {
    /**
     * Sized from values() so every ordinal has a slot. A section not set below stays 0, which
     * matches no case index.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection = new int[PlansSection.values().length];

    static {
        // Case indices start at 1, so 0 is left for any section not listed here.
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection[PlansSection.SCHEDULE.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection[PlansSection.PLANS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection[PlansSection.BILLING_DETAILS.ordinal()] = 3;
    }
}
