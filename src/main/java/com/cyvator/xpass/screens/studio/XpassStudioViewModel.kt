/*
 * Loads one studio by identifier from the backend and turns the reply into one-shot LiveEvent
 * posts the screen observes: studio data, instructors, merged opening hours and distinct upcoming
 * class titles. For non-guests viewing an opted-in studio, a second request then checks the user's
 * favorite studios to set the favorite state. Favorite toggling reads that state to choose between
 * the favorite and unfavorite backend calls, and updates it only when the call succeeds. The
 * identifier must be set before doLoadView runs.
 */
package com.cyvator.xpass.screens.studio

import androidx.lifecycle.viewModelScope
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassStudioHours
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.responses.FavoritesResponseModel
import com.cyvator.xpass.models.responses.XpassStudioResponseModel
import com.cyvator.xpass.screens.instructor.InstructorClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XpassStudioViewModel(private val backendManager: XpassBackendManager): BaseViewModel2(),
    InstructorClickListener {
    /**
     * Passed to getStudio; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var identifier: String
    val studioData = LiveEvent<XpassStudioModel>()
    val instructors = LiveEvent<List<XpassInstructorModel>>()
    val studioHours = LiveEvent<List<XpassStudioHours>>()
    val classNames = LiveEvent<List<String>>()
    val loading = LiveEvent<Boolean>()
    val dismissEvent = LiveEvent<Void>()
    val studioName = LiveEvent<String>()
    val studioAddress = LiveEvent<String>()
    val studioPhone = LiveEvent<String>()
    val selectedInstructor = LiveEvent<XpassInstructorModel>()
    val studioSelection = LiveEvent<XpassStudioModel>()
    val errorMessage = LiveEvent<String>()
    val successMessage = LiveEvent<String>()
    val favoriteStatus = LiveEvent<Boolean>()

    /**
     * Set only in doLoadView. It is true just when the user is not a guest and the loaded studio
     * has xpassOptedIn.
     */
    var shouldLoadFavorite = false

    /** Favorite state */
    var favoriteState = FavoriteAction.UNFAVORITE

    /** Studio reference */
    private var studio: XpassStudioModel = XpassStudioModel()

    /**
     * Read once when the view model is created. Later changes to isGuest are not seen.
     */
    private val isGuest = FragmentNavigator.instance.isGuest

    /**
     * Runs in viewModelScope. A successful reply posts each field in turn, and a failed request
     * closes the screen.
     */
    fun doLoadView() {
        viewModelScope.launch {
            loading.post(true)
            val result = backendManager.getStudio(identifier)
            // Loading is cleared before parsing, so the spinner stops even if parsing then throws.
            loading.post(false)
            if (result.isSuccess) {
                try {
                    val response = XpassStudioResponseModel.fromJson(result.responseString)
                    shouldLoadFavorite = (!isGuest && response.studio.xpassOptedIn)
                    studioData.post(response.studio)
                    instructors.post(response.studio.instructors)
                    studioHours.post(groupHours(response.studio.hours))
                    // The studio must be stored before doLoadFavorite starts, because the favorite
                    // check compares the fetched list against this field.
                    studio = response.studio
                    if(shouldLoadFavorite) {
                        doLoadFavorite()
                    }
                    // Only the first occurrence of each upcoming class title is kept, in order.
                    // For example, Yoga, Spin, Yoga gives Yoga, Spin.
                    classNames.post(response.upcoming.map { it.title }.distinct())
                } catch (e: Exception) {
                    // A parse or mapping error is logged, and the posts after the failing step are
                    // skipped. The screen stays open.
                    CrashLogger.logException(e)
                }
            } else {
                // Switches to the main thread before firing the dismiss event.
                withContext(Dispatchers.Main) {
                    dismissEvent.call()
                }
            }
        }
    }

    private fun doLoadFavorite() {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.getFavoriteLocations()
            loading.post(false)
            // On failure, favoriteState keeps its previous value and no status is posted.
            if(response.isSuccess) {
                val favoriteResponse = FavoritesResponseModel.fromJson(response.responseString)
                // List.contains relies on XpassStudioModel's equals, so the match depends on how
                // that model defines equality.
                favoriteState = if(favoriteResponse.studios.contains(studio)) {
                    FavoriteAction.FAVORITE
                } else {
                    FavoriteAction.UNFAVORITE
                }
                if(favoriteState == FavoriteAction.FAVORITE) {
                    favoriteStatus.post(true)
                } else {
                    favoriteStatus.post(false)
                }
            }
        }
    }

    /**
     * Merges days that share the same hours string, e.g. Mon 6-8, Tue 6-8, Wed 7-9, Fri 6-8 gives
     * "Mon, Tue, Fri" 6-8 and "Wed" 7-9. Groups keep first-appearance order. A null or empty list gives an
     * empty result.
     */
    private fun groupHours(hours: List<XpassStudioHours>?): List<XpassStudioHours> {
        val groups = mutableListOf<XpassStudioHours>()
        val uniques = hours?.groupBy { it.hours }?.values
        uniques?.forEach { it ->
            val names = it.joinToString(", ") { it.days.trim() }
            // Each group from groupBy has at least one entry, and all its entries share the same
            // hours string, so the first entry supplies it.
            val new = XpassStudioHours(names, it[0].hours)
            groups.add(new)
        }
        return groups
    }

    fun publishStudio() {
        studioSelection.post(studio)
    }

    fun dismiss() {
        dismissEvent.call()
    }

    fun publishName() {
        studioName.post(studio.email)
    }

    fun publishAddress() {
        studioAddress.post(studio.phone)
    }

    fun publishPhone() {
        studioPhone.post(studio.mapsUri)
    }

    override fun onInstructorClick(model: XpassInstructorModel) {
        selectedInstructor.post(model)
    }

    fun toggleFavorite() {
        // The choice rests on favoriteState, which is UNFAVORITE until doLoadFavorite or an
        // earlier toggle has set it.
        if(favoriteState == FavoriteAction.FAVORITE) {
            doCallUnfavorite()
        } else {
            doCallFavorite()
        }
    }

    fun doCallFavorite() {
        viewModelScope.launch {
            loading.post(true)
            // Uses the stored studio's identifier. Before doLoadView succeeds, this is the default
            // XpassStudioModel's value.
            val response = backendManager.favorite(id = studio.identifier)
            loading.post(false)
            if(response.isSuccess) {
                // The state flips only on success, so after a failed call the next toggle tries
                // the same action again.
                favoriteState = FavoriteAction.FAVORITE
                favoriteStatus.post(true)
                successMessage.post("Studio successfully favorited")
            } else {
                errorMessage.post(response.errorMessage)
            }
        }
    }

    fun doCallUnfavorite() {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.unfavorite(id = studio.identifier)
            loading.post(false)
            if(response.isSuccess) {
                // Mirrors doCallFavorite. A failure posts the backend's error message and leaves
                // favoriteState as FAVORITE.
                favoriteState = FavoriteAction.UNFAVORITE
                favoriteStatus.post(false)
                successMessage.post("Studio successfully unfavorited")
            } else {
                errorMessage.post(response.errorMessage)
            }
        }
    }

    fun dismissView() {
        dismissEvent.call()
    }
}
