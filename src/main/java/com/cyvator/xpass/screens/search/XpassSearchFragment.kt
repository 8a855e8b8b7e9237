/*
 * Drives a search screen with four modes (studios, classes, favorites and services), a day
 * calendar, a pull-to-refresh result list and a child map fragment. setupViews applies an optional
 * filter extra, routes clicks, calendar taps and map events into SearchViewModel, and subscribes
 * one observer per view model stream. It then triggers the first load. Observers either change
 * view visibility, feed the list adapter and map handler, or open another screen through
 * FragmentNavigator. The adapter and map handler are lateinit and set before the observers that
 * use them are registered, so setupViews must keep that order.
 */
package com.cyvator.xpass.screens.search

import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.cyvator.cyclebar.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.binding2.BrowseMapBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.common.ScheduleScreen
import com.cyvator.xpass.extensions.applyPadding
import com.cyvator.xpass.extensions.pxToDpFloat
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.SearchTab
import com.cyvator.xpass.models.common.XpassBrandModel
import com.cyvator.xpass.models.common.XpassBrandModel2
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.screens.errorAlert.XpassErrorAlertModel
import com.cyvator.xpass.screens.search.maps.StudioMapModel
import com.cyvator.xpass.screens.search.maps.XpassSearchMapView
import kotlinx.coroutines.MainScope

/**
 * Receives its view model factory through the constructor, so it cannot be built by the
 * framework's default no-argument fragment creation. The factory is only read when the view model
 * is first accessed.
 */
class XpassSearchFragment(viewModelFactory: ViewModelFactory<SearchViewModel>) :
    BaseFragment(R.layout.xpass_fragment_schedule), ScheduleScreen {

    /**
     * Created lazily on first access and scoped to this fragment. The same instance is the
     * adapter's three listeners, the calendar's tap listener and the map handler's source.
     */
    private val viewModel: SearchViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in setupViews before the list gets it and before the observers that call
     * updateItems are registered; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var resultsAdapter: SearchAdapter
    private val viewBinding by viewBinding(BrowseMapBinding::bind)
    /**
     * Built in setupViews from the view model; studiosObserver and showBrands write its studios
     * and filters afterwards.
     */
    private lateinit var viewMapHandler: StudioMapModel
    /**
     * Bound to the context and tied to the fragment lifecycle at the end of setupViews, then
     * handed to the guest alert.
     */
    private val chromeTab = ChromeCustomTab(false)

    override fun setupViews() {
        // getExtra yields null when the screen opens without an extra, so the filter is left
        // unchanged; an extra of another type makes the cast throw.
        FragmentNavigator.instance.getExtra(this)?.let {
            viewModel.setFilterParams(it as XpassFilterParamsModel)
        }
        viewBinding.apply {
            // The scope is passed as a lambda, so the adapter reads lifecycleScope only when it
            // needs one.
            resultsAdapter = SearchAdapter(viewModel, viewModel, viewModel) { lifecycleScope }
            calendarView.setTapListener(viewModel)
            calendarView.onDateSelected(viewModel.getSearchDate()) // the day whose classes are listed, kept across a class's screen
            scheduleList.setAdapter(resultsAdapter)
            // Clicks are debounced on the view's lifecycle scope, or on a main scope when the view has no owner
            studiosButton.setOnClickListener(DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(studiosButton)?.lifecycleScope ?: MainScope()) {
                // Only the studios mode keeps the selected map tab; the other modes always pass 0.
                // For example, with the second map tab selected, studios passes 1 and classes
                // passes 0.
                viewModel.setSearchMode(SearchTab.STUDIOS, mapItemsTabs.selectedTabPosition)
            })
            classesButton.setOnClickListener(DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(classesButton)?.lifecycleScope ?: MainScope()) {
                viewModel.setSearchMode(SearchTab.CLASSES, 0)
            })
            favoritesButton.setOnClickListener(DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(favoritesButton)?.lifecycleScope ?: MainScope()) {
                viewModel.setSearchMode(SearchTab.FAVORITES, 0)
            })
            servicesButton.setOnClickListener(DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(servicesButton)?.lifecycleScope ?: MainScope()) {
                viewModel.setSearchMode(SearchTab.SERVICES, 0)
            })
            searchView.setOnClickListener(DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(searchView)?.lifecycleScope ?: MainScope()) { viewModel.tapSearch() })
            // Position 0 hides the filter badge and every other position shows it; getFilterBadge
            // then reaches mapVisibilityObserver, which switches between map and list.
            mapItemsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 0) viewModel.hideFilterBadge() else viewModel.showFilterBadge()
                }
            })
            // The spinner is cleared only through refreshObserver when getListVisible emits false.
            swipeRefresh.setOnRefreshListener {
                viewModel.resetStudiosAndLoad()
            }
            filterButton.setOnClickListener(DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(filterButton)?.lifecycleScope ?: MainScope()) {
                viewModel.emitFilterParams()
            })
            searchThisAreaButton.setOnClickListener(DebouncedClickListener(500L, ViewTreeLifecycleOwner.get(searchThisAreaButton)?.lifecycleScope ?: MainScope()) {
                // The view model receives the button's context, not the fragment's.
                viewModel.tapSearchArea(searchThisAreaButton.context)
            })
        }
        // If the child map fragment is not found, the handler is created but never attached, and
        // map events do not reach the view model.
        viewMapHandler = StudioMapModel(viewModel)
        findMapView()?.attachHandler(viewMapHandler)

        viewModel.apply {
            // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
            // registered again when the view is recreated. reloadAll comes last, so events it
            // emits find every observer already in place.
            getReloadEvent().observe(viewLifecycleOwner, loadViewObserver)
            getModeChanged().observe(viewLifecycleOwner, tabObserver)
            getClassSelected().observe(viewLifecycleOwner, bookObserver)
            getClassInfo().observe(viewLifecycleOwner, entryObserver)
            getFilterChanged().observe(viewLifecycleOwner, filterObserver)
            getStudioSelected().observe(viewLifecycleOwner, studioObserver)
            getListVisible().observe(viewLifecycleOwner, refreshObserver)
            getGuestClassTapped().observe(viewLifecycleOwner, guestAlertObserver)
            getClassesResult().observe(viewLifecycleOwner, brandsObserver)
            getFilterBadge().observe(viewLifecycleOwner, mapVisibilityObserver)
            getStudiosResult().observe(viewLifecycleOwner, studiosObserver)
            getAreaTapped().observe(viewLifecycleOwner, searchAreaHideObserver)
            getPlaceName().observe(viewLifecycleOwner, errorObserver)
            getRegionLoading().observe(viewLifecycleOwner, searchAreaVisibilityObserver)
            getSearchTapped().observe(viewLifecycleOwner, searchTapObserver)
            getMapTapped().observe(viewLifecycleOwner, navigateObserver)
            getClassList().observe(viewLifecycleOwner, scheduleObserver)
            getScheduleLoaded().observe(viewLifecycleOwner, serviceAvailabilityObserver)
            getStudiosVisible().observe(viewLifecycleOwner, mapTabsVisibilityObserver)
            getListItems().observe(viewLifecycleOwner, scheduleUpdateObserver)
            getLocationLabel().observe(viewLifecycleOwner, hintObserver)
            reloadAll()
        }
        chromeTab.bind(requireContext())
        lifecycle.addObserver(chromeTab)
    }

    override fun onBackPressed() {
        // The view model chooses the back action from whether the search results container is
        // showing.
        viewModel.tapSearchOrMap(viewBinding.searchResultsContainer.visibility == View.VISIBLE)
    }

    override fun onDeepLink(response: XpassDeepLinkParams) {
        // Only the access token from the deep link goes on to the studio chooser.
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_choose_studio_fragment, response.accessToken)
    }

    private val loadViewObserver = object : Observer<Void> {
        // Void streams carry no value, so only the emission matters. Each reload event runs
        // showRadioBar again.
        override fun onChanged(t: Void?) {
            CrashLogger.log("handleLoadView")
            showRadioBar()
        }
    }

    private val brandsObserver = object : Observer<List<XpassBrandModel>> {
        override fun onChanged(data: List<XpassBrandModel>) {
            showBrands(data)
        }
    }

    private val tabObserver = object : Observer<SearchTab> {
        override fun onChanged(data: SearchTab) {
            setSelectedTab(data)
        }
    }

    private val studiosObserver = object : Observer<List<XpassStudioModel>> {
        override fun onChanged(t: List<XpassStudioModel>) {
            // Replaces the map handler's studio list wholesale on each emission.
            viewMapHandler.studios = t
        }
    }

    private val scheduleUpdateObserver = object : Observer<List<Any>> {
        // Updates the list without changing its visibility, unlike scheduleObserver.
        override fun onChanged(t: List<Any>) {
            resultsAdapter.updateItems(t)
        }
    }

    private val scheduleObserver = object : Observer<List<Any>> {
        override fun onChanged(t: List<Any>) {
            // An empty result hides the list. For example, a schedule for a day with no classes
            // leaves the list gone until a non-empty list arrives.
            viewBinding.scheduleList.visibility = if (t.isEmpty()) View.GONE else View.VISIBLE
            resultsAdapter.updateItems(t)
        }
    }

    private val serviceAvailabilityObserver = object : Observer<XpassScheduleModel> {
        override fun onChanged(t: XpassScheduleModel?) {
            CrashLogger.log("handleTapServiceAvailability: $t")
            // A null schedule is passed through as a null extra.
            FragmentNavigator.instance.navigateWithExtra(this@XpassSearchFragment, R.id.xpass_schedule_fragment, t)
        }
    }

    private val mapTabsVisibilityObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            viewBinding.mapItemsTabs.visibility = if (t) View.VISIBLE else View.GONE
        }
    }

    private val searchAreaHideObserver = object : Observer<Void> {
        override fun onChanged(t: Void?) {
            // Hides the search-this-area button on an area event; it returns only when
            // searchAreaVisibilityObserver emits false.
            viewBinding.searchThisAreaButton.visibility = View.GONE
        }
    }

    private val searchAreaVisibilityObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            // Inverted on purpose: true, while a region loads, hides the button, and false shows
            // it.
            viewBinding.searchThisAreaButton.visibility = if (t) View.GONE else View.VISIBLE
        }
    }

    private val hintObserver = object : Observer<String> {
        override fun onChanged(t: String?) {
            viewBinding.hintLabel.setText(t)
        }
    }

    private val mapVisibilityObserver = object : Observer<Boolean> {
        // Map and list are exclusive: the map shows only when the list and refresh container are
        // gone. Every switch also hides the search-this-area button.
        override fun onChanged(t: Boolean) {
            viewBinding.mapContainer.visibility = if (t) View.VISIBLE else View.GONE
            viewBinding.scheduleList.visibility = if (t) View.GONE else View.VISIBLE
            viewBinding.swipeRefresh.visibility = if (t) View.GONE else View.VISIBLE
            viewBinding.searchThisAreaButton.visibility = View.GONE
            if (t) {
                // Posted so the move runs after the container is laid out. The first argument is
                // false only on the view model's first run.
                viewBinding.mapContainer.post {
                    findMapView()?.moveToRegion(!viewModel.isFirstRun(), viewModel.getVisibleRegion())
                }
            }
        }
    }

    private val bookObserver = object : Observer<XpassClassModel> {
        // The tapped class is wrapped in booking alert params before opening the booking alert.
        override fun onChanged(t: XpassClassModel) {
            CrashLogger.log("handleTapBook: Tapped ${t.title}")
            val extra = XpassBookingAlertParamsModel(t)
            FragmentNavigator.instance.navigateWithExtra(this@XpassSearchFragment, R.id.xpass_booking_alert_fragment, extra)
        }
    }

    private val entryObserver = object : Observer<XpassClassModel> {
        // The class screen gets only the identifier, not the whole model.
        override fun onChanged(t: XpassClassModel) {
            CrashLogger.log("handleTapEntry: Tapped ${t.title}")
            FragmentNavigator.instance.navigateWithExtra(this@XpassSearchFragment, R.id.xpass_class_fragment, t.identifier)
        }
    }

    private val refreshObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            viewBinding.swipeRefresh.isRefreshing = t
        }
    }

    private val errorObserver = object : Observer<String> {
        // Any string from getPlaceName opens the error screen with that string as its message.
        override fun onChanged(t: String) {
            CrashLogger.log("handleGeolocateError: $t")
            val extra = XpassErrorAlertModel(t)
            FragmentNavigator.instance.navigateWithExtra(this@XpassSearchFragment, R.id.error_fragment, extra)
        }
    }

    private val searchTapObserver = object : Observer<Void> {
        override fun onChanged(t: Void?) {
            CrashLogger.log("handleTapSearch: Tapped")
            FragmentNavigator.instance.navigateWithExtra(this@XpassSearchFragment, R.id.xpass_city_search_fragment)
        }
    }

    private val filterObserver = object : Observer<XpassFilterParamsModel> {
        override fun onChanged(t: XpassFilterParamsModel?) {
            CrashLogger.log("handleTapFilter: Tapped Filter")
            FragmentNavigator.instance.navigateWithExtra(this@XpassSearchFragment, R.id.xpass_filter_fragment, t)
        }
    }

    private val guestAlertObserver = object : Observer<Void> {
        override fun onChanged(t: Void?) {
            // The alert gets chromeTab so it can use the already-bound custom tab.
            AlertManager.shared.showGuestErrorAlert(this@XpassSearchFragment, chromeTab)
        }
    }

    private val studioObserver = object : Observer<XpassStudioModel> {
        override fun onChanged(t: XpassStudioModel) {
            CrashLogger.log("handleTapStudio: Tapped")
            FragmentNavigator.instance.navigateWithExtra(this@XpassSearchFragment, R.id.xpass_studio_fragment, t.identifier)
        }
    }

    private val navigateObserver = object : Observer<Void> {
        // A map event closes this screen by popping the back stack.
        override fun onChanged(t: Void?) {
            FragmentNavigator.instance.popBackStack(this@XpassSearchFragment)
        }
    }

    private fun showBrands(brands: List<XpassBrandModel>) {
        // Keeps only built brand models whose subtitle matches the slug of some received brand.
        // For example, slugs [a, b] against subtitles [a, c] keep only the first model; an empty
        // list clears all map filters.
        viewMapHandler.filters = XpassBrandModel2.buildAll().filter { m -> brands.any { it.brand.slug == m.subtitle } }
    }

    /**
     * Switches the bottom bar to the radio group and pads the refresh container by the navigation
     * height, so list content is not hidden behind it. It also enables pull-to-refresh and shows
     * the filter button.
     */
    private fun showRadioBar() {
        viewBinding.apply {
            navBarView.visibility = View.GONE
            radioGroup.visibility = View.VISIBLE
            val navHeight = resources.getDimension(R.dimen.bottom_navigation_height)
            // The dimension comes back in pixels and is converted with pxToDpFloat before
            // applyPadding.
            swipeRefresh.applyPadding(bottom = navHeight.pxToDpFloat())
            swipeRefresh.isEnabled = true
            filterButton.visibility = View.VISIBLE
        }
    }

    private fun setSelectedTab(tab: SearchTab) {
        viewBinding.apply {
            // All four backgrounds are cleared first, so only the chosen tab stays highlighted
            // after a repeated switch.
            studiosButton.background = null
            classesButton.background = null
            servicesButton.background = null
            favoritesButton.background = null
            // The when covers every SearchTab value, so a new tab value will not compile until it
            // gets a button here.
            val radioTab: RadioButton = when (tab) {
                SearchTab.STUDIOS -> studiosButton
                SearchTab.CLASSES -> classesButton
                SearchTab.SERVICES -> servicesButton
                SearchTab.FAVORITES -> favoritesButton
            }
            radioTab.background = ContextCompat.getDrawable(radioTab.context, R.drawable.tab_selector_rectangle)
        }
        // Map tabs and search are shown only in studios mode; mapTabsVisibilityObserver also
        // writes mapItemsTabs, and the later call wins.
        if (tab == SearchTab.STUDIOS) {
            viewBinding.mapItemsTabs.visibility = View.VISIBLE
            viewBinding.searchView.visibility = View.VISIBLE
        } else {
            viewBinding.mapItemsTabs.visibility = View.GONE
            viewBinding.searchView.visibility = View.GONE
        }
    }

    /**
     * Returns null when no fragment has the viewMap id or it is not an XpassSearchMapView.
     */
    private fun findMapView() = (childFragmentManager.findFragmentById(R.id.viewMap) as? XpassSearchMapView)

}
