/*
 * Drives a schedule screen that either lists a user's upcoming booked classes or a studio's
 * classes for one chosen day, and hands every result to the view through LiveEvent fields.
 * schedule.state picks the path: USER goes through loadBookings, while other states go through
 * loadClasses, which for STRETCHLAB brands continues into loadServiceTypes and then
 * loadServiceSchedule. All loaders read and mutate the shared schedule and filter objects, and the
 * same instances are posted to observers. A ResumeRequest on the result bus reloads bookings, and
 * view callbacks for dates, classes and service types arrive through the three listener
 * interfaces.
 */
package com.cyvator.xpass.screens.schedule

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
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.brand.AccountType
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.brand.ClassViewState
import com.cyvator.xpass.models.brand.PickerMode
import com.cyvator.xpass.models.common.CalendarDay
import com.cyvator.xpass.models.common.EntryType
import com.cyvator.xpass.models.common.XpassCalendarModel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import com.cyvator.xpass.models.responses.ClassesResponseModel
import com.cyvator.xpass.models.responses.ServiceScheduleResponse
import com.cyvator.xpass.models.responses.XpassServiceTypesResponseModel
import com.cyvator.xpass.models.responses.SyncResponseModel
import com.cyvator.xpass.screens.schedule2.ScheduleListener
import com.cyvator.xpass.servicetype.ServiceTypeListener
import com.cyvator.xpass.views.calendar.day.OnDateClickListener
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import kotlinx.coroutines.launch

class XpassScheduleViewModel(
    schedulersProvider: SchedulersProvider,
    private val communicationBus: ResultBus,
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), ServiceTypeListener, ScheduleListener, OnDateClickListener {

    /**
     * Holds only the result-bus subscription made in init; onCleared releases it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Public and reassignable; refresh reads its state and startDate, so it must be set before
     * refresh is called.
     */
    var schedule: XpassScheduleModel = XpassScheduleModel()
    /**
     * The same instance is posted through filterUpdates every time, so observers holding it also
     * see later mutations of selectedDate, weeks and state.
     */
    private val filter: XpassCalendarModel = XpassCalendarModel()

    val loading: LiveEvent<Boolean> = LiveEvent()
    val loadedSchedule: LiveEvent<XpassScheduleModel> = LiveEvent()
    val serviceTypes: LiveEvent<List<XpassServiceTypeModel>> = LiveEvent()
    val selectedSchedule: LiveEvent<XpassScheduleModel> = LiveEvent()
    val filterUpdates: LiveEvent<XpassCalendarModel> = LiveEvent()
    /**
     * Holds a mix of day-label keys and class models when filled by groupClasses, but only class
     * models when filled by publishGroupedClasses.
     */
    val groupedClasses: LiveEvent<List<Any>> = LiveEvent()
    val loadError: LiveEvent<Void> = LiveEvent()
    val classSelected: LiveEvent<XpassClassModel> = LiveEvent()
    val scheduleClassSelected: LiveEvent<XpassClassModel> = LiveEvent()
    val dateSelected: LiveEvent<Date> = LiveEvent()
    val scheduleLoading: LiveEvent<Boolean> = LiveEvent()
    val classesLoading: LiveEvent<Boolean> = LiveEvent()
    val featureBlocked: LiveEvent<Void> = LiveEvent()

    init {
        // Only ResumeRequest results get through; the request's contents are ignored and each one
        // triggers a full bookings reload.
        disposables.add(communicationBus.getResults().filter {
            it is StateUpdate.ResumeRequest
        }.map {
            it as StateUpdate.ResumeRequest
        }.applyIoToMainSchedulers(schedulersProvider).subscribe { request ->
            loadBookings()
        })
    }

    fun refresh() {
        // The schedule is posted first, and startDate is copied into the filter so that
        // loadClasses asks for that day.
        selectedSchedule.post(schedule)
        filter.selectedDate = schedule.startDate
        if (schedule.state == AccountType.USER) {
            loadBookings()
        } else {
            loadClasses()
        }
    }

    private fun isGuest(): Boolean {
        return FragmentNavigator.instance.isGuest
    }

    fun loadBookings() {
        // Booked classes and scheduled service entries both come from the profile's bookings part;
        // entries are converted to class models, merged, sorted by start date and then reduced to
        // future BOOKED ones. For example, 3 classes plus 2 entries give 5 sorted items, and past
        // or unbooked ones are dropped.
        viewModelScope.launch {
            scheduleLoading.post(true)
            val response = backendManager.profile()
            // The spinner is turned off before parsing, so a parse failure caught below does not
            // leave it on.
            scheduleLoading.post(false)
            if (response.isSuccess) {
                try {
                    val parsed = SyncResponseModel.fromJson(response.responseString)
                    val classes = parsed.bookingsResponseModel.let {  ClassesResponseModel.fromBookings(it) }.classes
                    val scheduledClasses = parsed.bookingsResponseModel.let {  ServiceScheduleResponse.fromBookings(it) }.services
                    val transformedScheduledClasses = scheduledClasses.map { converter -> XpassClassModel.fromScheduleEntry(converter) }
                    val combinedClasses = (classes + transformedScheduledClasses).sortedBy { it.getStartDate() }
                    val futureClasses = combinedClasses
                            .filter { it.isPast().not() && it.getStatusType() == ClassViewState.BOOKED }
                    // ClearRequest is posted after a successful parse whatever the schedule state
                    // is.
                    communicationBus.postResult(StateUpdate.ClearRequest)
                    // State is checked after the suspended request returns, so a schedule switched
                    // away from USER in the meantime is left untouched.
                    if (schedule.state == AccountType.USER) {
                        schedule.classes = futureClasses
                        // One CalendarDay per class, so two classes on the same day add that day
                        // twice; a null start date throws here and is logged by the catch.
                        filter.weeks = futureClasses.map { CalendarDay(it.getStartDate()!!) }.toMutableList()
                        filterUpdates.post(filter)
                        groupClasses()
                    }
                } catch (exception: Exception) {
                    CrashLogger.logException(exception)
                }
            } else {
                // On a failed response the unchanged filter is still posted so the calendar can
                // redraw.
                filterUpdates.post(filter)
            }
        }
    }

    private fun loadServiceSchedule() {
        viewModelScope.launch {
            scheduleLoading.post(true)
            // schedule.filter is the identifier that loadServiceTypes stored from the
            // service-types response.
            val response = backendManager.serviceSchedule(schedule.filter, schedule.buildLocationParams())
            if (response.isSuccess) {
                try {
                    val scheduledClasses = ServiceScheduleResponse.fromJson(response.responseString)
                    val classes = ClassesResponseModel.fromServiceEntries(scheduledClasses)
                    // Only future entries are kept, sorted by start, in allClasses; classes and
                    // availableClasses are not touched.
                    schedule.allClasses = classes.classes.filter { it.isPast().not() }.sortedBy { it.getStartDate() }.toMutableList()
                    loading.post(true)
                    loadedSchedule.post(schedule)
                    scheduleLoading.post(false)
                } catch (exception: Exception) {
                    loadError.call()
                }
            } else {
                loadError.call()
            }
        }
    }

    private fun loadClasses(pullToRefresh: Boolean = false) {
        viewModelScope.launch {
            // USER schedules never load day classes, and this return comes before any loading flag
            // is posted.
            if (this@XpassScheduleViewModel.schedule.state == AccountType.USER) return@launch
            setLoadingState(pullToRefresh, true)
            // A day picked while this load runs loads its own classes, which this late answer must not replace.
            val day = filter.selectedDate
            val params = this@XpassScheduleViewModel.schedule.buildScheduleParams(filter.selectedDate, locationManager.getAuthLocation())
            val response = backendManager.getClasses(params)
            setLoadingState(pullToRefresh, false)
            // If the user picks Monday and then Tuesday, Monday's late response fails the day
            // check and is dropped without touching schedule or filter.
            if (response.isSuccess && day == filter.selectedDate) {
                try {
                    val classes = ClassesResponseModel.parse(response.responseString)
                            .classes.sortedBy { it.getStartDate() }
                    // Both fields get cache-updated booking statuses from the same sorted list;
                    // availableClasses is kept as a mutable list.
                    this@XpassScheduleViewModel.schedule.classes = cacheManager.updatedStatusBookings(classes)
                    this@XpassScheduleViewModel.schedule.availableClasses = cacheManager.updatedStatusBookings(classes)
                            .toMutableList()
                    // STRETCHLAB studios post no grouped classes here; loading is set and the
                    // service-types chain takes over.
                    if (this@XpassScheduleViewModel.schedule.studio.brand.brand == BrandType.STRETCHLAB) {
                        this@XpassScheduleViewModel.loading.post(true)
                        loadServiceTypes()
                    } else {
                        publishGroupedClasses()
                        this@XpassScheduleViewModel.loading.post(false)
                    }
                    // Picker mode and the filter post are reached only after a successful parse,
                    // in both branches.
                    filter.state = PickerMode.PICKER
                    filterUpdates.post(filter)
                } catch (exception: Exception) {
                    CrashLogger.logException(exception)
                }
            }
        }
    }

    private fun loadServiceTypes() {
        viewModelScope.launch {
            // Service types already held are reused without a network call, and go straight to the
            // schedule load.
            if (this@XpassScheduleViewModel.schedule.serviceTypes.isNotEmpty()) {
                this@XpassScheduleViewModel.serviceTypes.post(schedule.serviceTypes)
                loadServiceSchedule()
            } else {
                scheduleLoading.post(true)
                val response = backendManager.getServiceTypes(this@XpassScheduleViewModel.schedule.studio.identifier)
                scheduleLoading.post(false)

                if (response.isSuccess) {
                    try {
                        val parsed = XpassServiceTypesResponseModel.fromJson(response.responseString)
                        schedule.serviceTypes = parsed.serviceTypes
                        // With no service types, loading is cleared and no schedule is requested,
                        // so schedule.filter keeps its old value.
                        if (schedule.serviceTypes.isEmpty()) {
                            this@XpassScheduleViewModel.loading.post(false)
                        } else {
                            schedule.filter = parsed.identifier
                            // leading entry that stands for all service types
                            schedule.serviceTypes.add(0, XpassServiceTypeModel.createGroup())
                            // The group flag marks the selected entry; once the leading entry is
                            // inserted, index 1 is the first fetched type. For example, fetched
                            // [A, B] becomes [all, A, B] with A selected.
                            if (schedule.serviceTypes.size > 1) {
                                schedule.serviceTypes[1].group = true
                                schedule.serviceTypes[0].group = false
                            }
                            serviceTypes.post(schedule.serviceTypes)
                            loadServiceSchedule()
                        }
                    } catch (exception: Exception) {
                        this@XpassScheduleViewModel.loading.post(false)
                    }
                } else {
                    this@XpassScheduleViewModel.loading.post(false)
                }
            }
        }
    }

    /**
     * Both error reports go through the same loadError event, so observers cannot tell them apart.
     */
    fun reportScheduleError() {
        loadError.call()
    }

    fun reportBookingError() {
        loadError.call()
    }

    /**
     * Pull-to-refresh uses classesLoading rather than scheduleLoading as its spinner.
     */
    fun refreshClasses() {
        loadClasses(true)
    }

    // flat list of day labels, each followed by that day's classes
    private fun groupClasses() {
        // Classes at Mon 9:00, Mon 18:00 and Tue 7:00 give [Mon, c1, c2, Tue, c3]; groupBy keeps
        // first-seen key order, so sorted input yields days in time order.
        groupedClasses.post(schedule.classes
                .filter { !it.isPast() }
                .groupBy { it.getDayLabel() }
                .map { entry -> listOf<Any>(entry.key) + entry.value }
                .flatten())
    }

    private fun publishGroupedClasses() {
        // FREE accounts see availableClasses; every other state sees classes, with no day labels
        // added.
        val classes = when (schedule.state) {
            AccountType.FREE -> schedule.availableClasses
            else -> schedule.classes
        }
        groupedClasses.post(classes)
    }

    override fun onBookClicked(model: XpassClassModel) {
        // Guests get featureBlocked instead of the class selection.
        if (isGuest()) {
            featureBlocked.call()
        } else {
            classSelected.post(model)
        }
    }

    override fun onClassClicked(model: XpassClassModel) {
        // SCHEDULE entries go to their own event; all other entry types share classSelected with
        // booking.
        if (model.getEntryType() == EntryType.SCHEDULE) {
            scheduleClassSelected.post(model)
        } else {
            classSelected.post(model)
        }
    }

    override fun onDateClick(date: Date) {
        // The date goes into both filter and schedule, so a later refresh reuses it.
        filter.selectedDate = date
        schedule.startDate = date
        // USER and any other state do not reload here; dateSelected is posted right away, before
        // the launched load finishes.
        if (schedule.state == AccountType.STUDIO || schedule.state == AccountType.FREE) {
            loadClasses()
        }
        dateSelected.post(date)
    }

    /**
     * pullToRefresh picks which of the two spinner events reports the state.
     */
    private fun setLoadingState(pullToRefresh: Boolean, state: Boolean) {
        if (pullToRefresh) {
            classesLoading.post(state)
        } else {
            scheduleLoading.post(state)
        }
    }

    override fun onCleared() {
        // Only the bus subscription is disposed here; viewModelScope coroutines are cancelled by
        // the ViewModel framework when it is cleared.
        disposables.clear()
    }

    override fun onServiceTypeClick(serviceTypeModel: XpassServiceTypeModel) {
        (schedule.serviceTypes.firstOrNull { it.group } as XpassServiceTypeModel).group = false
        // The group flag moves from the currently flagged entry to the clicked one, found through
        // indexOf and so through the model's equality. The schedule is then reposted with the new
        // serviceType and no network call.
        schedule.serviceTypes[schedule.serviceTypes.indexOf(serviceTypeModel)].group = true
        serviceTypes.post(schedule.serviceTypes)
        schedule.serviceType = serviceTypeModel
        loadedSchedule.post(schedule)
    }
}
