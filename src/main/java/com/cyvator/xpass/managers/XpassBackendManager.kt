/*
 * Wraps a remote API covering studios, classes, bookings, purchases, cards, waivers and the user
 * profile, and returns each result as an XpassResponseModel. The access token held by cacheManager
 * is shared state: updateAfterLogin sets it, execute clears it, and call and profile read it, so
 * endpoints that require auth go out without a bearer header until a login has stored a token.
 * studios and profile write fetched data back into the cache, studios deciding from a stored
 * refresh date whether to fetch at all. Successful booking and purchase calls emit analytics
 * events, and serviceSchedule can run profile before its own request.
 */
package com.cyvator.xpass.managers

import com.cyvator.AppConstants
import com.cyvator.core.AppInfoProvider
import com.cyvator.logic.Refreshable
import com.cyvator.xpass.base.XpassBaseApi
import com.cyvator.xpass.extensions.minutesElapsed
import com.cyvator.xpass.models.api.XpassRequestModel
import com.cyvator.xpass.models.api.XpassResponseModel
import com.cyvator.xpass.models.common.AnalyticsEvent
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassEndpoint
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.request.XpassBookRequestModel
import com.cyvator.xpass.models.request.XpassBookServiceRequestModel
import com.cyvator.xpass.models.request.XpassCancelRequestModel
import com.cyvator.xpass.models.responses.ClassesResponseModel
import com.cyvator.xpass.models.responses.XpassSearchMapResponseModel
import com.cyvator.xpass.models.responses.ServiceScheduleResponse
import com.cyvator.xpass.models.responses.XpassStudiosResponseModel
import com.cyvator.xpass.models.responses.SyncResponseModel
import com.cyvator.xpass.screens.xpass.XpassFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Thin client over XpassBaseApi. Every endpoint method builds a XpassRequestModel and sends it through
 * call(), which adds the bearer header from the cached access token. Auth and analytics side
 * effects live here too.
 */
class XpassBackendManager(
    private val analyticsManager: AnalyticsManager,
    private val api: XpassBaseApi,
    private val cacheManager: XpassCacheManager,
    private val environments: AppInfoProvider
) : Refreshable {

    /**
     * The token is stored before the success event is tracked, so any call made after this returns
     * carries the bearer header; the log line keeps the token value out of the crash log.
     */
    suspend fun updateAfterLogin(token: String) {
        CrashLogger.log("accessToken: <hidden>")
        cacheManager.setAccessToken(token)
        analyticsManager.track(AnalyticsEvent.AUTH_SUCCESS)
    }

    /**
     * Clears the session and resets the static UI flags, so the next session starts with system UI
     * shown and the guest flag set.
     */
    override suspend fun execute() {
        cacheManager.setAccessToken(null)
        cacheManager.setUser(null)
        XpassFragment.systemUiHidden = false
        FragmentNavigator.instance.isGuest = true
    }

    /**
     * Returns cached studios unless the cache is empty, caching is disabled, or the last refresh
     * is older than kStudiosFetchInterval minutes; otherwise it fetches, filters, stores and
     * stamps the refresh date.
     */
    suspend fun studios(): List<XpassStudioModel> = withContext(Dispatchers.IO) {
        // With caching disabled this stays empty, so a refresh whose parsing fails returns an
        // empty list rather than stale data.
        var localStudios: List<XpassStudioModel> = listOf()
        if (!AppConstants.isCacheStudiosDisabled) localStudios = cacheManager.studios()

        // Read again whether or not caching is disabled, because the emptiness check below needs
        // the real cache contents.
        val cachedStudios = cacheManager.studios()
        var shouldRefresh = cachedStudios.isEmpty() || AppConstants.isCacheStudiosDisabled

        val lastRefreshDate = cacheManager.lastStudioRefreshDate()
        // With no recorded date only the emptiness and disabled checks decide, so a non-empty
        // cache with a null date is returned without fetching. The test is strict: with an
        // interval of 30, a refresh 31 minutes old triggers a fetch, and one exactly 30 minutes
        // old does not.
        if (lastRefreshDate != null) {
            if (lastRefreshDate.minutesElapsed() > AppConstants.kStudiosFetchInterval) {
                shouldRefresh = true
            }
        }

        if (!shouldRefresh) {
            return@withContext localStudios
        }

        val path = XpassEndpoint.STUDIOS.url()
        val request = XpassRequestModel(XpassEndpoint.STUDIOS, path, null)
        // This call sits outside the try, so an exception thrown while sending reaches the caller
        // instead of falling back to localStudios.
        val response = call(request)
        try {
            // Only studios that are both enabled and opted in survive, and that filtered list is
            // what gets both cached and returned.
            val studios = XpassStudiosResponseModel.fromSearchMap(
                XpassSearchMapResponseModel.fromJson(response.responseString)
            ).studios.filter { it.enabled && it.xpassOptedIn }.toList()
            localStudios = studios
            cacheManager.setStudios(studios.toMutableList())
        } catch (e: Exception) {
            CrashLogger.logException(e)
            // Returning here skips stamping the refresh date, so the next call sees the old date
            // and tries again.
            return@withContext localStudios
        }

        try {
            // Stamped only after the new list has been stored; a failure here is logged, and the
            // already updated list is still returned.
            cacheManager.setLastStudioRefreshDate(Date())
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }

        localStudios
    }

    suspend fun getFavoriteLocations(): XpassResponseModel {
        val path = XpassEndpoint.FAVORITE_LOCATIONS.url()
        val request = XpassRequestModel(XpassEndpoint.FAVORITE_LOCATIONS, path, null)
        return call(request)
    }

    suspend fun getServiceAvailability(params: Map<String, Any?>): XpassResponseModel {
        val path = XpassEndpoint.SERVICE_AVAILABILITY.url()
        val request = XpassRequestModel(XpassEndpoint.SERVICE_AVAILABILITY, path, params)
        return call(request)
    }

    /**
     * Runs on the IO dispatcher; every endpoint method funnels through here, and the raw response
     * is wrapped without any status check, leaving isSuccess for callers.
     */
    suspend fun call(request: XpassRequestModel): XpassResponseModel = withContext(Dispatchers.IO) {
        val endpoint = request.endpoint
        val path = request.path
        // A null params becomes an empty map, so the api methods always receive a non-null mutable
        // copy.
        val params = HashMap<String, Any?>(request.params ?: emptyMap<String, Any?>())
        val accessToken = cacheManager.accessToken()
        // No header is sent when the token is null or empty, or when the endpoint does not require
        // auth.
        val header = if (accessToken.isNullOrEmpty() || !endpoint.requiresAuth()) {
            null
        } else {
            "Bearer $accessToken"
        }

        // Only used for logging; the request itself goes out with path, header and params.
        var pathWithParams = path
        // Example: path "/classes", params {a=1}, an auth endpoint and a cached token give
        // "/classes?access_token=<hidden>&a=<hidden>". An auth endpoint with no token and no params logs
        // "/classes?".
        if (params.isNotEmpty() || endpoint.requiresAuth()) pathWithParams += "?"
        // This check only excludes null, so an empty cached token still logs the access_token part
        // even though no header is sent.
        if (accessToken != null && endpoint.requiresAuth()) {
            pathWithParams += "access_token=<hidden>"
        }

        // Each key is prefixed with '&' even when it comes first: a non-auth endpoint "/classes"
        // with {a=1} logs "/classes?&a=<hidden>".
        for (key in params.keys) {
            pathWithParams += "&"
            pathWithParams += "$key=<hidden>"
        }

        CrashLogger.log("Request: [${endpoint.httpMethod().name}] $pathWithParams")

        // The when covers the four HttpMethod values, one api method for each.
        val response = when (endpoint.httpMethod()) {
            XpassEndpoint.HttpMethod.POST -> api.post(path, header, params)
            XpassEndpoint.HttpMethod.GET -> api.get(path, header, params)
            XpassEndpoint.HttpMethod.PUT -> api.put(path, header, params)
            XpassEndpoint.HttpMethod.DELETE -> api.delete(path, header, params)
        }

        val responseModel = XpassResponseModel.fromResponse(response)
        // The method and path, without the response body, are written to the crash log for every call.
        CrashLogger.log("Response: [${endpoint.httpMethod().name}] $pathWithParams")
        responseModel
    }

    suspend fun connect(xpassUserId: Int?, email: String, locationId: String): XpassResponseModel {
        val path = XpassEndpoint.CONNECT.url()
        val params = HashMap<String, Any?>()
        params["email"] = email
        params["location_id"] = locationId
        // A null user id leaves the key out entirely instead of sending a null value.
        xpassUserId?.let { params["user_id"] = it }
        val request = XpassRequestModel(XpassEndpoint.CONNECT, path, params)
        return call(request)
    }

    suspend fun getLocationWaiver(locationId: String): XpassResponseModel {
        // Unlike the other endpoints, this path starts from the app info base URL with no
        // separator added, so a base "B/", location "7" and endpoint url "waiver" give
        // "B/locations/7/waiver.json".
        val basePath = environments.createAppInfo().url
        val path = "${basePath}locations/$locationId/${XpassEndpoint.WAIVER.url()}.json"
        val request = XpassRequestModel(XpassEndpoint.WAIVER, path, null)
        return call(request)
    }

    suspend fun bookService(requestModel: XpassBookServiceRequestModel): XpassResponseModel {
        val path = XpassEndpoint.SERVICE_BOOK.url()
        val request = XpassRequestModel(
            XpassEndpoint.SERVICE_BOOK,
            path,
            requestModel.toMap()
        )
        val response = call(request)
        // The booking event is tracked only on success; a failed response is returned untracked.
        if (response.isSuccess) analyticsManager.track(
            AnalyticsEvent.BOOKING_SUCCESS
        )
        return response
    }

    suspend fun book(requestModel: XpassBookRequestModel): XpassResponseModel {
        val path = XpassEndpoint.BOOK.url()
        val request = XpassRequestModel(
            XpassEndpoint.BOOK,
            path,
            requestModel.toMap()
        )
        val response = call(request)
        if (response.isSuccess) analyticsManager.track(
            AnalyticsEvent.BOOKING_SUCCESS
        )
        return response
    }

    suspend fun cancel(requestModel: XpassCancelRequestModel): XpassResponseModel {
        val basePath = XpassEndpoint.CANCEL.url()
        // The request model's identifier is appended after a '/', and the model's map is still
        // sent as params.
        val path = "$basePath/${requestModel.getIdentifier()}"
        val request = XpassRequestModel(
            XpassEndpoint.CANCEL,
            path,
            requestModel.toMap()
        )
        return call(request)
    }

    suspend fun cancelPurchase(purchaseId: String): XpassResponseModel {
        // The "{purchase_id}" placeholder in the endpoint URL is replaced; if the URL lacks it,
        // the path goes out unchanged.
        val path = XpassEndpoint.CANCEL_PURCHASE.url().replace("{purchase_id}", purchaseId)
        val request = XpassRequestModel(
            XpassEndpoint.CANCEL_PURCHASE,
            path,
            null
        )
        return call(request)
    }

    suspend fun addCard(params: Map<String, Any?>): XpassResponseModel {
        val path = XpassEndpoint.CARD.url()
        val request = XpassRequestModel(XpassEndpoint.CARD, path, params)
        return call(request)
    }

    suspend fun getCards(): XpassResponseModel {
        val path = XpassEndpoint.CARDS.url()
        val request = XpassRequestModel(XpassEndpoint.CARDS, path, null)
        return call(request)
    }

    suspend fun claim(userIds: List<Int>): XpassResponseModel {
        val params = HashMap<String, Any?>()
        params["user_ids"] = userIds
        val path = XpassEndpoint.CLAIM.url()
        val request = XpassRequestModel(XpassEndpoint.CLAIM, path, params)
        return call(request)
    }

    suspend fun manage(): XpassResponseModel {
        val path = XpassEndpoint.MANAGE.url()
        val request = XpassRequestModel(XpassEndpoint.MANAGE, path, null)
        return call(request)
    }

    suspend fun verify(id: String): XpassResponseModel {
        val path = "${XpassEndpoint.VERIFY.url()}/$id"
        val request = XpassRequestModel(XpassEndpoint.VERIFY, path, null)
        return call(request)
    }

    suspend fun sendEmail(email: String): XpassResponseModel {
        val params = HashMap<String, Any?>()
        params["email"] = email
        val path = XpassEndpoint.SEND.url()
        val request = XpassRequestModel(XpassEndpoint.SEND, path, params)
        return call(request)
    }

    suspend fun getStudio(id: String): XpassResponseModel {
        val path = "${XpassEndpoint.STUDIO.url()}/$id"
        val request = XpassRequestModel(XpassEndpoint.STUDIO, path, null)
        return call(request)
    }

    suspend fun favorite(id: String): XpassResponseModel {
        // The id is concatenated with no '/', unlike getStudio, so the separator has to come from
        // the FAVORITE URL itself; unfavorite does the same.
        val path = "${XpassEndpoint.FAVORITE.url()}$id"
        val request = XpassRequestModel(XpassEndpoint.FAVORITE, path, null)
        return call(request)
    }

    suspend fun unfavorite(id: String): XpassResponseModel {
        val path = "${XpassEndpoint.UNFAVORITE.url()}$id"
        val request = XpassRequestModel(XpassEndpoint.UNFAVORITE, path, null)
        return call(request)
    }

    suspend fun getClasses(params: Map<String, Any?>): XpassResponseModel {
        val path = XpassEndpoint.CLASSES.url()
        val request = XpassRequestModel(XpassEndpoint.CLASSES, path, params)
        return call(request)
    }

    suspend fun getEntry(id: String): XpassResponseModel {
        val path = "${XpassEndpoint.ENTRY.url()}/$id"
        val request = XpassRequestModel(XpassEndpoint.ENTRY, path, null)
        return call(request)
    }

    suspend fun getBrand(id: String): XpassResponseModel {
        val path = "${XpassEndpoint.BRAND.url()}/$id"
        val request = XpassRequestModel(XpassEndpoint.BRAND, path, null)
        return call(request)
    }

    suspend fun getPurchases(): XpassResponseModel {
        val path = XpassEndpoint.PURCHASES.url()
        val request = XpassRequestModel(XpassEndpoint.PURCHASES, path, null)
        return call(request)
    }

    suspend fun purchase(
        id: String,
        paymentAmount: String,
        promoCode: String
    ): XpassResponseModel {
        val path = XpassEndpoint.PURCHASE.url().replace("{package_id}", id)
        val params = HashMap<String, Any?>()
        params["payment_amount"] = paymentAmount
        // An empty promo code is left out of the params rather than sent as an empty string.
        if (promoCode.isNotEmpty()) params["promo_code"] = promoCode
        val request = XpassRequestModel(XpassEndpoint.PURCHASE, path, params)
        val response = call(request)
        if (response.isSuccess) analyticsManager.track(
            AnalyticsEvent.PURCHASE_SUCCESS
        )
        return response
    }

    suspend fun presaleWithPromo(id: String, promoCode: String): XpassResponseModel {
        // Shares its path with getPresale; the two differ only in that this one sends promo_code.
        val path = XpassEndpoint.PRESALE.url().replace("{package_id}", id)
        val params = HashMap<String, Any?>()
        params["promo_code"] = promoCode
        val request = XpassRequestModel(XpassEndpoint.PRESALE, path, params)
        return call(request)
    }

    suspend fun getPresale(id: String): XpassResponseModel {
        val path = XpassEndpoint.PRESALE.url().replace("{package_id}", id)
        val request = XpassRequestModel(XpassEndpoint.PRESALE, path, null)
        return call(request)
    }

    suspend fun getInstructor(id: String): XpassResponseModel {
        val path = "${XpassEndpoint.INSTRUCTOR.url()}/$id"
        val request = XpassRequestModel(XpassEndpoint.INSTRUCTOR, path, null)
        return call(request)
    }

    suspend fun discover(): XpassResponseModel {
        val path = XpassEndpoint.DISCOVER.url()
        val request = XpassRequestModel(XpassEndpoint.DISCOVER, path, null)
        return call(request)
    }

    suspend fun getWaivers(id: String): XpassResponseModel {
        val path = XpassEndpoint.WAIVERS.url() + "/$id"
        val request = XpassRequestModel(XpassEndpoint.WAIVERS, path, null)
        return call(request)
    }

    /**
     * Returns the raw profile response in every case; on success with a cached token it also
     * rebuilds the user from the sync payload and caches it.
     */
    suspend fun profile(): XpassResponseModel {
        val path = XpassEndpoint.PROFILE.url()
        val request = XpassRequestModel(XpassEndpoint.PROFILE, path, null)
        val response = call(request)
        if (!response.isSuccess) return response

        // A failure to read the token is logged and the successful response returned with the
        // cached user left as it was.
        val token = try {
            cacheManager.accessToken()
        } catch (e: Exception) {
            CrashLogger.logException(e)
            return response
        }

        try {
            // A null token means no user is rebuilt, so a logged-out session never gets a cached
            // user from this call.
            if (token != null) {
                val syncResponse = SyncResponseModel.fromJson(response.responseString)
                val user = syncResponse.userResponseModel.orgUser
                // The cached token is copied onto the user, followed by purchases, balance, free
                // classes and the card found in the cards response.
                user.accessToken = token
                user.purchases = syncResponse.purchasesResponseModel.purchases
                user.paging = syncResponse.balanceResponseModel.balance
                user.classes = syncResponse.balanceResponseModel.freeClasses
                user.card = syncResponse.cardsResponseModel.findCard()

                val classes = ClassesResponseModel.fromBookings(syncResponse.bookingsResponseModel)
                val services = ServiceScheduleResponse.fromBookings(syncResponse.bookingsResponseModel)
                // Class bookings and service bookings, the latter converted to class models, form
                // one favoriteClasses list; if the cast throws, the catch below logs it and the
                // user is not cached.
                user.favoriteClasses = (classes.classes + services.services.map {
                    XpassClassModel.fromScheduleEntry(it)
                }) as MutableList<XpassClassModel>

                // The user is identified for analytics before being cached, and any exception in
                // this block leaves the previously cached user unchanged.
                analyticsManager.identify(user.identifier)
                cacheManager.setUser(user)
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }

        return response
    }

    suspend fun getPackages(): XpassResponseModel {
        val params = hashMapOf<String, Any?>()
        // show_all is always sent as true.
        params["show_all"] = true
        val path = XpassEndpoint.PACKAGES.url()
        val request = XpassRequestModel(XpassEndpoint.PACKAGES, path, params)
        return call(request)
    }

    suspend fun getServiceTypes(locationId: String): XpassResponseModel {
        val params = hashMapOf<String, Any?>()
        params["location_id"] = locationId
        val path = XpassEndpoint.SERVICE_TYPES.url()
        val request = XpassRequestModel(XpassEndpoint.SERVICE_TYPES, path, params)
        return call(request)
    }

    suspend fun serviceSchedule(
        locationId: String,
        startDate: Map<String, Any?>
    ): XpassResponseModel {
        // When fetchDefault returns true the profile is refreshed first; its response is
        // discarded, and it only updates the cached user before the schedule request is sent.
        if (cacheManager.fetchDefault()) profile()
        val path = "${XpassEndpoint.SERVICE_SCHEDULE.url()}/$locationId"
        // The startDate map is passed through unchanged as the request params.
        val request = XpassRequestModel(XpassEndpoint.SERVICE_SCHEDULE, path, startDate)
        return call(request)
    }

    suspend fun accountLookup(email: String): XpassResponseModel {
        val params = HashMap<String, Any?>()
        params["email"] = email
        val path = XpassEndpoint.ACCOUNT_LOOKUP.url()
        val request = XpassRequestModel(XpassEndpoint.ACCOUNT_LOOKUP, path, params)
        return call(request)
    }
}
