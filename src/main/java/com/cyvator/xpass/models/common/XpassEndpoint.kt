/*
 * Enumerates the pass API requests and gives each one whether it needs authentication, its HTTP
 * method and its URL. Several endpoints share a URL and are told apart only by method, such as
 * BOOKINGS, BOOK and CANCEL sending GET, POST and DELETE to the bookings path. url() picks a fixed
 * address per endpoint and passes it through onDevHost, which rewrites the base hosts when a dev
 * host is set. Package and purchase URLs keep literal placeholder tokens for the caller to fill
 * in.
 */
package com.cyvator.xpass.models.common

import com.cyvator.api.brand.Brand

/**
 * Type of request to be made
 */
enum class XpassEndpoint {

    LOGIN,
    CREATE,
    EDIT,
    SEND,
    VISITS,
    VERIFY,
    ACCOUNT_LOOKUP,
    LOOKUP,
    CLAIM,
    MANAGE,
    PURCHASE,
    PRESALE,
    STUDIOS,
    STUDIO,
    CLASSES,
    ENTRY,
    CARDS,
    CARD,
    BRAND,
    INSTRUCTOR,
    BOOKINGS,
    BOOK,
    CANCEL,
    CANCEL_PURCHASE,
    DISCOVER,
    BALANCE,
    PURCHASES,
    USER,
    WAIVERS,
    RESET,
    CONNECT,
    PROFILE,
    SERVICE_BOOK,
    FAVORITE_LOCATIONS,
    SERVICE_AVAILABILITY,
    FAVORITE,
    UNFAVORITE,
    PACKAGES,
    WAIVER,
    SERVICE_TYPES,
    SERVICE_SCHEDULE;

    enum class HttpMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * Only STUDIOS, LOGIN and CREATE go without authentication; every other endpoint, including
     * any added later, falls to true.
     */
    fun requiresAuth() = when (this) {
        STUDIOS,
        LOGIN,
        CREATE -> false
        else -> true
    }

    /**
     * Endpoint's respective http method
     */
    fun httpMethod() = when (this) {
        BOOK,
        CLAIM,
        CREATE,
        LOGIN,
        ACCOUNT_LOOKUP,
        LOOKUP,
        PURCHASE,
        RESET,
        CONNECT,
        SERVICE_BOOK,
        SEND -> HttpMethod.POST
        // CARD and CARDS share the payment sources URL, so CARD's PUT versus the default GET is
        // all that distinguishes the two requests.
        CARD, EDIT,
        FAVORITE -> HttpMethod.PUT
        CANCEL_PURCHASE,
        UNFAVORITE,
        CANCEL -> HttpMethod.DELETE
        else -> HttpMethod.GET
    }

    /**
     * Load API url
     */
    fun url(): String = onDevHost(when (this) {
        // USER and CREATE share the users path; CREATE posts while USER falls to GET.
        USER,
        CREATE -> "https://members.studio-app.example/api/" + "xpass/users"
        EDIT -> "https://members.studio-app.example/api/" + "api/user_profile"
        VERIFY,
        SEND -> "https://members.studio-app.example/api/" + "verify"
        LOGIN -> "https://members.studio-app.example/api/" + "xpass/sessions"
        VISITS -> "https://members.studio-app.example/api/" + "xpass/dashboard/location_brands"
        ACCOUNT_LOOKUP,
        LOOKUP -> "https://members.studio-app.example/api/" + "xpass/user_lookups"
        CLAIM,
        MANAGE ->  "https://members.studio-app.example/api/" + "xpass/user_claims"
        PACKAGES -> "https://members.studio-app.example/api/" + "xpass/v2/packages"
        // The returned string still holds the literal {package_id} token, so it has to be
        // substituted before the request is sent.
        PURCHASE -> "https://members.studio-app.example/api/" + "xpass/packages/" +
                kPackageId + "/purchases"
        PURCHASES -> "https://members.studio-app.example/api/" + "xpass/purchases"
        CANCEL_PURCHASE -> "https://members.studio-app.example/api/" + "xpass/purchases/" + kPurchaseId
        PRESALE -> "https://members.studio-app.example/api/" + "xpass/packages/" +
                kPackageId
        STUDIOS -> "https://storage.studio-app.example/data/aggregated_locations.json"
        STUDIO -> "https://members.studio-app.example/api/" + "xpass/locations"
        CLASSES,
        ENTRY -> "https://members.studio-app.example/api/" + "xpass/schedule_entries"
        CARDS,
        CARD -> "https://members.studio-app.example/api/" + "v2/payment_sources"
        BRAND -> "https://members.studio-app.example/api/" + "xpass/brands"
        INSTRUCTOR -> "https://members.studio-app.example/api/" + "xpass/instructors"
        BOOKINGS,
        BOOK,
        CANCEL -> "https://members.studio-app.example/api/" + "xpass/bookings"
        DISCOVER -> "https://members.studio-app.example/api/" + "xpass/brands"
        BALANCE -> "https://members.studio-app.example/api/" + "xpass/balances"
        WAIVERS -> "https://members.studio-app.example/api/" + "xpass/waivers"
        RESET -> "https://members.studio-app.example/api/" + "xpass/password_resets"
        PROFILE -> "https://members.studio-app.example/api/" + "xpass/mobile/user_details"
        CONNECT -> "https://members.studio-app.example/api/" + "xpass/token_sessions"
        SERVICE_BOOK -> "https://members.studio-app.example/api/" + "xpass/service_bookings"
        FAVORITE_LOCATIONS -> "https://members.studio-app.example/api/" + "favorite_locations"
        SERVICE_AVAILABILITY -> "https://members.studio-app.example/api/" + "xpass/service_entries"
        // FAVORITE and UNFAVORITE use the same trailing-slash path, split by PUT and DELETE.
        FAVORITE,
        UNFAVORITE -> "https://members.studio-app.example/api/" + "favorite_locations/"
        // This value is relative and contains neither base, so onDevHost returns it unchanged.
        WAIVER -> "waiver"
        SERVICE_TYPES,
        SERVICE_SCHEDULE -> "https://members.studio-app.example/api/" + "xpass/service_types"
    })

    /** The pass API of the stand-in when the dev host setting names one (see Brand.devHost). */
    private fun onDevHost(url: String): String =
        Brand.devHost()?.let {
            // Both bases map under the dev host: with dev host H, LOGIN becomes
            // H/xpass/xpass/sessions and STUDIOS becomes H/xpass/data/aggregated_locations.json.
            url.replace("https://members.studio-app.example/api/", "$it/xpass/")
                .replace("https://storage.studio-app.example/data/", "$it/xpass/data/")
        } ?: url

    companion object {

        /**
         * Literal tokens embedded in the PURCHASE, PRESALE and CANCEL_PURCHASE URLs.
         */
        const val kPackageId = "{package_id}"
        const val kPurchaseId = "{purchase_id}"
    }
}
