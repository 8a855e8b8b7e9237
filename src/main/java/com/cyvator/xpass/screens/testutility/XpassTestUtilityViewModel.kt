/*
 * Loads three lists for a test screen: studios, a class schedule and the instructors of one
 * studio. Each load runs in its own coroutine on viewModelScope, stores its result in a public
 * property and posts it through a matching LiveEvent for the screen to observe. None of the loads
 * waits for another. The fire methods each trigger a LiveEvent that carries no value, and the
 * click callbacks only log the clicked model.
 */
package com.cyvator.xpass.screens.testutility

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.extensions.StringUtils
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.request.XpassSearchRequestModel
import com.cyvator.xpass.models.responses.ClassesResponseModel
import com.cyvator.xpass.models.responses.XpassStudioResponseModel
import com.cyvator.xpass.screens.instructor.InstructorClickListener
import com.cyvator.xpass.screens.schedule2.ScheduleListener
import com.cyvator.xpass.screens.studios.StudioListener
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Implements the schedule, instructor and studio listeners so it can serve as the click handler
 * for those lists. Each callback writes the model's toString through CrashLogger and does nothing
 * else.
 */
class XpassTestUtilityViewModel(private val backendManager: XpassBackendManager,
                                private val xpassCacheManager: XpassCacheManager): BaseViewModel2(),
    ScheduleListener, InstructorClickListener, StudioListener{

    /**
     * Studio identifier that loadInstructors sends to getStudio; every call asks for this same
     * studio.
     */
    val studioSlug = "rowhouse-tustin"
    /**
     * Holds the last successfully loaded list. It starts empty, and a failed load leaves the
     * previous contents in place.
     */
    var studios: List<XpassStudioModel> = arrayListOf()
    var classes: List<XpassClassModel> = arrayListOf()
    var instructors: List<XpassInstructorModel> = arrayListOf()

    val studiosEvent = LiveEvent<List<XpassStudioModel>>()
    val classesEvent = LiveEvent<List<XpassClassModel>>()
    val instructorsEvent = LiveEvent<List<XpassInstructorModel>>()

    val refreshStudiosEvent = LiveEvent<Void>()
    val refreshClassesEvent = LiveEvent<Void>()
    val refreshInstructorsEvent = LiveEvent<Void>()
    val navigateToStudioEvent = LiveEvent<Void>()
    val navigateToClassEvent = LiveEvent<Void>()
    val navigateToInstructorEvent = LiveEvent<Void>()
    val showToastEvent = LiveEvent<Void>()
    val showErrorEvent = LiveEvent<Void>()
    val hideKeyboardEvent = LiveEvent<Void>()
    val clearFormEvent = LiveEvent<Void>()
    val dismissDialogEvent = LiveEvent<Void>()
    val resetScreenEvent = LiveEvent<Void>()
    val scrollToTopEvent = LiveEvent<Void>()
    val reloadEvent = LiveEvent<Void>()
    val finishEvent = LiveEvent<Void>()
    val retryEvent = LiveEvent<Void>()

    /**
     * Starts three independent loads and returns before any data arrives. Results are posted as
     * each load completes.
     */
    fun loadAll(){
        loadStudios()
        loadSchedule()
        loadInstructors()
    }

    fun loadStudios() {
        viewModelScope.launch {
            // Unlike the other two loads, there is no isSuccess check or try block here. Whatever
            // studios() returns is stored and posted.
            studios = backendManager.studios()
            studiosEvent.post(studios)
        }
    }

    fun loadSchedule(){
        viewModelScope.launch {
            val response = backendManager.getClasses(buildRequestParams())

            // If the response fails, nothing is posted and classes keeps its old value. If parsing
            // throws, the exception is logged and classes is likewise left unassigned.
            if(response.isSuccess) {
                try {
                    classes = ClassesResponseModel.parse(response.responseString).classes
                    classesEvent.post(classes)
                }catch (e: Exception){
                    CrashLogger.logException(e)
                }
            }
        }
    }

    fun loadInstructors(){
        viewModelScope.launch {
            val response = backendManager.getStudio(studioSlug)

            if(response.isSuccess) {
                try {
                    // The instructors come from the studio object nested in the response, not from
                    // a dedicated instructors call.
                    val model = XpassStudioResponseModel.fromJson(response.responseString).studio
                    instructors = model.instructors
                    instructorsEvent.post(model.instructors)
                }catch (e: Exception){
                    CrashLogger.logException(e)
                }
            }
        }
    }

    /**
     * Each fire method calls call() on its event with no payload, so observers react to the signal
     * alone.
     */
    fun fireRefreshStudios() {
        refreshStudiosEvent.call()
    }

    fun fireRefreshClasses() {
        refreshClassesEvent.call()
    }

    fun fireRefreshInstructors() {
        refreshInstructorsEvent.call()
    }

    fun fireNavigateToStudio() {
        navigateToStudioEvent.call()
    }

    fun fireNavigateToClass() {
        navigateToClassEvent.call()
    }

    fun fireNavigateToInstructor() {
        navigateToInstructorEvent.call()
    }

    fun fireShowToast() {
        showToastEvent.call()
    }

    fun fireShowError() {
        showErrorEvent.call()
    }

    fun fireHideKeyboard() {
        hideKeyboardEvent.call()
    }

    fun fireClearForm() {
        clearFormEvent.call()
    }

    fun fireDismissDialog() {
        dismissDialogEvent.call()
    }

    fun fireResetScreen() {
        resetScreenEvent.call()
    }

    fun fireScrollToTop() {
        scrollToTopEvent.call()
    }

    fun fireReload() {
        reloadEvent.call()
    }

    fun fireFinish() {
        finishEvent.call()
    }

    fun fireRetry() {
        retryEvent.call()
    }

    /**
     * Fires the same event as fireRefreshStudios, so observers cannot tell the two calls apart.
     */
    fun fireRefreshStudiosAgain() {
        refreshStudiosEvent.call()
    }

    override fun onStudioClicked(model: XpassStudioModel) {
        CrashLogger.log(model.toString())
    }

    override fun onBookClicked(model: XpassClassModel) {
        CrashLogger.log(model.toString())
    }

    override fun onClassClicked(model: XpassClassModel) {
        CrashLogger.log(model.toString())
    }

    override fun onInstructorClick(model: XpassInstructorModel) {
        CrashLogger.log(model.toString())
    }

    // Fixed test location with a search window of the next 30 days
    private fun buildRequestParams(): HashMap<String, Any> {
        // The coordinates are hard-coded, so results never depend on the device's location.
        val latLng = LatLng(33.524155, -111.905792)
        val date = Date()
        val lat = latLng.latitude
        val lng = latLng.longitude
        // All brand types are joined into one comma-separated string for the brands parameter.
        val brands = StringUtils.join(BrandType.getAll().joinToString(","))
        val startHour = XpassSearchRequestModel.defaultStartHour
        val calendar = Calendar.getInstance()
        // Calendar adds the 30 days across month and year boundaries. endTime is therefore the
        // current moment plus 30 days, while the start date is the current moment from Date().
        calendar.add(Calendar.DATE, 30)
        val endTime = calendar.time
        // The search allows 0 to 100 credits and requests only the first page of 10 results.
        val requestModel = XpassSearchRequestModel(date, lat, lng, brands, "500000000000",
            startHour, minimumCredits = 0, maximumCredits = 100, page = 1, perPage = 10, endTime = endTime)
        // The map form is what backendManager.getClasses receives in loadSchedule.
        return requestModel.toMap()
    }
}
