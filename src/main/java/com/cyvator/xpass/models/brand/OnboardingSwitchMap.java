/*
 * One int table, filled in the static initializer, maps OnboardingStep.INTRO to case 1 and WELCOME
 * to 2 by ordinal(); every other step reads 0 and so matches no case.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup table for switch statements over OnboardingStep.
public final class OnboardingSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$OnboardingStep = new int[OnboardingStep.values().length];

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$OnboardingStep[OnboardingStep.INTRO.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$OnboardingStep[OnboardingStep.WELCOME.ordinal()] = 2;
    }
}
