/*
 * Keeps the signed-in user's session, studio and related data in AppPreferences and the local
 * databases, and wraps the AuthApi calls in Rx types. login and register call the API, then run
 * logout to wipe the previous user's state, and only then store the new session, location,
 * credentials and push registration. Both paths reach cacheCatalog, which writes the session's
 * favorites to the DAO and posts a bus update. The studio-based getters all read currentStudio,
 * which depends on guest mode; the "OrThrow" getters throw when it is null.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.AuthApi
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.UserSession
import com.cyvator.api.entities.UserSessionResponse
import com.cyvator.api.entities.ZypeToken
import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.api.entities.booking.PasswordResetRequest
import com.cyvator.api.entities.booking.PushNotificationUserIdRequest
import com.cyvator.api.entities.booking.RegistrationRequest
import com.cyvator.api.entities.booking.UpdateBillingDetailsRequest
import com.cyvator.api.entities.booking.UpdateBillingDetailsRequestData
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.api.entities.booking2.PaymentSourceResponse
import com.cyvator.api.entities.booking2.RegistrationResponse
import com.cyvator.api.entities.booking2.UserLogbookResponse
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.UserProperty
import com.cyvator.core.booking.entities.StudioLocation
import com.cyvator.core.cache.FavoriteEntity
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.preferences.Preferences
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.cache.CacheDatabase
import com.cyvator.logic.cache.EntryDao
import com.cyvator.logic.cache.VodDatabase
import com.cyvator.logic.preferences.AppPreferences

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class AuthService(
        private val authApi: AuthApi,
        private val cacheDatabase: CacheDatabase,
        private val vodDatabase: VodDatabase,
        private val favoritesDao: EntryDao,
        private val preferenceStore: AppPreferences,
        private val communicationBus: ResultBus,
        private val keyManager: Preferences,
        private val eventTracker: AnalyticsTracker,
        private val revenueCatService: RevenueCatLogin,
        private val schedulersProvider: SchedulersProvider
) {
    /**
     * True only when a session is stored and its access token is not expired; with no session this
     * is false.
     */
    val isLoggedIn: Boolean
        get() = session?.isAccessTokenExpired?.not() ?: false

    val isGuestMode: Boolean
        get() = preferenceStore.isGuestMode()

    /**
     * Writes the guest-mode flag that isGuestMode reads, then posts StartRequest on the bus.
     */
    fun setKeepLoggedIn(state: Boolean) {
        // login, register and saveUserSession pass false, so currentStudio matches against the
        // session's locations rather than the guest studio.
        preferenceStore.setGuestMode(state)
        communicationBus.postResult(StateUpdate.StartRequest)
    }

    val currentStudioId: String
        get() = studioOrThrow.id

    val currentStudioName: String
        get() = studioOrThrow.name

    /**
     * Set by paymentSource and updatePaymentSource and cleared by logout; paymentSource emits it
     * before the network result.
     */
    private var cachedPaymentSource: PaymentSourceResponse? = null

    val session: UserSession?
        get() = preferenceStore.userSession

    val zypeToken : ZypeToken?
        get() {
            return preferenceStore.zypeToken
        }

    fun setZypeToken(token : ZypeToken?){
        preferenceStore.zypeToken = token
    }

    /**
     * A response without a user fails the Single with a NullPointerException in
     * LoginSessionExtractor, and nothing is stored.
     */
    fun fetchCurrentSession(): Single<UserSession> =
            authApi.getSession()
                    .map(LoginSessionExtractor)
                    .doOnSuccess { storeSession(it) }

    fun refreshZypeToken(): Single<ZypeToken> {
        return zypeToken.let {
            // A token is fetched and stored only when none is saved or the saved one is expired;
            // otherwise the saved token is returned without a network call.
            if (it == null || it.isExpired) {
                authApi.getZypeToken().doOnSuccess { setZypeToken(it) }
            } else {
                Single.just(it)
            }
        }
    }

    /**
     * Gives null when there is no session, no saved location, or no location with a matching id.
     */
    val currentStudio: Studio?
        get() = if (isGuestMode) {
            preferenceStore.guestStudio
        } else {
            session?.locations?.find { it.id == preferenceStore.loggedInLocation?.id }
        }

    var favorites: List<String>
        get() = preferenceStore.studioFilters ?: listOf(currentStudioId)
        set(value) { preferenceStore.studioFilters = value.toList() }

    var savedLocation: String
        get() = preferenceStore.classScheduleToolbarTitle ?: currentStudioName
        set(value) { preferenceStore.classScheduleToolbarTitle = value }

    var defaultPreference: Int
        get() = preferenceStore.userPushNotificationId
        set(value) { preferenceStore.userPushNotificationId = value }

    fun setCachedPaymentSource(value: PaymentSourceResponse?) {
        cachedPaymentSource = value
    }

    val sessionOrThrow: UserSession
        get() = requireNotNull(session)

    fun login(loginRequest: LoginRequest): Single<UserSessionResponse> =
            authApi.login(loginRequest)
                    .flatMap { logout().toSingleDefault(it) }
                    .doOnSuccess {
                        preferenceStore.loggedInLocation = StudioLocation(loginRequest.locationId, loginRequest.locationName)
                        // A null user throws inside doOnSuccess, so the Single fails after the
                        // location has already been saved.
                        storeSession(it.user!!)
                        setKeepLoggedIn(false)
                        storeCredentials(loginRequest.email, loginRequest.password, loginRequest.locationId)
                        // This must come after storeSession, because syncPushNotifications does
                        // nothing unless isLoggedIn already sees the new session.
                        syncPushNotifications()
                        revenueCatService.login(false, SaveSessionNoopAction, NoopStringConsumer)
                    }

    private fun storeSession(session: UserSession) {
        preferenceStore.userSession = session
        // Also records an analytics property when the session has a clubreadyId; register skips
        // that property because it writes userSession directly.
        cacheCatalog(session)
        session.clubreadyId?.let {
            eventTracker.trackEvent(UserProperty.UserClubreadyId(it))
        }
    }

    /**
     * Runs on the IO dispatcher. It repeats login's local steps but makes no API call, runs no
     * logout and stores no credentials.
     */
    suspend fun saveUserSession(session: UserSession, studio: Studio) = withContext(Dispatchers.IO) {
        preferenceStore.loggedInLocation = StudioLocation(studio.id, studio.name)
        storeSession(session)
        setKeepLoggedIn(false)
        syncPushNotifications()
    }

    private fun cacheCatalog(session: UserSession) {
        val studios = session.locations.map { FavoriteEntity(it.id, it.name, "STUDIO") }
        // A favorite with a null id throws here; a null name is saved as an empty string.
        val categoryFavorites = session.favoriteClassCategories.map { FavoriteEntity(it.id!!, it.name.orEmpty(), "CLASS_CATEGORY") }
        val instructorFavorites = session.favoriteInstructors.map { FavoriteEntity(it.id!!, it.name.orEmpty(), "INSTRUCTOR") }
        favoritesDao.saveEntries(studios + instructorFavorites + categoryFavorites)
        communicationBus.postResult(StateUpdate.LogoutRequest)
    }

    // The password is kept encrypted under an "email_locationId" key.
    private fun storeCredentials(email: String, password: String, locationId: String) {
        val key = "${email}_$locationId"
        // Nothing is stored when keyManager.getSetting returns null for this key and password.
        keyManager.getSetting(key, password)?.let { preferenceStore.putEncryptedPassword(key, it) }
    }

    fun loadCredential(email: String, locationId: String): String? {
        val key = "${email}_$locationId"
        return preferenceStore.getStringValue(key)?.let { keyManager.getSettingOrDefault(key, it) }
    }

    fun register(userRegistration: UserRegistration): Single<UserSession> =
            authApi.register(RegistrationRequest(userRegistration))
                    .flatMap { logout().toSingleDefault(it) }
                    .map(SessionExtractor)
                    .doOnSuccess {
                        preferenceStore.loggedInLocation = StudioLocation(userRegistration.locationId, userRegistration.locationName)
                        preferenceStore.userSession = it
                        setKeepLoggedIn(false)
                        storeCredentials(userRegistration.email, userRegistration.password, userRegistration.locationId)
                        cacheCatalog(it)
                        syncPushNotifications()
                        revenueCatService.login(false, RegisterNoopAction, RegisterNoopConsumer)
                    }

    // Emits the cached payment source first, if any, then the one fetched from the API.
    val paymentSource: Flowable<PaymentSourceResponse>
        get() {
            // With a cached value, a 404 yields two items: the cached source, then an empty
            // PaymentSourceResponse, which also replaces the cache. Other errors fail the stream
            // after the cached item.
            return (cachedPaymentSource?.let { Maybe.just(it) } ?: Maybe.empty()).concatWith(
                    authApi.getPaymentSource()
                            .onErrorResumeNext(PaymentSourceFallback)
                            .doOnSuccess { setCachedPaymentSource(it) }
                            .toMaybe()
            )
        }

    fun updatePaymentSource(requestData: UpdateBillingDetailsRequestData): Single<PaymentSourceResponse> =
            authApi.updatePaymentSource(UpdateBillingDetailsRequest(requestData))
                   .doOnSuccess { setCachedPaymentSource(it) }

    fun resetPassword(request: PasswordResetRequest) = authApi.resetPassword(request)

    fun syncPushNotifications() {
        val firebaseToken = preferenceStore.getFirebaseToken()
        // Needs both a stored Firebase token and a valid login. The request is subscribed on the
        // IO scheduler and not returned; the new userId goes into defaultPreference, and errors
        // are only logged.
        if (firebaseToken != null && isLoggedIn) {
            authApi.createPushNotificationUserId(PushNotificationUserIdRequest(firebaseToken))
                    .subscribeOn(schedulersProvider.io())
                    .subscribe({ defaultPreference = it.userId }, ErrorLogHandler)
        }
    }

    /**
     * A missing setting counts as enabled; a stored value that is not a Boolean makes the cast
     * throw.
     */
    fun isNotificationEnabled(type: ReminderSetting) = (preferenceStore.notificationSettings[type]
            ?: true) as Boolean

    fun logout(): Completable =
        Completable.fromCallable {
            communicationBus.postResult(StateUpdate.StopRequest)
            setCachedPaymentSource(null)
            cacheDatabase.clearAllTables()
            vodDatabase.clearAllTables()
            preferenceStore.clear()
            eventTracker.flush()
            revenueCatService.logOut()
        }

    val studioOrThrow: Studio
        get() = requireNotNull(currentStudio)

    /**
     * Throws when no session is stored; only the stored copy changes, with names replaced and null
     * categories turned into an empty list.
     */
    fun updateName(firstName: String, lastName: String) {
        val session = sessionOrThrow
        preferenceStore.userSession = session.copy(
                firstName = firstName,
                lastName = lastName,
                favoriteClassCategories = sessionOrThrow.favoriteClassCategories ?: emptyList()
        )
    }

    val studioLogbookStatus: Single<UserLogbookResponse>
        get() = authApi.getUserLogbookStatus()

    val deleteLogbookStatus: Single<UserLogbookResponse>
        get() = authApi.deleteUserLogbookStatus()

    private object LoginSessionExtractor: Function<UserSessionResponse, UserSession> {
        // A null user throws here and fails the Single.
        override fun apply(result: UserSessionResponse) = result.user!!
    }

    private object SessionExtractor: Function<RegistrationResponse, UserSession> {
        override fun apply(result: RegistrationResponse) = result.userSession!!
    }

    // A missing payment source (404) is reported as an empty one.
    private object PaymentSourceFallback: Function<Throwable, SingleSource<out PaymentSourceResponse>> {
        /**
         * Only an HttpException with code 404 becomes an empty source; every other error is passed
         * on unchanged.
         */
        override fun apply(error: Throwable): SingleSource<out PaymentSourceResponse> =
                (error as? HttpException)
                        ?.takeIf { it.code() == HttpURLConnection.HTTP_NOT_FOUND }
                        ?.let { Single.just(PaymentSourceResponse(null)) }
                        ?: Single.error(error)
    }

    private object ErrorLogHandler: (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.e(error)
        }
    }

    /**
     * Passed to revenueCatService.login after a login; it does nothing.
     */
    private object SaveSessionNoopAction: () -> Unit {
        override fun invoke() {}
    }

    private object NoopStringConsumer: (String) -> Unit {
        override fun invoke(file: String) {}
    }

    /**
     * Passed to revenueCatService.login after registration; it does nothing.
     */
    private object RegisterNoopAction: () -> Unit {
        override fun invoke() {}
    }

    private object RegisterNoopConsumer: (String) -> Unit {
        override fun invoke(file: String) {}
    }
}
