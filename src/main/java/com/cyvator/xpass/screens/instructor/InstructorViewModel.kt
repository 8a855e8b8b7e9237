/*
 * Loads one instructor and their classes from the backend and exposes the results as one-shot
 * LiveEvents for the screen. loadView fetches by instructorId, raises and then lowers
 * loadingState, and parses the response. It posts the instructor, then passes the classes through
 * the cache manager to update their booking status before posting them. A failed request fires
 * refreshEvent instead. The view also reloads on every ResumeRequest from the result bus, and it
 * turns class taps from the schedule into selection or booking events, sending guests to
 * guestBookEvent.
 */
package com.cyvator.xpass.screens.instructor

import androidx.lifecycle.viewModelScope
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.responses.InstructorResponseModel
import com.cyvator.xpass.screens.schedule2.ScheduleListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class InstructorViewModel(communicationBus: ResultBus,
                          schedulersProvider: SchedulersProvider,
                          private val backendManager: XpassBackendManager,
                          private val cacheManager: XpassCacheManager) : BaseViewModel2(), ScheduleListener {
    /**
     * Holds the bus subscription from init, which onCleared releases.
     */
    private val disposables = CompositeDisposable()

    /**
     * The caller sets this before loadView, and the value is sent unchanged even when empty. A
     * successful response overwrites it with the identifier the server returns.
     */
    var instructorId = ""

    private var instructor = XpassInstructorModel()

    val instructorLiveData = LiveEvent<XpassInstructorModel>()
    val classesLiveData = LiveEvent<List<XpassClassModel>>()
    val refreshEvent = LiveEvent<Void>()
    val classSelectedEvent = LiveEvent<XpassClassModel>()
    val classBookEvent = LiveEvent<XpassClassModel>()
    val loadingState = LiveEvent<Boolean>()
    val guestBookEvent = LiveEvent<Void>()

    init {
        // Every ResumeRequest on the result bus triggers loadView again.
        disposables.add(communicationBus.getResults()
            .filter { it is StateUpdate.ResumeRequest }
            .map { it as StateUpdate.ResumeRequest }
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe {
                loadView()
            }
        )
    }

    fun loadView() {
        viewModelScope.launch  {
            loadingState.post(true)

            val response = backendManager.getInstructor(instructorId)

            // Loading is turned off before the result is checked, so it ends on both success and
            // failure.
            loadingState.post(false)

            if (response.isSuccess) {

                try {
                    val instructorResponse = InstructorResponseModel.fromJson(response.responseString)

                    val instructor = instructorResponse.instructor

                    instructorId = instructor.identifier

                    this@InstructorViewModel.instructor = instructor

                    instructorLiveData.post(instructor)

                    val bookedClasses = instructorResponse.classes

                    // The classes are posted only after the cache manager updates their booking
                    // status.
                    val bookingStatus =
                        cacheManager.updatedStatusBookings(bookedClasses)

                    classesLiveData.post(bookingStatus)
                } catch (e : Exception) {
                    // Parse or cache errors are only logged. No refreshEvent fires, and an
                    // instructor posted just before the error stays posted.
                    CrashLogger.log(e.toString())
                }
            } else {
                // A failed request posts no data and fires refreshEvent.
                refreshEvent.call()
            }
        }
    }

    fun onRetry() {
        refreshEvent.call()
    }

    override fun onBookClicked(model: XpassClassModel) {
        // While isGuest is true, a booking tap emits guestBookEvent instead of classBookEvent.
        if (isGuest()) {
            guestBookEvent.call()
        } else {
            classBookEvent.post(model)
        }
    }

    override fun onClassClicked(model : XpassClassModel) {
        classSelectedEvent.post(model)
    }

    fun onRefresh() {
        refreshEvent.call()
    }

    private fun isGuest(): Boolean {
        return FragmentNavigator.instance.isGuest
    }

    override fun onCleared() {
        disposables.clear()
    }
}
