/*
 * Drives a studio picker. After login it chains profile, studio and account loads, each on
 * viewModelScope and each wrapped in loadingEvent true and false posts. It then posts either the
 * user's CycleBar accounts or a nearby-location list through studioListEvent, with
 * EmptyListType.STUDIOS as the empty-state item. chooseStudioModels keeps the last loaded list,
 * and text filtering searches it. Selecting a studio either just reports it or connects it, caches
 * the user and saves an auth session.
 */
package com.cyvator.xpass.screens.choosestudio

import androidx.lifecycle.viewModelScope
import com.cyvator.api.entities.Studio
import com.cyvator.api.method.switchmap.XpoBackendManager
import com.cyvator.api.studio.switchmap.LoadedUser
import com.cyvator.cyclebar.R
import com.cyvator.logic.auth2.AuthService
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.extensions.normalize
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.common.XpassChooseStudioModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.responses.ClaimedUsersResponseModel
import com.cyvator.xpass.models.responses.LocationsResponseModel
import com.cyvator.xpass.models.responses.LoginResponseModel
import com.cyvator.xpass.screens.choosestudio.empty.EmptyListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChooseStudioViewModel(
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager,
    private val xpoBackendManager: XpoBackendManager,
    private val authService: AuthService,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), StudioSelectListener {

    /**
     * Set only in loadAccountsData, and true only when account rows were found. onStudioSelected
     * uses it to choose between posting the pick directly and connecting.
     */
    var requireAccount = false
    /**
     * Starts true and is cleared only after a successful connect here, which stops onCleared from
     * calling execute().
     */
    private var isConnected = true
    /**
     * Holds either the account-based or the location-based list. filterStudios searches only this
     * list, so blank input re-posts it unchanged.
     */
    var chooseStudioModels: List<XpassChooseStudioModel> = emptyList()
    /**
     * Catalog from backendManager.studios(), passed to both model builders so rows can be matched
     * against it.
     */
    var studios: List<XpassStudioModel> = emptyList()

    val titleResId = LiveEvent<Int>()
    val selectedStudioEvent = LiveEvent<XpassChooseStudioModel>()
    val reloadEvent = LiveEvent<Void>()
    /**
     * Typed List<Any> because it carries either choose-studio models or a single EmptyListType
     * item.
     */
    val studioListEvent = LiveEvent<List<Any>>()
    val errorMessageEvent = LiveEvent<String>()
    val connectedStudioEvent = LiveEvent<LoadedUser>()
    val navigateEvent = LiveEvent<Void>()
    val emptySearchEvent = LiveEvent<Void>()
    val loggedInUserEvent = LiveEvent<Studio>()
    val loadingEvent = LiveEvent<Boolean>()

    /**
     * reloadEvent fires and the token is applied before loading starts. Each later step launches
     * its own coroutine from inside the previous one, so the order comes from the calls, not from
     * joined jobs.
     */
    fun loadView(accessToken: String) {
        viewModelScope.launch {
            reloadEvent.call()
            backendManager.updateAfterLogin(accessToken)
            loadUserData()
        }
    }

    private fun loadUserData() {
        viewModelScope.launch {
            loadingEvent.post(true)
            val response = backendManager.profile()
            loadingEvent.post(false)
            // A failed profile call ends the chain with nothing posted beyond loading false.
            if (response.isSuccess) {
                loadStudiosData()
            }
        }
    }

    private fun loadStudiosData() {
        viewModelScope.launch {
            loadingEvent.post(true)
            // No success check here, so loadAccountsData always follows, even with an empty
            // catalog.
            studios = backendManager.studios()
            loadingEvent.post(false)
            loadAccountsData()
        }
    }

    private fun loadAccountsData() {
        viewModelScope.launch {
            loadingEvent.post(true)
            val manageResponse = backendManager.manage()
            loadingEvent.post(false)
            // A failed manage call posts nothing except loading false.
            if (manageResponse.isSuccess) {
                try {
                    // A non-numeric identifier makes parseInt throw. The whole list is then
                    // dropped, the error is logged and the empty-state placeholder is posted.
                    val studioModelList = ClaimedUsersResponseModel.fromJson(manageResponse.responseString)
                        .accounts
                        .filter { it.brand.equals("cycleBar", ignoreCase = true) }
                        .map {
                            // A non-empty identifier is parsed, so "42" gives 42. An empty one
                            // falls back to the account's id.
                            val studioId = if (it.identifier.isNotEmpty()) {
                                Integer.parseInt(it.identifier)
                            } else {
                                it.id
                            }
                            // When a user is cached, every row shows that user's email rather than
                            // the account name.
                            val studioName = cacheManager.user()?.email ?: it.name
                            val studioModel = XpassStudioModel.fromAccount(it, studios)
                            XpassChooseStudioModel(studioId, studioName, studioModel)
                        }

                    requireAccount = studioModelList.isNotEmpty()

                    // With no claimed accounts, the title changes and the screen falls back to a
                    // location search.
                    if (studioModelList.isEmpty()) {
                        titleResId.post(R.string.xpass_choose_studio_title)
                        loadXpoStudiosData()
                    } else {
                        chooseStudioModels = studioModelList
                        studioListEvent.post(chooseStudioModels)
                        titleResId.post(R.string.xpass_studio_selection_your_studios)
                    }
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                    studioListEvent.post(listOf(EmptyListType.STUDIOS))
                }
            }
        }
    }

    /**
     * If the call fails, chooseStudioModels keeps its earlier value. On the first run that is
     * still the initial empty list, so the placeholder is posted.
     */
    private fun loadXpoStudiosData() {
        viewModelScope.launch {
            loadingEvent.post(true)
            val response = xpoBackendManager.callStudio(buildSearchParams(), "cycleBar")
            loadingEvent.post(false)
            if (response.isSuccess) {
                val studioModelList = LocationsResponseModel
                    .parse(response.responseString)
                    .locations
                    .map { XpassChooseStudioModel(studio = XpassStudioModel.fromStudioRecord(it, studios)) }
                chooseStudioModels = studioModelList
            }
            if (chooseStudioModels.isEmpty()) {
                studioListEvent.post(listOf(EmptyListType.STUDIOS))
            } else {
                studioListEvent.post(chooseStudioModels)
            }
        }
    }

    /**
     * Latitude and longitude go in as the location's values, while limit is sent as the string
     * "1000".
     */
    fun buildSearchParams(): HashMap<String, Any> {
        val location = locationManager.getAuthLocation()
        val params = HashMap<String, Any>()
        params["lat"] = location.latitude
        params["lng"] = location.longitude
        params["limit"] = "1000"
        params["open_status"] = "all"
        return params
    }

    fun onBackPressed() {
        navigateEvent.call()
    }

    fun onCloseClicked() {
        navigateEvent.call()
    }

    /**
     * Without accounts the pick is just reported. With accounts, the model's email is used, then
     * the cached user's email, then an error message if neither exists.
     */
    override fun onStudioSelected(model: XpassChooseStudioModel) {
        if (!requireAccount) {
            selectedStudioEvent.post(model)
        } else {
            viewModelScope.launch {
                if (model.email.isNotEmpty()) {
                    connect(model.email, model)
                } else {
                    val user = cacheManager.user()
                    if (user != null) {
                        connect(user.email, model)
                    } else {
                        errorMessageEvent.post("Could not retrieve email.")
                    }
                }
            }
        }
    }

    private fun connect(accessToken: String?, model: XpassChooseStudioModel) {
        viewModelScope.launch {
            loadingEvent.post(true)
            // The email chosen in onStudioSelected arrives as accessToken. A null becomes an empty
            // string before the call.
            val response = backendManager.connect(model.identifier, accessToken.orEmpty(), model.studio.identifier)
            loadingEvent.post(false)
            if (response.isSuccess) {
                val loginResponse = LoginResponseModel.fromJson(response.responseString)
                val user = loginResponse.user

                val studio = model.studio
                // Matched by studio identifier. If no match is found, the waiver falls back to an
                // empty string and is marked disabled.
                val updateStudio = loginResponse.studios.find { it.identifier == model.studio.identifier }

                // These writes change model.studio in place, so the same object already held in
                // chooseStudioModels is updated too.
                studio.latitude = user.lat
                studio.longitude = user.long
                studio.zip = user.zipCode
                studio.covidWaiver = updateStudio?.covidWaiver ?: ""
                studio.covidWaiverEnabled = updateStudio?.covidWaiverEnabled ?: false

                val studio2 = studio.toApiStudio()
                val loadedUser = user.toProfile(studio2)
                val source = user.toEntity(studio2)
                // The user is cached and the session saved before either event is posted, so
                // observers see the stored state.
                cacheManager.setUser(user)
                authService.saveUserSession(source, studio2)
                connectedStudioEvent.post(loadedUser)
                loggedInUserEvent.post(studio2)
                isConnected = false
            } else {
                errorMessageEvent.post(response.errorMessage)
            }
        }
    }

    /**
     * viewModelScope is already cancelled at this point, so GlobalScope lets execute() finish
     * after the screen is gone. The waiver route connects in its own view model, which leaves
     * isConnected set; the navigator's guest flag, which both routes clear, keeps that session.
     */
    override fun onCleared() {
        if (isConnected && FragmentNavigator.instance.isGuest) {
            GlobalScope.launch(Dispatchers.Main) {
                backendManager.execute()
            }
        }
    }

    /**
     * Blank input restores the full list. City, name and state matches ignore case after
     * normalize.
     */
    fun filterStudios(userInput: String) {
        // Input is normalized and then trimmed, so whitespace-only input counts as blank.
        val value = userInput.normalize().trim()
        if (value.isEmpty()) {
            // Signals the cleared search, then restores the whole loaded list.
            emptySearchEvent.call()
            studioListEvent.post(chooseStudioModels)
        } else {
            // A row is kept if any of city, name or state, each passed through normalize, contains
            // the value, ignoring case.
            val filterStudios = chooseStudioModels.filter {
                it.studio.city.normalize().contains(value, ignoreCase = true) ||
                        it.studio.name.normalize().contains(value, ignoreCase = true) ||
                        it.studio.state.normalize().contains(value, ignoreCase = true)
            }
            // No matches posts the same placeholder used for an empty load.
            if (filterStudios.isEmpty()) {
                studioListEvent.post(listOf(EmptyListType.STUDIOS))
            } else {
                studioListEvent.post(filterStudios)
            }

        }
    }
}
