package com.cyvator;

/**
 * The build's settings, as Gradle's BuildConfig would carry them: just the fields the code reads.
 */
public final class BuildConfig {
    /** Xpass tab and screens are on in this build. */
    public static final boolean isXpassDisabled = false;

    /** Hour of the day at which the Xpass schedule of a day other than today starts. */
    public static final int kClassStartHour = 0;

    /** Hour of the day after which no Xpass classes are searched. */
    public static final int kClassEndHour = 22;
}
