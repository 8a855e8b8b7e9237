/*
 * Holds two int arrays, each indexed by a PlansSection ordinal, which a switch can use to turn a
 * section into case number 1, 2 or 3. Both are filled in the static initializer, which runs on
 * first use of the class and calls PlansSection.values().
 */
package com.cyvator.xpass.screens.plans2;

/**
 * Two independent maps from {@link PlansSection} ordinals to switch case indices.
 */
public final class PlansSectionSwitchMaps {
    /**
     * Sized by values().length, so it has one slot per constant. Any constant other than the three
     * set below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection = new int[PlansSection.values().length];
    /**
     * Declared final without an initializer, so the static block must assign it exactly once,
     * which happens partway through that block.
     */
    public static final int[] $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection$;

    static {
        // Worked example: if SCHEDULE is declared first, its ordinal is 0 and slot 0 holds 1. The
        // lookup depends only on the ordinal, not on the order of declaration.
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection[PlansSection.SCHEDULE.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection[PlansSection.PLANS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection[PlansSection.BILLING_DETAILS.ordinal()] = 3;
        // A separate array with the same contents as the first one. Writing to one leaves the
        // other unchanged.
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection$ = new int[PlansSection.values().length];
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection$[PlansSection.SCHEDULE.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection$[PlansSection.PLANS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$screens$plans2$PlansSection$[PlansSection.BILLING_DETAILS.ordinal()] = 3;
    }
}
