/*
 * Wraps the studios API, the local favourites and filter caches, and preferences behind Rx calls
 * scoped to the current brand. Remote lookups pass through mostly unchanged, sometimes mapped to a
 * nested field. A favourite toggle calls the API first, and only when that completes does it
 * update the local favourites table and post a bus event, so a failed request leaves the cache
 * untouched. Filter caching writes to the preference DAO and then extends the auth service's
 * in-memory favourites list.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.StudiosApi
import com.cyvator.api.entities.AppConfig
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking.FavoriteSeatRequest
import com.cyvator.api.entities.booking2.ChallengesResponse
import com.cyvator.api.entities.booking2.ClassCategorySummary
import com.cyvator.api.entities.booking2.ContractResponse
import com.cyvator.api.entities.booking2.LocationsResponse
import com.cyvator.core.booking.entities.StudioFilterDto
import com.cyvator.core.booking.entities.toFilterEntity
import com.cyvator.core.cache.FavoriteEntity
import com.cyvator.core.cache.StudioFilterEntity
import com.cyvator.core.entities.LatLng
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.cache.EntryDao
import com.cyvator.logic.cache.PreferenceDao
import com.cyvator.logic.preferences.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single

class StudioRepository(
    private val studiosApi: StudiosApi,
    private val store: AppPreferences,
    private val favoritesDao: EntryDao,
    private val studioFiltersDao: PreferenceDao,
    val authService: AuthService,
    private val buildInfo: AppConfig,
    private val communicationBus: ResultBus
) {
    fun getBookingState() = store.loggedInLocation

    /**
     * Scoped to the brand id from the build config, so results cover only this brand's studios for
     * that email.
     */
    fun getUserStudios(userEmail: String): Single<LocationsResponse> =
        studiosApi.getUserStudios(buildInfo.brand.id, userEmail)

    fun getStudiosNearby(location: LatLng): Single<LocationsResponse> =
        studiosApi.getAllStudios(
                buildInfo.brand.id,
                location.lat,
                location.lng
        )

    fun getStudioWaiver(locationId: String): Single<ContractResponse> = studiosApi.getStudioWaiver(locationId)

    /**
     * The response wraps the studio, and only the inner studio is emitted.
     */
    fun getStudioDetails(studioId: String): Single<Studio> = studiosApi.getStudioDetails(studioId)
        .map { locationCollection -> locationCollection.studio }

    fun saveStudio(studio: Studio) { store.guestStudio = studio }

    /**
     * Only names saved under the STUDIO type are read, and the set collapses duplicate names.
     */
    fun getFavoriteStudioIds(): Single<Set<String>> = favoritesDao.getNamesFor("STUDIO").map { it.toSet() }

    /**
     * Fetches the user's studios with the current session's email and emits true if any returned
     * location id matches; an empty list gives false.
     */
    fun isUserStudio(studioId: String): Single<Boolean> = getUserStudios(authService.sessionOrThrow.email)
        .map { it.locations.any { it.id == studioId } }

    private fun addFavorite(studioId: String, studioName: String) =
            studiosApi.addStudioToFavorites(studioId).doOnComplete {
                favoritesDao.saveEntry(FavoriteEntity(studioId, studioName, "STUDIO"))
                communicationBus.postResult(StateUpdate.LogoutRequest)
            }

    private fun removeFavorite(studioId: String) = studiosApi.removeStudioFromFavorites(studioId).doOnComplete {
        favoritesDao.deleteEntry(studioId)
        communicationBus.postResult(StateUpdate.LogoutRequest)
    }

    fun getClassCategories(studioId: String): Single<List<ClassCategorySummary>> = studiosApi.getClassCategoriesForStudio(studioId).map { it.classCategories }

    /**
     * Unlike getFavoriteStudioIds, these names are not filtered by type and duplicates are kept.
     */
    fun getCachedStudioIds(): Single<List<String>> = favoritesDao.getAllNames()

    /**
     * The favourites list is extended only after the save completes; because this is list
     * concatenation, caching the same studio twice adds its id twice.
     */
    fun cacheStudioBooking(studio: StudioFilterDto): Completable = Completable.fromCallable { studioFiltersDao.savePreference(studio.toFilterEntity()) }
        .doOnComplete { authService.favorites = authService.favorites + listOf(studio.studioId) }

    fun saveStudioIds(studioIds: List<String>): Completable = Completable.fromCallable {
        studioFiltersDao.savePreferenceKeys(studioIds)
    }

    fun getStudioFilters(): Single<List<StudioFilterEntity>> = studioFiltersDao.getAllPreferences()

    // True when a favourite entry exists, false when the lookup completes empty
    fun isFavorite(locationId: String): Single<Boolean> = favoritesDao.observeEntry(locationId)
        .map { true }
        .toSingle(false)

    /**
     * isFavorite is the current state, so true removes and false adds; for example, isFavorite =
     * true for location 12 calls removeFavorite(12).
     */
    fun setFavoriteStudio(locationId: String, studioName: String, isFavorite: Boolean): Completable =
            if(isFavorite) removeFavorite(locationId) else addFavorite(locationId, studioName)

    fun favoriteSeat(studioId: String, roomId: String, seatId: String): Completable = studiosApi.favoriteSeat(studioId, roomId, FavoriteSeatRequest(seatId))

    fun getChallenges(locationId: String): Single<ChallengesResponse> =  studiosApi.getChallenges(locationId)

}
