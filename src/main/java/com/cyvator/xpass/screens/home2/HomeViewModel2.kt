/*
 * Supplies the home screen's data. It builds the home list from studios and the user's profile,
 * then publishes it, along with one-shot navigation and error events, through LiveEvent signals
 * the fragment observes. loadData posts initial items, starts a studio fetch and, for non-guests,
 * a profile fetch. Both fetches run in viewModelScope and repost the list when they finish, so one
 * load can post the list several times. A ResultBus subscription opened at construction reloads on
 * resume requests and refetches studios on filter updates.
 */
package com.cyvator.xpass.screens.home2

import androidx.lifecycle.viewModelScope
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.extensions.toLocation
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassHomeStatsModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.screens.home.HomeListener
import com.cyvator.xpass.screens.studios.StudioListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import kotlinx.coroutines.launch

class HomeViewModel2(
    private val communicationBus: ResultBus,
    schedulersProvider: SchedulersProvider,
    private val analyticsManager: AnalyticsManager,
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), HomeListener {
    /**
     * Holds the bus subscription from init and is cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Shared state of the home list. loadStudios writes its header studios and loadProfile its
     * credits, and each reposts its items after writing.
     */
    private val studioList = XpassHomeStatsModel()

    /**
     * Read once at construction, so a later change of guest state does not affect this instance.
     */
    private val isGuest = FragmentNavigator.instance.isGuest
    /**
     * Replaced by each filter update from the bus. Its location, when present, takes priority in
     * loadStudios.
     */
    var filterParams = XpassFilterParamsModel()

    val loadViewSignal = LiveEvent<Void>()
    val listSignal = LiveEvent<List<Any>>()
    val showCardSignal = LiveEvent<Void>() // to open the add-card screen
    val purchaseSignal = LiveEvent<XpassPurchaseModel>() // to open the purchase screen
    val errorSignal = LiveEvent<String>() // to show an error alert
    val buySignal = LiveEvent<Void>() // to trigger the buy action
    val scheduleSignal = LiveEvent<Void>() // to trigger the schedule action
    val studioSignal = LiveEvent<String>() // to trigger the studio action

    init {
        // watch for resume requests and filter updates
        val filterEvents = Predicate<StateUpdate> {
            // ClearRequest, which loadProfile posts, does not pass this predicate, so that post
            // never re-enters this handler.
            it is StateUpdate.ResumeRequest || it is StateUpdate.XpassFilterUpdate<*>
        }
        disposables.add(communicationBus.getResults()
            .filter(filterEvents)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(Consumer<StateUpdate> { resumeEvent ->
                if (resumeEvent is StateUpdate.XpassFilterUpdate<*>) {
                    // the studios are reloaded with the new filter's location
                    filterParams = resumeEvent.model as XpassFilterParamsModel
                    loadStudios(true)
                }
                else {
                    // A resume request reruns the full load, including the profile fetch for
                    // non-guests.
                    loadData()
                }
            }))
    }

    fun loadData() {
        // signal the load and show the initial items
        loadViewSignal.call()
        // items is read through the type name, not from the studioList instance, so this first
        // post carries none of the studios or credits gathered here.
        listSignal.post(XpassHomeStatsModel.items)

        // load data
        loadStudios()
        if (!isGuest) {
            loadProfile()
        }
        else {
            // Guests get studioList's current items at once with nulls dropped. The studios may
            // not be set yet until loadStudios finishes.
            listSignal.post(studioList.items.filterNotNull())
        }
    }

    fun loadProfile() {
        viewModelScope.launch {
            val getResult = backendManager.profile()
            // On failure the message goes to the error alert and the list is left as it was.
            if (!getResult.isSuccess) {
                errorSignal.post(getResult.errorMessage)
                return@launch
            }

            // read the cached user
            val user = cacheManager.user() ?: return@launch
            studioList.credits = user.paging
            listSignal.post(studioList.items.filterNotNull())

            // Posted only after the list update, so only when both the fetch and the cache read
            // succeed.
            communicationBus.postResult(StateUpdate.ClearRequest)
        }
    }

    private fun loadStudios(isRefresh: Boolean = false) {
        viewModelScope.launch {
            val studios = backendManager.studios()

            // update the location on all studios
            val locationStruct = filterParams.location?.location
            // The filter's location is used when set. Otherwise getAuthLocation's location is the
            // fallback.
            val userLoc = locationStruct?.toLocation() ?: locationManager.getAuthLocation().toLocation()
            // Every studio gets the same origin before the sort by distanceFromLocation.
            studios.forEach { it.locationFrom = userLoc }

            // sort the studios by distance and keep the nearest 20
            val studioList = studios
                .sortedBy { it.distanceFromLocation }
                .take(20)
            this@HomeViewModel2.studioList.header.studios = studioList
            listSignal.post(this@HomeViewModel2.studioList.items.filterNotNull())
        }
    }

    override fun onBuyClicked() {
        buySignal.call()
    }

    override fun onStudioClicked(studio: XpassStudioModel) {
        // Only the identifier is passed on, and the fragment opens the studio screen with it.
        studioSignal.post(studio.identifier)
    }

    override fun onCleared() {
        // Disposes the bus subscription so bus events can no longer trigger loadData or
        // loadStudios after the view model is cleared.
        disposables.clear()
    }
}
