/*
 * Hosts the app's navigation graph in a single activity. onCreated injects dependencies, installs
 * the injecting fragment factory, finds the NavController and builds a DeepLinkRouter around it.
 * It then watches fragment lifecycles in the nav host, so a pending deep link in the activity
 * intent reaches whichever screen resumes. The bottom navigation view is bound to the same
 * controller: tab taps go through navigateToTab, and destination changes adjust container
 * visibility, input mode and orientation. render shows or hides tabs from the view state,
 * handleAction intercepts calendar-event removal, and Branch sessions start in onStart and are
 * re-initialised on new intents.
 */
package com.cyvator

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.cyvator.account.AccountDetailFragment
import com.cyvator.api.brand.hasVodSupport
import com.cyvator.cyclebar.R
import com.cyvator.core.deleteMatchingEvents
import com.cyvator.core.DeepLinkRouter
import com.cyvator.core.MainContract
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.di.ApplicationComponent
import com.cyvator.core.di.MainActivityComponentImpl
import com.cyvator.core.di.InjectingFragmentFactory
import com.cyvator.core.di.MainActivityComponent
import com.cyvator.core.mvp.MvpActivity
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.binding2.NavigationBindingBase as ActivityMainBinding
import com.cyvator.extensions.setupBottomNavMenuItems
import com.cyvator.home.HomeFragment
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.InAppReviewHelper
import com.cyvator.splash.SplashFragment
import com.cyvator.viewbinding.ActivityBindingDelegate
import com.cyvator.xpass.common.ScheduleScreen
import com.cyvator.xpass.screens.choosestudio.XpassChooseStudioFragment
import com.cyvator.xpass.screens.offer.XpassOfferPromoFragment
import com.cyvator.xpass.screens.onboarding.XpassOnboardingFragment
import com.cyvator.xpass.screens.xpass.XpassFragment
import javax.inject.Inject
import kotlin.reflect.KClass
import org.json.JSONObject
import timber.log.Timber

class MainActivity : MvpActivity<MainContract.ViewState, MainContract.ViewAction,
        MainContract.ViewModel>() {

    private val binding: ActivityMainBinding by ActivityBindingDelegate(R.layout.activity_main)

    @Inject
    lateinit var fragmentFactory: InjectingFragmentFactory

    /**
     * Not injected. It is built in onCreated once navController exists, and the lifecycle
     * callbacks and onNewIntent read it only after that.
     */
    lateinit var deeplinkHandler: DeepLinkRouter

    @Inject
    lateinit var communicationBusProvider: ResultBus

    @Inject
    lateinit var appReviewManager: InAppReviewHelper

    private lateinit var navController: NavController

    override fun onCreated(savedInstanceState: Bundle?) {
        // Must run first, because the factory, bus and review helper are lateinit fields filled by
        // this injection.
        component.inject(this)

        // Set before the nav host and its child manager are used, so fragments created through
        // them go through the injecting factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        // Touching the binding and flushing its pending bindings ensures the layout holding
        // main_container exists before findNavController looks it up.
        binding.executePendingBindings()
        navController =
            Navigation.findNavController(this, R.id.main_container)

        deeplinkHandler = DeepLinkRouter(navController)

        // The callbacks go on the nav host's child manager because destinations live there as
        // fragments. Passing false reports only its direct children, not nested fragments.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container)
            as NavHostFragment
        val fragmentManager = navHostFragment.childFragmentManager
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            // The launch intent's deep link is handled only on the first splash screen
            private var isFirstLaunch = true

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // On every resume, the view model is told whether the resumed destination
                // implements MainContract.ViewEvent.
                dispatchAction(MainContract.ViewAction.ScreenChange(f is MainContract.ViewEvent))

                when (f) {
                    is SplashFragment -> {
                        // Later resumes of the splash screen skip the launch intent; links
                        // arriving afterwards go through onNewIntent instead.
                        if (isFirstLaunch) deeplinkHandler.handleIntent(intent)
                        isFirstLaunch = false
                    }
                    is AccountDetailFragment -> {
                        // Each deep-link branch clears intent.data after parsing, so the same link
                        // is not delivered again when the fragment resumes later, for example
                        // after returning from another screen.
                        if (deeplinkHandler.isLogbookResult(intent)) {
                            val params = deeplinkHandler.parseLogbookParams(intent)
                            intent.data = null
                            f.onLogbookDeeplink(params)
                        }
                    }
                    is HomeFragment -> {
                        // Requested each time home resumes; onResume also calls recordLaunch on
                        // the same helper.
                        appReviewManager.requestReview(this@MainActivity)
                    }
                    is ScheduleScreen -> {
                        // Schedule screens and the Xpass screen both accept the Xpass login link.
                        // Because data is cleared, whichever of them resumes first with it
                        // consumes it.
                        if (deeplinkHandler.isXpassLogin(intent)) {
                            val params = deeplinkHandler.parseXpassParams(intent)
                            intent.data = null
                            f.onDeepLink(params)
                        }
                    }
                    is XpassFragment -> {
                        if (deeplinkHandler.isXpassLogin(intent)) {
                            val params = deeplinkHandler.parseXpassParams(intent)
                            intent.data = null
                            f.handleDeepLink(params)
                        }
                    }
                }
            }

            // A pass dialog that stops has left this manager, so the fragment it closed onto is the last.
            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                super.onFragmentStopped(fm, f)
                when (f) {
                    is XpassOnboardingFragment -> {
                        val c = fm.fragments.lastOrNull()
                        if (c is XpassFragment) {
                            // Once onboarding closes onto the Xpass screen, that screen reloads
                            // its plans.
                            c.reloadPlans()
                        }
                    }

                    is XpassOfferPromoFragment -> {
                        val c = fm.fragments.lastOrNull()
                        if (c is XpassChooseStudioFragment) {
                            // Leaving the promo back onto studio selection resets systemUiHidden,
                            // which is shared state held on XpassFragment rather than on an
                            // instance.
                            XpassFragment.systemUiHidden = false
                        }
                    }
                }
            }
        }, false)

        // Must follow the navController assignment, since the destination listener and
        // NavigationUI both need it.
        initBottomNavigation()
    }

    private fun initBottomNavigation() {
        val b = binding
        navController.addOnDestinationChangedListener(NavDestinationListener(b, this))

        val navView = b.navigation
        navView.setupBottomNavMenuItems()
        // setupWithNavController installs its own item-selected listener. The next line replaces
        // it, so taps go through navigateToTab, while NavigationUI still keeps the checked item in
        // step with destinations.
        NavigationUI.setupWithNavController(navView, navController)
        navView.setOnNavigationItemSelectedListener(MenuItemSelectedAdapter { m -> navigateToTab(m) })
        // Reselecting the current tab does nothing instead of navigating again.
        navView.setOnNavigationItemReselectedListener(NavReselectListener)
    }

    override fun onStart() {
        super.onStart()
        // A Branch session starts on every start, using the current intent's data URI;
        // BranchCallback only logs the outcome.
        io.branch.referral.Branch.sessionBuilder(this).withCallback(BranchCallback).withData(intent?.data).init()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume so that subscribers re-check location permission, which may have
        // changed while the app was in the background.
        communicationBusProvider.postResult(
            StateUpdate.PermissionChange(Manifest.permission.ACCESS_FINE_LOCATION)
        )
        appReviewManager.recordLaunch()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity intent so later lifecycle callbacks read the new link, and reInit
        // restarts the Branch session for it.
        setIntent(intent)
        io.branch.referral.Branch.sessionBuilder(this).withCallback(BranchCallback).reInit()

        // Only intents carrying a deep_link string extra are routed, and the router receives the
        // whole intent rather than the extra's value.
        intent.getStringExtra("deep_link")?.let {
            deeplinkHandler.handleIntent(intent)
        }
    }

    /**
     * Built once on first access. The application component must be non-null by then, because the
     * as cast throws on null.
     */
    private val activityComponent: MainActivityComponent by lazy {
        MainActivityComponentImpl.builder()
            .setAppComponent(appComponent as ApplicationComponent)
            .setContext(applicationContext)
            .setBaseActivity(this)
            .build()
    }

    override val component: MainActivityComponent
        get() = activityComponent

    private val appComponent: ApplicationComponent?
        get() = (application as CyvatorApplication).appComponent

    override val viewModelClass: KClass<MainContract.ViewModel>
        get() = MainContract.ViewModel::class


    /**
     * Applies per-destination settings from ScreenConfig, keyed by destination id. Dialogs and
     * other FloatingWindow destinations are skipped, so the screen beneath keeps its visibility,
     * input mode and orientation.
     */
    class NavDestinationListener(
        private val binding: ActivityMainBinding,
        private val activity: MainActivity
    ) : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            if (destination !is FloatingWindow) {
                binding.run {
                    setContainerVisible(ScreenConfig.isFragmentVisible(destination.id, activity.resources))
                    activity.window.setSoftInputMode(ScreenConfig.getSpanCount(destination.id))
                    activity.requestedOrientation = ScreenConfig.getItemSpan(destination.id)
                }
            }
        }
    }

    object NavReselectListener : BottomNavigationView.OnNavigationItemReselectedListener {
        override fun onNavigationItemReselected(menuItem: MenuItem) {
            /* ignore reselect */
        }
    }

    /**
     * The schedule tabs follow scheduleTabsShown. The VOD item is optional in the menu; it shows
     * when the API config reports VOD support, and also when the component or config is missing,
     * since that case defaults to true.
     */
    override fun render(state: MainContract.ViewState) {
        binding.setNavVisible(state.showNetworkUnavailable)
        binding.navigation.menu.run {
            findItem(R.id.schedule_graph).isVisible = state.scheduleTabsShown
            findItem(R.id.classes_schedule_graph).isVisible = state.scheduleTabsShown
            findItem(R.id.vod_graph)?.isVisible =
                appComponent?.getApiConfig()?.run { hasVodSupport()} ?: true
        }
    }

    override fun navigateUp(): Boolean {
        return navController.navigateUp()
    }

    // Pops back to home unless the item is a secondary one; false when the destination is unknown
    private fun navigateToTab(item: MenuItem): Boolean {

        // Single-top stops repeated taps from stacking copies of the same destination.
        val animBuilder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)

        // CATEGORY_SECONDARY is a category bit carried in the item's order. An item with order 0
        // lacks it, so every destination above home is popped while home itself stays, because
        // inclusive is false.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            animBuilder.setPopUpTo(R.id.home_fragment, false)
        }

        val options = animBuilder.build()

        return try {
            // When the Xpass build flag is off, the Xpass tab opens the performance stats screen
            // instead.
            val itemId = if (BuildConfig.isXpassDisabled && item.itemId == R.id.xpass_graph) {
                R.id.performance_stats_fragment
            } else {
                item.itemId
            }
            navController.navigate(itemId, null, options)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun handleAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            // Only REMOVE_CALENDAR_EVENT is handled here, and its data must be a ClassDetailDto or
            // the cast throws; every other action goes to the base class.
            when (action.screenName) {
                "REMOVE_CALENDAR_EVENT" -> {
                    removeCalendarEvent(action.data as ClassDetailDto)
                }

                else -> super.handleAction(action)
            }
        } else {
            super.handleAction(action)
        }
    }

    object BranchCallback : io.branch.referral.Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: io.branch.referral.BranchError?) {
            if (error == null) {
                Timber.e("BRANCH SDK: $referringParams")
            } else {
                Timber.e("BRANCH SDK: ${error.message}")
            }
        }
    }

    fun selectTab(id: Int) {
        // Setting the selected id goes through the same item-selected listener, so it navigates
        // exactly like a user tap.
        binding.navigation.setSelectedItemId(id)
    }

    private fun removeCalendarEvent(classDetail: ClassDetailDto) {
        RxPermissions(this).apply {
            // Nothing happens unless read access is already granted. Write access is then
            // requested, and matching events are deleted on the io scheduler only if it is
            // granted; errors are logged through ConsumerAdapter.
            if (isGranted(Manifest.permission.READ_CALENDAR)) {
                request(Manifest.permission.WRITE_CALENDAR)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                        { granted: Boolean ->
                            if (granted) {
                                deleteMatchingEvents(
                                    contentResolver,
                                    classDetail
                                )
                            }
                        },
                        ConsumerAdapter<Throwable?>(Timber::e)
                    ).bindToLifecycle()
            }
        }

    }

}
