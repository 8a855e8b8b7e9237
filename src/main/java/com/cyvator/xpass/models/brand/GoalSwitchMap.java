/*
 * Keeps three int tables that map a Goal constant's ordinal() to a case number, built once in the
 * static initializer. All three label the same four constants but in different orders, so one
 * constant can read a different number from each table; for example, TIME is 2 in the first table
 * and 1 in the second and third.
 */
package com.cyvator.xpass.models.brand;

// Ordinal lookup tables for switch statements over Goal.
public final class GoalSwitchMap {
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Goal = new int[Goal.values().length];
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Goal$;
    public static final int[] $SwitchMap$com$cyvator$xpass$models$brand$Goal$$;

    static {
        $SwitchMap$com$cyvator$xpass$models$brand$Goal[Goal.BRANDS.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal[Goal.TIME.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal[Goal.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal[Goal.POINTS.ordinal()] = 4;
        // TIME comes first here, so with ordinal lookup BRANDS reads 2 from this table but 1 from
        // the table above; the tables are not interchangeable.
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$ = new int[Goal.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$[Goal.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$[Goal.BRANDS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$[Goal.POINTS.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$[Goal.DISTANCE.ordinal()] = 4;
        // Only TIME keeps the same number as in the table above; POINTS, DISTANCE and BRANDS each
        // shift, e.g. BRANDS goes from 2 to 4.
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$$ = new int[Goal.values().length];
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$$[Goal.TIME.ordinal()] = 1;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$$[Goal.POINTS.ordinal()] = 2;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$$[Goal.DISTANCE.ordinal()] = 3;
        $SwitchMap$com$cyvator$xpass$models$brand$Goal$$[Goal.BRANDS.ordinal()] = 4;
    }
}
