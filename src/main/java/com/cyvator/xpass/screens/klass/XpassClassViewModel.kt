/*
 * Drives a class detail screen. It loads one class entry from the backend by classId, merges in
 * the booking status from the cache, and publishes the results and navigation requests through
 * LiveEvent fields that the screen observes. loadView either refreshes the profile first or goes
 * straight to loadClass. A resume request on the result bus runs loadView again, and that
 * subscription is cleared in onCleared. The click handlers read classModel, so they act on the
 * default model until a load succeeds.
 */
package com.cyvator.xpass.screens.klass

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
import com.cyvator.xpass.models.brand.ActionStyle
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import com.cyvator.xpass.models.responses.ScheduleEntryResponseModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class XpassClassViewModel(
    communicationBus: ResultBus,
    schedulersProvider: SchedulersProvider,
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2() {

    private val disposables = CompositeDisposable()

    /**
     * Replaced only after a successful response parses, so a failed load leaves the previous or
     * default model in place.
     */
    var classModel = XpassClassModel()
    /**
     * Must be set before loadView or loadClass, because getEntry receives it unchanged.
     */
    var classId = ""

    val classLiveData = LiveEvent<XpassClassModel>()
    val infoLiveData = LiveEvent<XpassUserModel>()
    val closeEvent = LiveEvent<Void>()
    val linkLiveData = LiveEvent<String>()
    val enrollLiveData = LiveEvent<XpassClassModel>()
    val contentParamsLiveData = LiveEvent<XpassContentParamsModel>()
    val loadingLiveData = LiveEvent<Boolean>()
    val loginPromptEvent = LiveEvent<Void>()

    init {
        // Reload the view whenever a resume request is published on the bus
        disposables.add(
            communicationBus.getResults()
                .filter { it is StateUpdate.ResumeRequest }
                .map { it as StateUpdate.ResumeRequest }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe { loadView() }
        )
    }

    private fun isGuest(): Boolean {
        return FragmentNavigator.instance.isGuest
    }

    fun loadView() {
        viewModelScope.launch {
            // When fetchDefault returns true, the profile is refreshed first and loadClass runs
            // after it; otherwise the class loads directly.
            if (cacheManager.fetchDefault()) {
                loadProfile()
            } else {
                loadClass()
            }
        }
    }

    private fun loadProfile() {
        viewModelScope.launch {
            loadingLiveData.post(true)
            // The result of profile() is unused, so loadClass runs whether or not the refresh
            // succeeded.
            backendManager.profile()
            loadingLiveData.post(false)
            loadClass()
        }
    }

    fun loadClass() {
        viewModelScope.launch {
            loadingLiveData.post(true)
            val response = backendManager.getEntry(classId)
            loadingLiveData.post(false)

            // A failed request emits closeEvent and posts no class data.
            if (!response.isSuccess) {
                closeEvent.call()
                return@launch
            }

            try {
                // Parse and post response
                val responseModel = ScheduleEntryResponseModel.parse(response.responseString)
                classModel = responseModel.entry
                // The entry is wrapped in a one-element list so the cache can apply booking
                // status, and first() takes that single result. An empty list throws, and the
                // catch below handles it.
                val updatedBookingState = cacheManager.updatedStatusBookings(listOf(classModel))

                classLiveData.post(updatedBookingState.first())
            } catch ( e: Exception ) {
                CrashLogger.logException(e)
            }
        }
    }


    fun onEnrollClicked() {
        // Guests get a login prompt instead of an enrollment request.
        if (isGuest()) {
            loginPromptEvent.call()
        }
        else {
            enrollLiveData.post(classModel)
        }
    }

    fun onCloseClicked() {
        closeEvent.call()
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun onWebsiteClicked() {
        linkLiveData.post(classModel.instructor.identifier)
    }

    fun showCancellationPolicy() {
        val paramsModel = XpassContentParamsModel()
        // Wraps the class's cancellation policy in a plain-styled content model with a fixed
        // title.
        paramsModel.model = XpassContentModel(ActionStyle.PLAIN, "Cancellation Policy", body=classModel.cancellationPolicy)

        contentParamsLiveData.post(paramsModel)
    }
}
