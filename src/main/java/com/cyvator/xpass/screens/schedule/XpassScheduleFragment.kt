/*
 * Shows the schedule that FragmentNavigator hands to this fragment, using a view model that is
 * built lazily from an injected factory. setupViews wires the back button, calendar, two list
 * adapters and swipe-to-refresh to that view model, then observes its LiveData streams and finally
 * calls refresh. Each emission then updates the header, the lists, the calendar or the spinners,
 * or it navigates to a booking alert, a class screen or back. The Chrome tab is bound here and
 * later handed to the guest alert, so it is ready before featureBlocked can emit.
 */
package com.cyvator.xpass.screens.schedule

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.BrowseMapBinding
import com.cyvator.cyclebar.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.common.ScheduleScreen
import com.cyvator.xpass.extensions.yearMonthDay
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import com.cyvator.xpass.models.common.XpassCalendarModel
import com.cyvator.xpass.models.brand.AccountType
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.screens.schedule2.ScheduleAdapter
import com.cyvator.xpass.servicetype.ServiceTypeAdapter
import java.util.Date
import kotlinx.coroutines.MainScope

/*
 * Shows a class schedule; the title depends on whether it is the user's,
 * a studio's or the free schedule
 */

class XpassScheduleFragment : BaseFragment, ScheduleScreen
{
    // Only the lazy is stored here, so the view model is created from the fragment's own
    // viewModelStore on the first getViewModel call, not during construction.
    constructor(viewModelFactory: ViewModelFactory<XpassScheduleViewModel>) : super(R.layout.xpass_fragment_schedule) {

        viewModelLazy = createViewModelLazy(XpassScheduleViewModel::class, { viewModelStore }, { viewModelFactory })
    }

    private val viewModelLazy: Lazy<XpassScheduleViewModel>

    private val viewBinding: BrowseMapBinding by viewBinding(BrowseMapBinding::bind)
    private val chromeTab = ChromeCustomTab(false)

    // Both adapters are assigned in setupViews before any observer is registered, so the observers
    // that use them never find them uninitialized.
    private lateinit var scheduleAdapter : ScheduleAdapter
    private lateinit var serviceTypeAdapter : ServiceTypeAdapter

    override fun setupViews()
    {
        //Get view model
        val viewModel = getViewModel()

        //Initialize with the schedule passed by the navigator
        viewModel.schedule = FragmentNavigator.instance.getExtra(this) as XpassScheduleModel

        //Set up views
        with(viewBinding) {

            //Back button, debounced within the view's lifecycle scope
            val clickScope = backButton.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            // 500L is passed as the debounce interval. If the button has no view-tree lifecycle
            // owner, the listener falls back to a MainScope.
            backButton.setOnClickListener(DebouncedClickListener(500L, clickScope) {
                // The button does not pop the fragment itself. Leaving the screen happens only
                // when loadError emits and backObserver pops the back stack.
                getViewModel().reportScheduleError()
            })

            //Calendar tap tracker
            calendarView.setTapListener(getViewModel())

            //Schedule adapter
            scheduleAdapter = ScheduleAdapter(getViewModel(), { lifecycleScope })

            //Service type adapter
            serviceTypeAdapter = ServiceTypeAdapter(getViewModel(), { lifecycleScope })

            //Service type list view
            serviceTypeList.adapter = serviceTypeAdapter

            //Schedule list view
            scheduleList.adapter = scheduleAdapter

            //Swipe refresh view
            swipeRefresh.setOnRefreshListener {
                // The spinner this gesture starts is cleared by refreshObserver, not here.
                getViewModel().refreshClasses()
            }
        }

        //Bind schedule
        viewModel.selectedSchedule.observe(this.viewLifecycleOwner, scheduleModelObserver)

        //Bind schedule items
        viewModel.groupedClasses.observe(this.viewLifecycleOwner, listItemsObserver)

        //Bind calendar bookings
        viewModel.filterUpdates.observe(this.viewLifecycleOwner, calendarBookingsObserver)

        //Bind service types
        viewModel.serviceTypes.observe(this.viewLifecycleOwner, serviceTypesObserver)

        //Bind exit
        viewModel.loadError.observe(this.viewLifecycleOwner, backObserver)

        //Bind tap classes
        viewModel.classSelected.observe(this.viewLifecycleOwner, tapBookObserver)

        //Bind tap classes
        viewModel.scheduleClassSelected.observe(this.viewLifecycleOwner, tapEntryObserver)

        //Bind tap dates
        viewModel.dateSelected.observe(this.viewLifecycleOwner, dateObserver)

        //Bind schedule load
        viewModel.loadedSchedule.observe(this.viewLifecycleOwner, scheduleLoadObserver)

        //Bind class load
        viewModel.scheduleLoading.observe(this.viewLifecycleOwner, hudObserver)

        //Bind refresh
        viewModel.classesLoading.observe(this.viewLifecycleOwner, refreshObserver)

        //Bind progress lost alert
        viewModel.featureBlocked.observe(this.viewLifecycleOwner, guestAlertObserver)

        //Bind visibility
        viewModel.loading.observe(this.viewLifecycleOwner, showServiceTypesObserver)

        //Load bookings
        viewModel.refresh()

        //Setup chrome tabs
        chromeTab.bind(requireContext())
        // The Chrome tab follows the fragment's lifecycle rather than the view's, because it was
        // bound to the fragment's context.
        this.lifecycle.addObserver(chromeTab)
    }

    override fun onBackPressed()
    {
        // System back is routed through the view model instead of popping directly.
        getViewModel().reportBookingError()
    }

    override fun onDeepLink(response : XpassDeepLinkParams)
    {
        // The deep link's access token is passed as the extra for the studio-selection screen.
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_choose_studio_fragment, response.accessToken)
    }

    // The first call creates the view model, and later calls return the same instance.
    private fun getViewModel() = viewModelLazy.value

    private val scheduleModelObserver = Observer<XpassScheduleModel> {

        CrashLogger.log("handleLoadView")
        // The header is redrawn for every selectedSchedule emission.
        updateHeader(it)
    }

    private val listItemsObserver = Observer<List<Any>> {

        scheduleAdapter.setItems(it)
    }

    private val scheduleLoadObserver = Observer<XpassScheduleModel> {

        CrashLogger.log("handleLoadSchedule")
        scheduleAdapter.setSchedule(it)
    }

    private val calendarBookingsObserver = Observer<XpassCalendarModel> {

        CrashLogger.log("handleLoadCalendarBookings")
        // The calendar's selected date is replaced by each filterUpdates emission.
        viewBinding.calendarView.selectedDate = it
    }

    // Void marks a signal with no payload. Any emission pops this fragment.
    private val backObserver = Observer<Void> {

        CrashLogger.log("handleTapBack")
        FragmentNavigator.instance.popBackStack(this)
    }

    // A date tap only leaves a breadcrumb in the form year-month-day. The view is not changed
    // here.
    private val dateObserver = Observer<Date> { date ->

        CrashLogger.log("handleTapDate: ${date.yearMonthDay()}")
    }

    private val showServiceTypesObserver = Observer<Boolean> {

        CrashLogger.log("handleShowServiceTypes")
        // The service-type list is visible exactly while loading is true and hidden when it is
        // false.
        viewBinding.serviceTypeList.isVisible = it
    }

    private val serviceTypesObserver = Observer<List<XpassServiceTypeModel>> {

        CrashLogger.log("handleLoadServiceTypes")
        serviceTypeAdapter.setItems(it)
    }

    private val tapBookObserver = Observer<XpassClassModel> {

        CrashLogger.log("handleTapBook: Tapped ${it.title}")

        // The tapped class is wrapped in XpassBookingAlertParamsModel and passed as the extra for
        // the booking alert.
        FragmentNavigator.instance.navigateWithExtra(
            this@XpassScheduleFragment, R.id.xpass_booking_alert_fragment,
            XpassBookingAlertParamsModel(it)
        )
    }

    private val tapEntryObserver = Observer<XpassClassModel> {

        CrashLogger.log("handleTapEntry: Tapped ${it.title}")

        // Only the class identifier is passed on, so the class screen works from that identifier
        // rather than from this model.
        FragmentNavigator.instance.navigateWithExtra(
            this@XpassScheduleFragment, R.id.xpass_class_fragment, it.identifier
        )
    }

    // The title and refresh gesture follow the account type. For example, STUDIO shows the
    // studio's name and enables swipe-refresh, FREE shows the free-schedule title with refresh
    // enabled, and USER shows the plain title with refresh disabled. The when is exhaustive over
    // these three values, so a new AccountType will not compile until it is handled.
    private fun updateHeader(schedule : XpassScheduleModel)
    {
        viewBinding.apply {

            val serviceType = schedule.state

            navBarTitleLabel.text = when(serviceType) {
                AccountType.USER -> getString(R.string.xpass_title_schedule)
                AccountType.STUDIO -> schedule.studio.name
                AccountType.FREE -> getString(R.string.xpass_title_schedule_free)
            }

            swipeRefresh.isEnabled = serviceType != AccountType.USER
        }
    }

    private val hudObserver = Observer<Boolean> {

        // The HUD mirrors scheduleLoading, showing on true and hiding on false.
        viewBinding.hudView.apply {

            when(it) {

                true -> show()
                false -> hide()
            }
        }
    }

    private val refreshObserver = Observer<Boolean> {

        // The spinner mirrors classesLoading in both directions, so a refresh ends only when
        // classesLoading emits false.
        viewBinding.swipeRefresh.isRefreshing = it
    }

    private val guestAlertObserver = Observer<Void> {

        // The chromeTab passed here was bound in setupViews.
        AlertManager.shared.showGuestErrorAlert(this, chromeTab)
    }
}
