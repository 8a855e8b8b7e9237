package com.cyvator;

/**
 * Boxed values. MINUTES_PER_DAY is 24 * 60 = 1440, which lies outside the Integer cache, so
 * compare it with equals, not ==.
 */
public final class AppConstants {
    public static final Boolean BOOL_FALSE = Boolean.FALSE;

    /**
     * Always Boolean.FALSE; VISIBLE_FLAG resolves to Boolean.TRUE through the chain below.
     */
    public static final Boolean DEFAULT_DISABLED = BOOL_FALSE;

    public static final Boolean BOOL_TRUE = Boolean.TRUE;

    public static final Boolean DEFAULT_ENABLED = BOOL_TRUE;

    public static final Boolean ACTIVE_FLAG =  DEFAULT_ENABLED;

    public static final Boolean VISIBLE_FLAG = ACTIVE_FLAG;

    public static final Integer FOUR = 4;

    public static final Integer TWENTY_TWO = 22;

    public static final Integer FIVE = 5;

    public static final Integer FIFTEEN = 15;

    public static final Integer SIXTEEN = 16;

    public static final Integer FORTY = 40;

    public static final Integer SEVEN = 7;

    public static final Integer THIRTY = 30;

    public static final Integer MINUTES_PER_DAY = 24 * 60;

    public static final Integer SIX = 6;

    public static final Integer DEFAULT_FIVE = FIVE;

    /** Xpass: the studio list is fetched again after this many minutes. */
    public static final int kStudiosFetchInterval = 60;

    /** Xpass: studios are always fetched anew when true. */
    public static final boolean isCacheStudiosDisabled = false;

    /** Xpass: when true the email code step is skipped. */
    public static final boolean isEmailVerificationDisabled = false;

    /** Xpass input limits: zip code, card security code, card numbers, expiry "MM/YY", email code, free text. */
    public static final int kZipcodeMinLength = 5;
    public static final int kCVCLimit = 4;
    public static final int kCreditCardLengthStandard = 16;
    public static final int kCreditCardLengthAlternate = 15;
    public static final int kExpirationDateLength = 5;
    public static final int kVerificationCodeLimit = 6;
    public static final int kDefaultTextLimit = 50;

}
