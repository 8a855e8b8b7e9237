/*
 * Persists the user session, tokens, cached screen state, one-time hint flags and per-studio or
 * per-brand flags in SharedPreferences. Primitives and strings are stored natively, and other
 * objects are stored as Gson JSON. On construction, init wipes storage when the stored schema
 * number differs, and the property initializers then load each cached value once. Properties with
 * setters keep an in-memory copy and the stored key in step, while the flag getters read storage
 * on each call. All writes go through putValue and all typed reads through getValue.
 */
package com.cyvator.logic.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvator.api.auth.AuthTokenProvider
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.UserSession
import com.cyvator.api.entities.ZypeToken
import com.cyvator.core.booking.entities.StudioLocation
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.switchmaps.setData

class AppPreferences(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : AuthTokenProvider {

    companion object {
        private const val USER_SESSION = "user_session"
        private const val MILESTONE_PROGRESS = "current_milestone_progress"
        private const val SEO_SEEN_STATS_WARNING = "seen_stats_warning"
        private const val LOGGED_IN_LOCATION = "logged_in_location"
        private const val STUDIO_FILTERS = "studio_filters"
        private const val CLASS_SCHEDULE_TOOLBAR_TITLE = "class_schedule_toolbar_title"
        private const val USER_PUSH_NOTIFICATION_ID = "user_push_notification_id"
        private const val ZYPE_TOKEN_KEY = "zype_token"
        private const val NOTIFICATION_SETTINGS = "notification_settings"
        private const val BOOKING_NOTIFICATION_LIST = "booking_notification_list"
        private const val HAS_SEEN_ONBOARDING = "has_seen_onboarding"
        private const val HAS_SEEN_ACTIVITY_FEATURES = "has_seen_activity_features"
        private const val IS_GUEST_MODE = "guest_mode"
        private const val HAS_SEEN_REFRESH_HINT_CLASS_SCHEDULE = "has_seen_refresh_hint_class_schedule"
        private const val HAS_SEEN_REFRESH_HINT_MY_SCHEDULE = "has_seen_refresh_hint_my_schedule"
        private const val HAS_SEEN_FILTER_TUTORIAL = "has_seen_filter_tutorial"
        private const val GUEST_STUDIO = "guest_studio"
        private const val BUILD_FLAVOR = "build_flavor"
        private const val BUILD_ENVIRONMENT = "build_environment"
        private const val HAS_SEEN_LOCATION_PERMISSION_PROMPT = "has_seen_location_permission_prompt"
        private const val FIREBASE_TOKEN = "firebase_token"
        private const val HEALTH_CHECK_TIME = "health_check_time"
        private const val ACTIVATED_XPLUS_SUBSCRIPTION = "activated_xplus_subscription"

        /**
         * Changing this number makes the next construction erase every key in the file, including
         * the dynamic per-studio and subscription keys, and then record the new number.
         */
        private const val SCHEMA_VERSION = 3
        private const val SCHEMA_PREFS = "schema_version"
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above the properties for the wipe to happen before they load. A missing entry reads as
     * 0, so a fresh install also clears. A stored 2 against constant 3 clears everything and
     * writes 3.
     */
    init {
        // Clear all stored preferences when the schema version changes
        val schemaVersion = sharedPreferences.getInt(SCHEMA_PREFS, 0)
        if (schemaVersion != SCHEMA_VERSION) {
            sharedPreferences.edit {
                clear()
                putInt(SCHEMA_PREFS, SCHEMA_VERSION)
            }
        }
    }

    /**
     * Loaded once when the instance is built. Writing this key directly through putValue leaves
     * the field stale until the property is assigned again.
     */
    var userSession: UserSession? = getValue<UserSession>(USER_SESSION)
        set(value) {
            field = value
            putValue(USER_SESSION, value)
        }

    var zypeToken: ZypeToken? = getValue<ZypeToken>(ZYPE_TOKEN_KEY)
        set(value) {
            field = value
            putValue(ZYPE_TOKEN_KEY, value)
        }

    /**
     * Only assigning a whole map runs the setter. Changing entries in place alters the cached map
     * but writes nothing, so callers must assign the map back to persist it. A missing or empty
     * entry starts as a new empty map.
     */
    var notificationSettings: MutableMap<ReminderSetting, Boolean> =
        getValue<MutableMap<ReminderSetting, Boolean>>(NOTIFICATION_SETTINGS) ?: mutableMapOf()
        set(value) {
            field = value
            putValue(NOTIFICATION_SETTINGS, value)
        }

    var bookingNotificationList: List<NotificationEntity.BookingNotification>? =
        getValue<List<NotificationEntity.BookingNotification>>(BOOKING_NOTIFICATION_LIST)
        set(value) {
            field = value
            putValue(BOOKING_NOTIFICATION_LIST, value)
        }

    /**
     * Read once at construction and never written by this class, so later changes to the stored
     * key are not seen by this instance.
     */
    val buildFlavor: String? = getValue<String>(BUILD_FLAVOR)

    val buildEnvironment: String? = getValue<String>(BUILD_ENVIRONMENT)

    private var seenStatsWarning: Boolean = getValue<Boolean>(SEO_SEEN_STATS_WARNING) ?: false

    var currentMilestoneProgress: Int = getValue<Int>(MILESTONE_PROGRESS) ?: -1
        set(value) {
            field = value
            putValue(MILESTONE_PROGRESS, value)
        }

    var loggedInLocation: StudioLocation? = getValue<StudioLocation>(LOGGED_IN_LOCATION)
        set(value) {
            field = value
            putValue(LOGGED_IN_LOCATION, value)
        }

    var studioFilters: List<String>? = getValue<List<String>>(STUDIO_FILTERS)
        set(value) {
            field = value
            putValue(STUDIO_FILTERS, value)
        }

    var classScheduleToolbarTitle: String? = getValue<String>(CLASS_SCHEDULE_TOOLBAR_TITLE)
        set(value) {
            field = value
            putValue(CLASS_SCHEDULE_TOOLBAR_TITLE, value)
        }

    var userPushNotificationId: Int = getValue<Int>(USER_PUSH_NOTIFICATION_ID) ?: -1
        set(value) {
            field = value
            putValue(USER_PUSH_NOTIFICATION_ID, value)
        }

    private var hasSeenOnboarding = false

    private var hasSeenActivityFeatures = false

    private var hasSeenFilterTutorial = false

    private var isGuestMode = false

    private var hasSeenRefreshHintClassSchedule = false

    private var hasSeenRefreshHintMySchedule = false

    private var hasSeenLocationPermissionPrompt = false

    private var firebaseToken: String? = null

    private var healthCheckTime: Long? = null

    var guestStudio: Studio? = getValue<Studio>(GUEST_STUDIO)
        set(value) {
            field = value
            putValue(GUEST_STUDIO, value)
        }

    /**
     * Served from the cached session, so it turns null as soon as userSession is set to null, as
     * either branch of clear does.
     */
    override val token: String?
        get() = userSession?.accessToken

    /**
     * Reads the stored key on every call rather than the private field; a missing key gives false.
     */
    fun hasSeenOnboarding(): Boolean = getValue<Boolean>(HAS_SEEN_ONBOARDING) ?: false

    fun setHasSeenOnboarding(hasSeenOnboarding: Boolean) {
        this.hasSeenOnboarding = hasSeenOnboarding
        putValue(HAS_SEEN_ONBOARDING, hasSeenOnboarding)
    }

    fun hasSeenActivityFeatures(): Boolean = getValue<Boolean>(HAS_SEEN_ACTIVITY_FEATURES) ?: false

    fun setHasSeenActivityFeatures(hasSeenActivityFeatures: Boolean) {
        this.hasSeenActivityFeatures = hasSeenActivityFeatures
        putValue(HAS_SEEN_ACTIVITY_FEATURES, hasSeenActivityFeatures)
    }

    fun hasSeenFilterTutorial(): Boolean = getValue<Boolean>(HAS_SEEN_FILTER_TUTORIAL) ?: false

    fun setHasSeenFilterTutorial(hasSeenFilterTutorial: Boolean) {
        this.hasSeenFilterTutorial = hasSeenFilterTutorial
        putValue(HAS_SEEN_FILTER_TUTORIAL, hasSeenFilterTutorial)
    }

    fun isGuestMode(): Boolean = getValue<Boolean>(IS_GUEST_MODE) ?: false

    fun setGuestMode(isGuestMode: Boolean) {
        this.isGuestMode = isGuestMode
        putValue(IS_GUEST_MODE, isGuestMode)
    }

    fun hasSeenRefreshHintClassSchedule(): Boolean =
        getValue<Boolean>(HAS_SEEN_REFRESH_HINT_CLASS_SCHEDULE) ?: false

    fun setHasSeenRefreshHintClassSchedule(hasSeenRefreshHint: Boolean) {
        this.hasSeenRefreshHintClassSchedule = hasSeenRefreshHint
        putValue(HAS_SEEN_REFRESH_HINT_CLASS_SCHEDULE, hasSeenRefreshHint)
    }

    fun hasSeenRefreshHintMySchedule(): Boolean =
        getValue<Boolean>(HAS_SEEN_REFRESH_HINT_MY_SCHEDULE) ?: false

    fun setHasSeenRefreshHintMySchedule(hasSeenRefreshHint: Boolean) {
        this.hasSeenRefreshHintMySchedule = hasSeenRefreshHint
        putValue(HAS_SEEN_REFRESH_HINT_MY_SCHEDULE, hasSeenRefreshHint)
    }

    fun hasSeenLocationPermissionPrompt(): Boolean =
        getValue<Boolean>(HAS_SEEN_LOCATION_PERMISSION_PROMPT) ?: false

    fun setHasSeenLocationPermissionPrompt(hasSeen: Boolean) {
        this.hasSeenLocationPermissionPrompt = hasSeen
        putValue(HAS_SEEN_LOCATION_PERMISSION_PROMPT, hasSeen)
    }

    fun getFirebaseToken(): String? = getValue<String>(FIREBASE_TOKEN)

    fun setFirebaseToken(firebaseToken: String?) {
        this.firebaseToken = firebaseToken
        putValue(FIREBASE_TOKEN, firebaseToken)
    }

    fun getHealthCheckTime(): Long? = getValue<Long>(HEALTH_CHECK_TIME)

    fun setHealthCheckTime(healthCheckTime: Long?) {
        this.healthCheckTime = healthCheckTime
        putValue(HEALTH_CHECK_TIME, healthCheckTime)
    }

    fun setSeenStatsWarning(seenWarning: Boolean) {
        seenStatsWarning = seenWarning
        putValue(SEO_SEEN_STATS_WARNING, seenWarning)
    }

    /**
     * The default branch resets session data through the property setters, so each cached field
     * and its stored key change together. Neither branch touches notification settings, guest
     * studio, guest mode, the onboarding, tutorial and refresh hint flags, the Firebase token, the
     * health check time, or the per-studio and subscription flags. Within this class, only the
     * schema reset removes those.
     */
    fun clear(signout: Boolean = false) {
        // This path writes straight to storage with commit = true, then resets this instance's
        // cached fields through the other branch, so token returns null. It also resets the
        // location permission prompt, which the other branch keeps.
        if (signout) {
            putValue(MILESTONE_PROGRESS, -1, true)
            putValue(USER_SESSION, null, true)
            putValue(LOGGED_IN_LOCATION, null, true)
            putValue(SEO_SEEN_STATS_WARNING, false, true)
            putValue(STUDIO_FILTERS, null, true)
            putValue(CLASS_SCHEDULE_TOOLBAR_TITLE, null, true)
            putValue(BOOKING_NOTIFICATION_LIST, null, true)
            putValue(ZYPE_TOKEN_KEY, null, true)
            putValue(USER_PUSH_NOTIFICATION_ID, -1, true)
            putValue(HAS_SEEN_LOCATION_PERMISSION_PROMPT, false, true)
            clear()
        } else {
            currentMilestoneProgress = -1
            loggedInLocation = null
            userSession = null
            setSeenStatsWarning(false)
            studioFilters = null
            bookingNotificationList = null
            classScheduleToolbarTitle = null
            zypeToken = null
            userPushNotificationId = -1
        }
    }

    //encrypted password
    fun putEncryptedPassword(key: String, encryptedPassword: String) {
        putValue(key, encryptedPassword)
    }

    fun getStringValue(key: String): String? = sharedPreferences.getString(key, null)

    //~~~~~~~~~~~~~~~~~~~~~~~~~ PROMPTS FOR WARNINGS PREFS

    fun setActionFlag(studioId: String, action: FitnessWarning) {
        // Nothing in this class sets the flag back to false, and neither branch of clear removes
        // it.
        putValue(buildStudioKey(studioId, action), true)
    }

    fun isActionFlagSet(studioId: String, action: FitnessWarning): Boolean =
        sharedPreferences.getBoolean(buildStudioKey(studioId, action), false)

    /**
     * The key is the action's key, a dash, then the studio id, so an action keyed "w" with studio
     * "12" gives "w-12".
     */
    private fun buildStudioKey(studioId: String, action: FitnessWarning): String = "${action.key}-$studioId"

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ XPLUS SUBSCRIPTION SPECIFIC PREFS

    fun isXplusSubscriptionActivated(clubreadyId: String, brandSlug: String): Boolean =
        sharedPreferences.getBoolean(
            buildXplusSubscriptionKey(clubreadyId, brandSlug),
            false
        )

    /**
     * Written only as true; within this class, only the schema reset in init removes it.
     */
    fun setXplusSubscriptionActivated(clubreadyId: String, brandSlug: String) {
        putValue(buildXplusSubscriptionKey(clubreadyId, brandSlug), true)
    }

    /**
     * Brand slug "b" and id "7" give "activated_xplus_subscription_b_7". Reads must pass the same
     * pair in the same roles to hit this key.
     */
    private fun buildXplusSubscriptionKey(clubreadyId: String, brandSlug: String): String =
        "${ACTIVATED_XPLUS_SUBSCRIPTION}_${brandSlug}_$clubreadyId"

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ READ / WRITE HELPERS

    fun <T> putValue(key: String, value: T, commit: Boolean = false) {
        // Every write in this class passes through here. The commit flag reaches setData
        // unchanged, and only clear(true) passes true. getValue must read a key with the same type
        // that was written under it.
        sharedPreferences.setData(key, value, gson, commit)
    }

    // Primitive types and strings are read natively, everything else is parsed from JSON
    private inline fun <reified T : Any> getValue(key: String): T? = when (T::class) {
        String::class -> sharedPreferences.getString(key, null) as? T
        // Absent numeric and boolean keys come back as 0, 0L, false or 0.0F, not null. If the key
        // holds another type, the SharedPreferences getters throw ClassCastException.
        Int::class -> sharedPreferences.getInt(key, 0) as T
        Long::class -> sharedPreferences.getLong(key, 0L) as T
        Boolean::class -> sharedPreferences.getBoolean(key, false) as T
        Float::class -> sharedPreferences.getFloat(key, 0.0F) as T
        else -> {
            // Sessions, lists, maps and other objects are held as JSON; a missing or empty string
            // gives null.
            val json: String? = sharedPreferences.getString(key, null)
            if (!json.isNullOrEmpty()) {
                // T is reified in this inline function, so the anonymous TypeToken carries the
                // full generic type, and a list of booking notifications parses into that element
                // type. Malformed JSON makes Gson throw. Because properties call this during
                // construction, the exception then leaves the constructor.
                gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
            } else null
        }
    }
}
