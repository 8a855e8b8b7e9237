/*
 * Builds, once at class initialization, four lookup tables that turn an XpassEndpoint constant's
 * ordinal into a small positive case number, so code can switch on an int instead of the enum.
 * Each table is sized from XpassEndpoint.values() and filled by constant name, so the numbering
 * holds even if the enum constants are reordered, while any constant a table does not list reads
 * as 0. The four tables number different subsets of endpoints and, where they overlap, often give
 * the same endpoint different numbers, so a number only has meaning together with the table it
 * came from.
 */
package com.cyvator.xpass.models.common;

// Maps XpassEndpoint ordinals to case indices for switch statements.
public final class ActionTypeSwitchMap {

    /**
     * Numbers 17 endpoints from 1 to 17, each number used once; for example LOGIN reads 1 and
     * CANCEL_PURCHASE reads 17, while STUDIOS, USER and every other unlisted constant read 0.
     */
    public static final int[] xpassEndpointMap;
    /**
     * Numbers only STUDIOS, LOGIN and CREATE, as 1, 2 and 3; LOGIN is 2 here although it is 1 in
     * each of the other three tables.
     */
    public static final int[] xpassEndpointMapA;
    /**
     * Numbers 41 endpoints consecutively from 1 to 41, with no gaps or repeats.
     */
    public static final int[] xpassEndpointMapB;
    /**
     * Lists the same 41 endpoints as xpassEndpointMapB in a different order, so several numbers
     * differ: USER is 4 here but 3 there, and PROFILE is 27 here but 32 there.
     */
    public static final int[] xpassEndpointMapC;

    static {
        // Sizing from values().length makes every ordinal a valid index; slots not assigned below
        // keep Java's default int value 0, which no positive case label matches.
        xpassEndpointMap = new int[XpassEndpoint.values().length];

        // Naming each constant means a constant renamed or removed from XpassEndpoint stops this
        // class compiling, while a newly added constant only lengthens the arrays and reads 0
        // until it is given a number.
        xpassEndpointMap[XpassEndpoint.LOGIN.ordinal()] = 1;
        xpassEndpointMap[XpassEndpoint.ACCOUNT_LOOKUP.ordinal()] = 2;
        xpassEndpointMap[XpassEndpoint.LOOKUP.ordinal()] = 3;
        xpassEndpointMap[XpassEndpoint.PURCHASE.ordinal()] = 4;
        xpassEndpointMap[XpassEndpoint.CLAIM.ordinal()] = 5;
        xpassEndpointMap[XpassEndpoint.SEND.ordinal()] = 6;
        xpassEndpointMap[XpassEndpoint.CREATE.ordinal()] = 7;
        xpassEndpointMap[XpassEndpoint.BOOK.ordinal()] = 8;
        xpassEndpointMap[XpassEndpoint.RESET.ordinal()] = 9;
        xpassEndpointMap[XpassEndpoint.CONNECT.ordinal()] = 10;
        xpassEndpointMap[XpassEndpoint.SERVICE_BOOK.ordinal()] = 11;
        xpassEndpointMap[XpassEndpoint.CARD.ordinal()] = 12;
        xpassEndpointMap[XpassEndpoint.EDIT.ordinal()] = 13;
        xpassEndpointMap[XpassEndpoint.FAVORITE.ordinal()] = 14;
        xpassEndpointMap[XpassEndpoint.CANCEL.ordinal()] = 15;
        xpassEndpointMap[XpassEndpoint.UNFAVORITE.ordinal()] = 16;
        xpassEndpointMap[XpassEndpoint.CANCEL_PURCHASE.ordinal()] = 17;


        xpassEndpointMapA = new int[XpassEndpoint.values().length];
        xpassEndpointMapA[XpassEndpoint.STUDIOS.ordinal()] = 1;
        xpassEndpointMapA[XpassEndpoint.LOGIN.ordinal()] = 2;
        xpassEndpointMapA[XpassEndpoint.CREATE.ordinal()] = 3;

        xpassEndpointMapB = new int[XpassEndpoint.values().length];
        xpassEndpointMapB[XpassEndpoint.LOGIN.ordinal()] = 1;
        xpassEndpointMapB[XpassEndpoint.CREATE.ordinal()] = 2;
        xpassEndpointMapB[XpassEndpoint.USER.ordinal()] = 3;
        xpassEndpointMapB[XpassEndpoint.EDIT.ordinal()] = 4;
        xpassEndpointMapB[XpassEndpoint.SEND.ordinal()] = 5;
        xpassEndpointMapB[XpassEndpoint.VISITS.ordinal()] = 6;
        xpassEndpointMapB[XpassEndpoint.VERIFY.ordinal()] = 7;
        xpassEndpointMapB[XpassEndpoint.ACCOUNT_LOOKUP.ordinal()] = 8;
        xpassEndpointMapB[XpassEndpoint.LOOKUP.ordinal()] = 9;
        xpassEndpointMapB[XpassEndpoint.CLAIM.ordinal()] = 10;
        xpassEndpointMapB[XpassEndpoint.MANAGE.ordinal()] = 11;
        xpassEndpointMapB[XpassEndpoint.PACKAGES.ordinal()] = 12;
        xpassEndpointMapB[XpassEndpoint.PURCHASE.ordinal()] = 13;
        xpassEndpointMapB[XpassEndpoint.PURCHASES.ordinal()] = 14;
        xpassEndpointMapB[XpassEndpoint.CANCEL_PURCHASE.ordinal()] = 15;
        xpassEndpointMapB[XpassEndpoint.PRESALE.ordinal()] = 16;
        xpassEndpointMapB[XpassEndpoint.STUDIOS.ordinal()] = 17;
        xpassEndpointMapB[XpassEndpoint.STUDIO.ordinal()] = 18;
        xpassEndpointMapB[XpassEndpoint.CLASSES.ordinal()] = 19;
        xpassEndpointMapB[XpassEndpoint.ENTRY.ordinal()] = 20;
        xpassEndpointMapB[XpassEndpoint.CARDS.ordinal()] = 21;
        xpassEndpointMapB[XpassEndpoint.CARD.ordinal()] = 22;
        xpassEndpointMapB[XpassEndpoint.BRAND.ordinal()] = 23;
        xpassEndpointMapB[XpassEndpoint.INSTRUCTOR.ordinal()] = 24;
        xpassEndpointMapB[XpassEndpoint.BOOKINGS.ordinal()] = 25;
        xpassEndpointMapB[XpassEndpoint.BOOK.ordinal()] = 26;
        xpassEndpointMapB[XpassEndpoint.CANCEL.ordinal()] = 27;
        xpassEndpointMapB[XpassEndpoint.DISCOVER.ordinal()] = 28;
        xpassEndpointMapB[XpassEndpoint.BALANCE.ordinal()] = 29;
        xpassEndpointMapB[XpassEndpoint.WAIVERS.ordinal()] = 30;
        xpassEndpointMapB[XpassEndpoint.RESET.ordinal()] = 31;
        xpassEndpointMapB[XpassEndpoint.PROFILE.ordinal()] = 32;
        xpassEndpointMapB[XpassEndpoint.CONNECT.ordinal()] = 33;
        xpassEndpointMapB[XpassEndpoint.SERVICE_BOOK.ordinal()] = 34;
        xpassEndpointMapB[XpassEndpoint.FAVORITE_LOCATIONS.ordinal()] = 35;
        xpassEndpointMapB[XpassEndpoint.SERVICE_AVAILABILITY.ordinal()] = 36;
        xpassEndpointMapB[XpassEndpoint.FAVORITE.ordinal()] = 37;
        xpassEndpointMapB[XpassEndpoint.UNFAVORITE.ordinal()] = 38;
        xpassEndpointMapB[XpassEndpoint.WAIVER.ordinal()] = 39;
        xpassEndpointMapB[XpassEndpoint.SERVICE_TYPES.ordinal()] = 40;
        xpassEndpointMapB[XpassEndpoint.SERVICE_SCHEDULE.ordinal()] = 41;


        xpassEndpointMapC = new int[XpassEndpoint.values().length];
        xpassEndpointMapC[XpassEndpoint.LOGIN.ordinal()] = 1;
        xpassEndpointMapC[XpassEndpoint.CREATE.ordinal()] = 2;
        // EDIT and USER swap numbers compared with xpassEndpointMapB, as do VISITS and SEND (5 and
        // 6 here, 6 and 5 there).
        xpassEndpointMapC[XpassEndpoint.EDIT.ordinal()] = 3;
        xpassEndpointMapC[XpassEndpoint.USER.ordinal()] = 4;
        xpassEndpointMapC[XpassEndpoint.VISITS.ordinal()] = 5;
        xpassEndpointMapC[XpassEndpoint.SEND.ordinal()] = 6;
        xpassEndpointMapC[XpassEndpoint.VERIFY.ordinal()] = 7;
        xpassEndpointMapC[XpassEndpoint.ACCOUNT_LOOKUP.ordinal()] = 8;
        xpassEndpointMapC[XpassEndpoint.LOOKUP.ordinal()] = 9;
        xpassEndpointMapC[XpassEndpoint.CLAIM.ordinal()] = 10;
        xpassEndpointMapC[XpassEndpoint.MANAGE.ordinal()] = 11;
        xpassEndpointMapC[XpassEndpoint.PACKAGES.ordinal()] = 12;
        xpassEndpointMapC[XpassEndpoint.PURCHASE.ordinal()] = 13;
        xpassEndpointMapC[XpassEndpoint.PURCHASES.ordinal()] = 14;
        xpassEndpointMapC[XpassEndpoint.CANCEL_PURCHASE.ordinal()] = 15;
        xpassEndpointMapC[XpassEndpoint.PRESALE.ordinal()] = 16;
        xpassEndpointMapC[XpassEndpoint.STUDIOS.ordinal()] = 17;
        xpassEndpointMapC[XpassEndpoint.STUDIO.ordinal()] = 18;
        xpassEndpointMapC[XpassEndpoint.CLASSES.ordinal()] = 19;
        xpassEndpointMapC[XpassEndpoint.ENTRY.ordinal()] = 20;
        xpassEndpointMapC[XpassEndpoint.CARDS.ordinal()] = 21;
        xpassEndpointMapC[XpassEndpoint.CARD.ordinal()] = 22;
        xpassEndpointMapC[XpassEndpoint.BRAND.ordinal()] = 23;
        xpassEndpointMapC[XpassEndpoint.INSTRUCTOR.ordinal()] = 24;
        xpassEndpointMapC[XpassEndpoint.BOOKINGS.ordinal()] = 25;
        xpassEndpointMapC[XpassEndpoint.BOOK.ordinal()] = 26;
        // PROFILE sits between BOOK and CANCEL here, which moves CANCEL through RESET up by one
        // compared with xpassEndpointMapB; from CONNECT on, the two tables agree again.
        xpassEndpointMapC[XpassEndpoint.PROFILE.ordinal()] = 27;
        xpassEndpointMapC[XpassEndpoint.CANCEL.ordinal()] = 28;
        xpassEndpointMapC[XpassEndpoint.DISCOVER.ordinal()] = 29;
        xpassEndpointMapC[XpassEndpoint.BALANCE.ordinal()] = 30;
        xpassEndpointMapC[XpassEndpoint.WAIVERS.ordinal()] = 31;
        xpassEndpointMapC[XpassEndpoint.RESET.ordinal()] = 32;
        xpassEndpointMapC[XpassEndpoint.CONNECT.ordinal()] = 33;
        xpassEndpointMapC[XpassEndpoint.SERVICE_BOOK.ordinal()] = 34;
        xpassEndpointMapC[XpassEndpoint.FAVORITE_LOCATIONS.ordinal()] = 35;
        xpassEndpointMapC[XpassEndpoint.SERVICE_AVAILABILITY.ordinal()] = 36;
        xpassEndpointMapC[XpassEndpoint.FAVORITE.ordinal()] = 37;
        xpassEndpointMapC[XpassEndpoint.UNFAVORITE.ordinal()] = 38;
        xpassEndpointMapC[XpassEndpoint.WAIVER.ordinal()] = 39;
        xpassEndpointMapC[XpassEndpoint.SERVICE_TYPES.ordinal()] = 40;
        xpassEndpointMapC[XpassEndpoint.SERVICE_SCHEDULE.ordinal()] = 41;



    }
}
