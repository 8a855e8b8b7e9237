/*
 * Gathers the signed-in user's data (profile, goals, past visits, favorites, stats and several
 * preference flags) by combining API calls with local DAO storage. Goals go to the API first and
 * fall back to the database on error, past visits are read per month from stored pages before the
 * API, and the profile emits a still-fresh cached copy before the API copy. Successful API results
 * are written back to the DAOs and announced on communicationBus as StateUpdate events. The
 * reminder map is read from preferences once and written back whole on every change.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.BrandApi
import com.cyvator.api.StudiosApi
import com.cyvator.api.UserApi
import com.cyvator.api.brand.shouldShowFilterTutorial
import com.cyvator.api.brand.isLeaderboardEnabled
import com.cyvator.api.brand.shouldShowNewActivityFeatures
import com.cyvator.api.entities.booking.GoalUpdateRequest
import com.cyvator.api.entities.booking2.HealthCheckWaiverResponse
import com.cyvator.api.entities.booking2.ChallengesResponse
import com.cyvator.api.entities.booking2.UpdateProfileRequest
import com.cyvator.api.entities.booking2.UserProfileResponse
import com.cyvator.api.entities.DashboardResponse
import com.cyvator.api.entities.Goal
import com.cyvator.api.entities.AppConfig
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.UserProperty
import com.cyvator.core.cache.FavoriteEntity
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.cache.VisitDto
import com.cyvator.core.cache.VisitsPages
import com.cyvator.core.cache.toProfile
import com.cyvator.core.cache.toProfileEntity
import com.cyvator.core.cache.toUserGoal
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.cache.EntryDao
import com.cyvator.logic.cache.GoalDao
import com.cyvator.logic.cache.VisitDao
import com.cyvator.logic.network.CachedRequest
import com.cyvator.logic.preferences.AppPreferences

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import org.joda.time.LocalDate

class UserRepository internal constructor(
  private val authService: AuthService,
  private val brandService: ClassRepository,
  private val userApi: UserApi,
  private val brandApi: BrandApi,
  private val userGoalDao: GoalDao,
  private val favoritesDao: EntryDao,
  private val studiosApi: StudiosApi,
  private val preferenceStore: AppPreferences,
  private val userDao: VisitDao,
  private val communicationBus: ResultBus,
  private val buildInfo: AppConfig,
  private val eventTracker: AnalyticsTracker
) {

  companion object {
    /**
     * Compared case-sensitively by isCanadianUser; that result is passed into the profile
     * conversions in both directions.
     */
    private val allowedCountries = listOf("CA")
  }

  /**
   * Each stats endpoint has its own CachedRequest, and the matching getter passes its refresh flag
   * straight to getOrFetch.
   */
  private var cyclingStatsCache = CachedRequest { userApi.getCyclingStats() }
  private var rowingStatsCache = CachedRequest { userApi.getRowingStats() }
  private var heartRateStatsCache = CachedRequest { userApi.getHeartRateStats() }

  /**
   * Read from preferences once when the repository is built; setNotificationTypeEnabled edits this
   * map and then writes the whole map back.
   */
  private var notificationSettings = preferenceStore.notificationSettings

  fun isSyncEnabled(): Boolean = preferenceStore.hasSeenOnboarding()

  fun setSyncEnabled(value: Boolean) {
    preferenceStore.setHasSeenOnboarding(value)
  }

  /**
   * True only when hasSeenActivityFeatures is false and the brand's shouldShowNewActivityFeatures
   * is true.
   */
  fun isPremiumBrandEnabled(): Boolean = !preferenceStore.hasSeenActivityFeatures() && brandService.getBrand().shouldShowNewActivityFeatures()

  fun setPromoHidden(isHidden: Boolean) {
    // Stores the inverse of isHidden, so setPromoHidden(false) sets the flag and
    // isPremiumBrandEnabled then returns false.
    preferenceStore.setHasSeenActivityFeatures(!isHidden)
  }

  /**
   * True only when hasSeenFilterTutorial is false and the brand's shouldShowFilterTutorial is
   * true; setCoachingHidden stores the inverse of its argument.
   */
  fun isCoachingAvailable(): Boolean = !preferenceStore.hasSeenFilterTutorial() && brandService.getBrand().shouldShowFilterTutorial()

  fun setCoachingHidden(isHidden: Boolean) {
    preferenceStore.setHasSeenFilterTutorial(!isHidden)
  }

  fun getRefreshInterval(): Int = preferenceStore.currentMilestoneProgress

  fun setRefreshInterval(miles: Int) {
    // Stored as given, with no range check.
    preferenceStore.currentMilestoneProgress = miles
  }

  /**
   * A studio countryCode of "CA" yields true; "ca" or any other code yields false.
   */
  fun isCanadianUser(): Boolean = allowedCountries.contains(authService.studioOrThrow.countryCode)

  fun getCyclingStats(refresh: Boolean) = cyclingStatsCache.getOrFetch(refresh)

  /**
   * Unlike the other two stats getters, this one refreshes by default.
   */
  fun getRowingStats(refresh: Boolean = true) = rowingStatsCache.getOrFetch(refresh)

  fun getHeartRateStats(refresh: Boolean) = heartRateStatsCache.getOrFetch(refresh)

  /**
   * Fetches the attendance goal, falling back to the goals stored in the database on error.
   */
  fun getAttendanceGoals(): Single<List<UserGoal>> {
    // fetchGoal saves the goal on success; on any error, including a response without a goal, all
    // stored goals are returned instead, and NonEmptyGoalsCheck turns an empty table into an
    // IllegalStateException so callers get an error rather than an empty list.
    return fetchGoal("attendance")
      .map(GoalToUserGoals)
      .onErrorResumeNext { userGoalDao
        .getAllGoals()
        .map(NonEmptyGoalsCheck) }
  }


  fun isShowTutorial(): Boolean {
    return preferenceStore.hasSeenRefreshHintClassSchedule()
  }

  fun setShowTutorial(value: Boolean) {
    preferenceStore.setHasSeenRefreshHintClassSchedule(value)
  }

  fun isLeaderboardEnabled(): Boolean {
    return preferenceStore.hasSeenRefreshHintMySchedule()
  }

  fun setLeaderboardEnabled(value: Boolean) {
    preferenceStore.setHasSeenRefreshHintMySchedule(value)
  }

  fun isNotificationsEnabled(): Boolean {
    return preferenceStore.hasSeenLocationPermissionPrompt()
  }

  fun setNotificationsEnabled(value: Boolean) {
    preferenceStore.setHasSeenLocationPermissionPrompt(value)
  }

  // Uses the cached visits of the period if present, otherwise loads and stores them from the API.
  private fun fetchPastVisitsForMonth(startDate: LocalDate, endDate: LocalDate): Single<List<VisitDto>> {
    // Completes empty when nothing is stored for the range, which is what makes switchIfEmpty run
    // the API request.
    val fromDB = userDao.observeVisitsBetween(startDate, endDate).map(VisitsExtractor)
    val fetchedData = userApi.getPastVisits(
      startDate.toString("yyyy-MM-dd"),
      endDate.toString("yyyy-MM-dd")
    )
      .flatMap { visits ->
        val studios = visits.locations.orEmpty().associateBy { it.id }
        // Each visit gets its location's timezone by id; a null locationId or an id with no
        // matching location throws, failing this month's Single.
        val result = visits.visits.orEmpty().map { VisitDto(it, studios.getValue(it.locationId!!).timezone) }

        // The page is saved before the result is emitted, so a later call for the same range is
        // served from the database; a save failure becomes an error.
        Completable.fromAction {
          userDao.saveVisitSummary(VisitsPages(startDate, endDate, result))
        }.toSingleDefault(result)
      }

    // fetchedData is subscribed only when the database has nothing, so cached months make no API
    // call.
    return fromDB.switchIfEmpty(fetchedData)
  }

  /**
   * Get the user's past visits, loaded month by month going back from the end date.
   *
   * Each visit is paired with the timezone of its location.
   */
  fun getPastVisits(startDate: LocalDate, endDate: LocalDate): Single<List<VisitDto>> {
    // Example: a start on day 10 of month M and an end on day 20 of month M+2 give ranges M+2 days
    // 1–20, all of M+1, and all of M; the oldest range begins on day 1, before startDate.
    val months = mutableListOf<Flowable<List<VisitDto>>>()
    // start at the first day of the end date's month
    var startMonth = endDate.dayOfMonth().withMinimumValue()
    var endMonth = endDate

    // The next end, the last day of M-1, falls before startDate and stops the loop; an endDate
    // earlier than startDate runs no iteration and yields an empty list.
    while (endMonth >= startDate) {
      months += fetchPastVisitsForMonth(startMonth, endMonth).toFlowable()

      // now lets move back one month and set end date to be the last day of that month
      startMonth = startMonth.minusMonths(1)
      endMonth = startMonth.dayOfMonth().withMaximumValue()
    }

    // At most five months load at once, and lists arrive in completion order, so the flattened
    // result is not sorted by month.
    return Flowable.merge(months, 5)
      .toList()
      .map(VisitsFlattener)
  }

  /**
   * Emits the cached user profile while it's still fresh, then the profile from the API.
   */
  fun getUserProfile(refresh: Boolean = false): Flowable<UserProfileEntity> {
    // The session email is the key under which the profile is stored and read.
    val visitId = authService.sessionOrThrow.email
    // A refresh skips the cache entirely, so only the API profile is emitted.
    val cachedData = if (refresh) Maybe.empty<UserProfileEntity>() else userDao.observeVisit(visitId)

    val freshData = userApi.getUserProfile()
      .flatMap { buildProfileState(it, visitId) }
      .map(ProfileSelector)
      .doOnSuccess {
        communicationBus.postResult(StateUpdate.ProfileUpdated(it))
        // Mirrors the profile's waitlist flag into the BOOKING_CONFIRMATION reminder, which
        // persists and broadcasts it.
        setNotificationTypeEnabled(ReminderSetting.BOOKING_CONFIRMATION, it.isBookedOffWaitlistNotificationEnabled)

    }

    // Emits zero or one cached profile, then the API profile; if the API fails the Flowable errors
    // after any cached item, and the API profile is tracked both in buildProfileState and here.
    return cachedData
      .filter(FreshProfileFilter)
      .concatWith(freshData.toMaybe())
      .doOnNext { trackUserProfile(it) }
  }


  fun updateUserProfile(updatedProfile: UserProfileEntity): Single<UserProfileEntity> {
    val visitId = authService.sessionOrThrow.email
    // The country check decides how the entity is converted into the request body.
    val request = UpdateProfileRequest(updatedProfile.toProfile(isCanadianUser()))

    return userApi.updateUserProfile(request)
      .flatMap { buildProfileState(it, visitId) }
      .map(UpdatedProfileSelector)
      // the account screen and home hear the saved name (the session's, updated above) as after a sign-in
      .doOnSuccess { communicationBus.postResult(StateUpdate.StartRequest) }
  }

  /**
   * Converts and tracks the profile and updates the session name immediately; the database write
   * waits until the returned Single is subscribed.
   */
  private fun buildProfileState(response: UserProfileResponse, visitId: String): Single<Pair<UserProfileEntity, List<NotificationSettingEntity>?>> {
    val visit = response.userProfile!!.toProfileEntity(visitId, isCanadianUser())
    // Null settings leave stored reminders untouched; a non-null list, even empty, clears the
    // stored ones and saves the new ones.
    val reminders = response.notificationSettings?.toSettingsEntities()

    trackUserProfile(visit)
    authService.updateName(visit.firstName, visit.lastName)

    val save = Completable.fromCallable {
      userDao.saveVisit(visit)
      reminders?.let { userDao.clearVisits(); userDao.saveVisits(it) }
    }

    // Emits the pair only after the save completes, so subscribers never see a profile that failed
    // to save.
    return save.toSingleDefault(visit to reminders)
  }

  private fun trackUserProfile(profile: UserProfileEntity) {
    // The opt-in property is the inverse of hideMetrics and is sent only for brands with the
    // leaderboard enabled.
    val leaderboardOptInProperty =
      if (buildInfo.brand.isLeaderboardEnabled()) {
        UserProperty.UserLeaderboardOptIn(!profile.hideMetrics)
      } else {
        null
      }

    // listOfNotNull drops a missing birth date, zip or opt-in, so only present properties are sent
    // in one call.
    eventTracker.trackEvent(
      *listOfNotNull<UserProperty>(
        UserProperty.UserEmail(profile.email),
        profile.birthDate?.let { UserProperty.UserDob(it) },
        profile.zip?.let { UserProperty.UserZipCode(it) },
        UserProperty.UserGender(profile.gender),
        leaderboardOptInProperty,
        UserProperty.UserHomeStudio(authService.studioOrThrow.id)
      ).toTypedArray()
    )
  }

  /**
   * Update a specific goal.
   */
  fun updateGoal(id: String, value: Int): Single<Goal> {
    // The returned goal is written to the database only after the API succeeds; a failing save
    // turns the result into an error.
    return userApi.updateGoal(id, GoalUpdateRequest(value))
      .map(UpdatedGoalMapper)
      .doOnSuccess { userGoalDao.saveGoal(it.toUserGoal()) }
  }

  /**
   * Fetch a goal with the specified id and save it to the database.
   */
  private fun fetchGoal(id: String): Single<Goal> {
    return userApi.getGoal(id)
      .map(GoalDtoMapper)
      .doOnSuccess { userGoalDao.saveGoal(it.toUserGoal()) }
  }

  fun getFavorites(type: String): Single<List<FavoriteEntity>> {
    return favoritesDao.getEntriesFor(type)
  }

  fun removeFavorite(id: String, type: String): Completable {
    // Any type other than the two named strings is treated as a studio favorite.
    return when(type) {
      "INSTRUCTOR" -> removeInstructorFavorite(id)
      "CLASS_CATEGORY" -> removeClassCategoryFavorite(id)
      else -> removeStudioFavorite(id)
    }
  }

  private fun removeInstructorFavorite(id: String): Completable {
    return brandApi.removeInstructorFromFavorites(id)
      .doOnComplete {
        // The local entry is deleted only after the API completes, then the LogoutRequest update
        // is posted; the other two removals follow the same order.
        favoritesDao.deleteEntry(id)
        communicationBus.postResult(StateUpdate.LogoutRequest)
      }
  }

  private fun removeClassCategoryFavorite(id: String): Completable {
    return brandApi.removeClassCategoryFromFavorites(id)
      .doOnComplete {
        favoritesDao.deleteEntry(id)
        communicationBus.postResult(StateUpdate.LogoutRequest)
      }
  }

  private fun removeStudioFavorite(id: String): Completable {
    return studiosApi.removeStudioFromFavorites(id)
      .doOnComplete {
        favoritesDao.deleteEntry(id)
        communicationBus.postResult(StateUpdate.LogoutRequest)
      }
  }


  fun acceptHealthWaiver(): Single<HealthCheckWaiverResponse> = userApi.acceptHealthWaiver()

  fun joinChallenge(): Single<ChallengesResponse> = userApi.joinChallenge()

  /**
   * A type missing from the map counts as enabled, since null != false is true.
   */
  fun isNotificationTypeEnabled(type: ReminderSetting): Boolean = notificationSettings[type] != false

  fun setNotificationTypeEnabled(type: ReminderSetting, enabled: Boolean) {
    // The map is changed first, then persisted whole, then the (type, enabled) pair is broadcast.
    notificationSettings[type] = enabled
    preferenceStore.notificationSettings = notificationSettings
    communicationBus.postResult(StateUpdate.NotificationSettingChange(type to enabled))
  }

  fun getDashboard(locationId: String): Single<DashboardResponse> {
    return userApi.getDashboard(locationId)
  }
}
