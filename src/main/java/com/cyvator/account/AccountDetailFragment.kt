/*
 * Shows the account screen as a list of menu rows rebuilt from each view state, and turns row taps
 * and the view model's navigation replies into screen changes. Each state from the view model
 * arrives in onViewStateUpdate, which fills the binding's variables and rebuilds every row. A tap
 * either navigates at once or emits an Action to the view model, and some of the screens those
 * Actions lead to are opened only when a NavigationAction.DisplayScreen comes back through
 * onNavigationAction. The adapter and customTab live as long as the fragment, and customTab must
 * be bound in onViewReady before either link opener uses it. Besides its own layout, the fragment
 * also changes two collapsed-header views it finds in the host activity.
 */
package com.cyvator.account

import com.listadapter.core.CarouselAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvator.BuildConfig
import com.cyvator.ScreenDirections
import com.cyvator.account.items.AccountActionItem
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.account.AccountDetailContract
import com.cyvator.core.account.wrappers.AccountDetailAction
import com.cyvator.core.account.wrappers.AccountActionType
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.profile.entities.LogbookDeeplinkParams
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.cyclebar.R
import com.cyvator.binding2.AccountDetailBinding as FragmentAccountDetailBinding
import com.cyvator.extensions.getDrawableCompat
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.ChromeCustomTab

/**
 * The factory is captured by the viewModels delegate, not stored. The fragment also acts as the
 * layout's AccountPresenter, which is how hideProgress and setStudioName are reached.
 */
class AccountDetailFragment(
    viewModelFactory: ViewModelFactory<AccountDetailContract.ViewModel>
) : MvpFragment<AccountDetailContract.ViewState, AccountDetailContract.Action>(),
    AccountPresenter {

    /**
     * Created lazily on first access through the factory and scoped to this fragment, so it
     * outlives view re-creation but not the fragment.
     */
    override val viewModel: AccountDetailContract.ViewModel by viewModels { viewModelFactory }
    /**
     * Inflated from fragment_account_detail by the delegate. boundView simply exposes its root.
     */
    override val binding: FragmentAccountDetailBinding by FragmentBindingDelegate<FragmentAccountDetailBinding>(R.layout.fragment_account_detail)
    override val boundView: View
        get() = binding.root

    /**
     * One adapter for the fragment's whole life. Each state update replaces its rows instead of
     * building a new adapter.
     */
    private val adapter = CarouselAdapter()
    /**
     * Shared by openRewardsLink and openLogbook. It can only open links after bind in onViewReady.
     */
    private val customTab = ChromeCustomTab(false)

    /**
     * Wires the list, the presenter and the custom tab once the view exists. It runs before any
     * state is drawn, so buildMenuItems always finds the adapter attached.
     */
    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            listView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AccountDetailFragment.adapter
                // A vertical divider that uses the account_detail_divider_drawable in place of the
                // default drawable.
                with(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)) {
                    setDrawable(requireContext().getDrawableCompat(
                            R.drawable.account_detail_divider_drawable
                        )
                    )
                    setDecorationIfNotPresent(this)
                }
            }
            // Hands this fragment to the layout so its bindings can call the AccountPresenter
            // methods.
            presenter = this@AccountDetailFragment
        }
        // bind needs a context, and observeLifecycle ties the tab to this fragment's lifecycle.
        // Both must happen before a rewards or logbook link is opened.
        customTab.bind(requireContext())
        observeLifecycle(customTab)
    }

    /**
     * The layout's errorMessage variable receives the studio name. The subtitle joins the version
     * string resource with the fixed text that follows it. Every update also rebuilds the whole
     * menu.
     */
    override fun onViewStateUpdate(state: AccountDetailContract.ViewState) {
        super.onViewStateUpdate(state)
        with(binding) {
            guest = state.isGuestMode
            title = state.name
            subtitle = "${getString(R.string.version)} 3.3.3 (108641)"
            loading = state.isLoading
            email = state.email
            errorMessage = state.studioName
        }
        buildMenuItems(state)
    }

    /**
     * Builds the rows in a fixed order, with gates on guest mode, build flags and state. For
     * example, a guest with purchases enabled, isXpassDisabled false, a non-empty rewards_link and
     * a NeedSubscription video state gets five rows: BUY_MEMBERSHIPS, FIND_STUDIO, SHARE, REWARDS,
     * RESTORE_VOD_SUB.
     */
    private fun buildMenuItems(viewState: AccountDetailContract.ViewState) {
        val items = mutableListOf<AccountActionItem>()
        // DISPLAY_XPASS is added when isXpassDisabled is true, and PERFORMANCE_STATS (members
        // only) when it is false. A member therefore sees exactly one of the two, and a guest sees
        // DISPLAY_XPASS or neither.
        if (BuildConfig.isXpassDisabled) {
            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.DISPLAY_XPASS,
                title = getString(R.string.xpass),
                icon = R.drawable.ic_xpass
            )) {
                // Each row's callback hands back its AccountActionType, and every row routes it
                // through onActionClick.
                onActionClick(it)
            })
        }

        if (viewState.isPurchaseEnabled) {
            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.BUY_MEMBERSHIPS,
                title = getString(R.string.buy_memberships),
                icon = R.drawable.ic_memberships
            )) {
                onActionClick(it)
            })
        }

        // FIND_STUDIO is the only row added unconditionally before the shared tail.
        items.add(AccountActionItem(AccountDetailAction(
            id = AccountActionType.FIND_STUDIO,
            title = getString(R.string.find_a_studio),
            icon = R.drawable.ic_studios
        )) {
            onActionClick(it)
        })

        // The collapsed email is only shown to signed-in members
        requireActivity().findViewById<TextView>(R.id.collapsed_email).visibility = View.GONE
        // A member's detail line is the studio again, which the header's studio button shows: it shows for guests only
        requireActivity().findViewById<TextView>(R.id.collapsed_subtext).visibility = if (viewState.isGuestMode) View.VISIBLE else View.GONE

        // Members get this block. collapsed_email was just hidden above and is made visible again
        // here, so each update sets it for both cases. These views are found through
        // requireActivity, which throws if the fragment is not attached.
        if (!viewState.isGuestMode) {
            requireActivity().findViewById<TextView>(R.id.collapsed_email).visibility = View.VISIBLE
            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.MY_MEMBERSHIPS,
                title = getString(R.string.my_memberships),
                icon = R.drawable.ic_profile
            )) {
                onActionClick(it)
            })

            // A member with all gates open gets these rows in order: MY_MEMBERSHIPS,
            // PERFORMANCE_STATS, BILLING, PERSONAL_DETAILS, NOTIFICATIONS, LOGBOOK.
            if (!BuildConfig.isXpassDisabled) {
                items.add(AccountActionItem(AccountDetailAction(
                    id = AccountActionType.PERFORMANCE_STATS,
                    title = getString(R.string.performance_stats),
                    icon = R.drawable.ic_activity
                )) {
                    onActionClick(it)
                })
            }

            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.BILLING,
                title = getString(R.string.billing_details),
                icon = R.drawable.ic_billing
            )) {
                onActionClick(it)
            })

            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.PERSONAL_DETAILS,
                title = getString(R.string.edit_profile_title),
                icon = R.drawable.ic_details
            )) {
                onActionClick(it)
            })

            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.NOTIFICATIONS,
                title = getString(R.string.nav_title_notifications),
                icon = R.drawable.ic_notification
            )) {
                onActionClick(it)
            })

            // The LOGBOOK title fills nav_title_connect's argument with "(connected)" when
            // isLogbookConnected is true, or with an empty argument otherwise.
            if (viewState.isLogbookEnabled) {
                items.add(AccountActionItem(AccountDetailAction(
                    id = AccountActionType.LOGBOOK,
                    title = getString(R.string.nav_title_connect, if (viewState.isLogbookConnected) "(connected)" else ""),
                    icon = R.drawable.ic_logbook
                )) {
                    onActionClick(it)
                })
            }
        }

        // SHARE is added for guests and members alike.
        items.add(AccountActionItem(AccountDetailAction(
            id = AccountActionType.SHARE,
            title = getString(R.string.share_app),
            icon = R.drawable.ic_external_link
        )) {
            onActionClick(it)
        })

        // The row is gated on the same rewards_link resource that openRewardsLink later opens.
        if (getString(R.string.rewards_link).isNotEmpty()) {
            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.REWARDS,
                title = getString(R.string.my_rewards),
                icon = R.drawable.ic_external_link
            )) {
                onActionClick(it)
            })
        }

        if (!viewState.isGuestMode) {
            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.FAVORITES,
                title = getString(R.string.manage_favorites),
                icon = R.drawable.ic_favorite
            )) {
                onActionClick(it)
            })
        }

        // Only the NeedSubscription case of PlanAccessState adds a restore row. Any other state
        // adds nothing here.
        if (viewState.vodSubscriptionState is PlanAccessState.NeedSubscription) {
            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.RESTORE_VOD_SUB,
                title = getString(R.string.account_restore_subscription),
                icon = R.drawable.ic_restore
            )) {
                onActionClick(it)
            })
        }

        // ACTIVATE_XPLUS_VOD_SUBSCRIPTION is always the last row for members.
        if (!viewState.isGuestMode) {
            items.add(AccountActionItem(AccountDetailAction(
                id = AccountActionType.ACTIVATE_XPLUS_VOD_SUBSCRIPTION,
                title = getString(R.string.activate_xplus_vod_subscription),
                icon = R.drawable.ic_xpass
            )) {
                onActionClick(it)
            })
        }

        // Replaces the adapter's items with the list just built.
        adapter.setItems(items, true)
    }

    /**
     * Called by the layout as presenter. It changes no views itself and only emits Load to the
     * view model.
     */
    override fun hideProgress() {
        emitViewEvent(AccountDetailContract.Action.Load)
    }

    /**
     * The studioName argument is ignored. The call only emits Back.
     */
    override fun setStudioName(studioName: String?) {
        emitViewEvent(AccountDetailContract.Action.Back)
    }

    /**
     * FIND_STUDIO, PERSONAL_DETAILS and NOTIFICATIONS navigate directly. Every other listed type
     * is sent to the view model as an Action, and any screen it leads to opens only when a
     * matching NavigationAction reaches onNavigationAction. Types not listed fall to the empty
     * else branch and do nothing.
     */
    private fun onActionClick(action: AccountActionType) {
        when (action) {
            AccountActionType.BUY_MEMBERSHIPS -> emitViewEvent(AccountDetailContract.Action.Pause)
            AccountActionType.FIND_STUDIO -> openFindStudio()
            AccountActionType.MY_MEMBERSHIPS -> emitViewEvent(AccountDetailContract.Action.Retry)
            AccountActionType.PERFORMANCE_STATS -> emitViewEvent(AccountDetailContract.Action.Resume)
            AccountActionType.BILLING -> emitViewEvent(AccountDetailContract.Action.Dismiss)
            AccountActionType.PERSONAL_DETAILS -> openPersonalDetails()
            AccountActionType.NOTIFICATIONS -> openNotifications()
            AccountActionType.LOGBOOK -> emitViewEvent(AccountDetailContract.Action.Open)
            AccountActionType.SHARE -> emitViewEvent(AccountDetailContract.Action.Stop)
            AccountActionType.REWARDS -> emitViewEvent(AccountDetailContract.Action.Start)
            AccountActionType.FAVORITES -> emitViewEvent(AccountDetailContract.Action.Refresh)
            AccountActionType.RESTORE_VOD_SUB -> emitViewEvent(AccountDetailContract.Action.Reset)
            AccountActionType.DISPLAY_XPASS -> emitViewEvent(AccountDetailContract.Action.Close)
            AccountActionType.ACTIVATE_XPLUS_VOD_SUBSCRIPTION -> emitViewEvent(AccountDetailContract.Action.Init)
            else -> {}
        }
    }

    /**
     * Sends share_message as plain text through a system chooser, with an empty chooser title.
     */
    private fun shareApp() {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * Opens the rewards_link resource in customTab, so it depends on the bind done in onViewReady.
     */
    private fun openRewardsLink() {
        customTab.open(getString(R.string.rewards_link))
    }

    /**
     * Like the helpers below, it builds a StudioSwitchNavDirections direction and passes it to the
     * inherited navigate.
     */
    private fun openBuyMemberships() {
        val direction = StudioSwitchNavDirections.displayPackagesAction()
        navigate(direction)
    }

    private fun openPerformanceStats() {
        val direction = StudioSwitchNavDirections.performanceStatsAction()
        navigate(direction)
    }

    private fun openFindStudio() {
        val direction = StudioSwitchNavDirections.displayStudiosAction()
        navigate(direction)
    }

    /**
     * Reached only through the "VIDEOS" screen name, never from a menu row.
     */
    private fun openVideos() {
        val direction = StudioSwitchNavDirections.studioSwitchDefaults()
        navigate(direction)
    }

    private fun openPersonalDetails() {
        val direction = StudioSwitchNavDirections.editProfileAction()
        navigate(direction)
    }

    private fun openNotifications() {
        val direction = StudioSwitchNavDirections.notificationSettingsAction()
        navigate(direction)
    }

    /**
     * The token is inserted into logbook_link as a format argument. When the token is null,
     * nothing opens and no error is shown.
     */
    private fun openLogbook(token: String?) {
        if (token != null) {
            customTab.open(getString(R.string.logbook_link, token))
        }
    }

    /**
     * Shows a confirmation dialog through parentFragmentManager. Its last argument is a fixed 0,
     * the same as in showLogbookDisconnect.
     */
    private fun showLogbookError() {
        ConfirmationDialog.newInstance(
            getString(R.string.logbook_error_title),
            getString(R.string.logbook_error_detail),
            getString(R.string.logbook_error_button),
            parentFragmentManager,
            0
        )
    }

    private fun showLogbookDisconnect() {
        ConfirmationDialog.newInstance(
            getString(R.string.logbook_disconnect_title),
            getString(R.string.logbook_disconnect_detail),
            getString(R.string.logbook_disconnect_button),
            parentFragmentManager,
            0
        )
    }

    private fun openXpass() {
        val directions = StudioSwitchNavDirections.xpassDownloadAction()
        navigate(directions)
    }

    private fun activateXplusVodSubscription() {
        val directions = StudioSwitchNavDirections.xplusSubscriptionAction()
        navigate(directions)
    }

    /**
     * Public entry for a logbook deeplink. It forwards the params to the view model wrapped in
     * OnLogbookDeeplinkHandled.
     */
    fun onLogbookDeeplink(params: LogbookDeeplinkParams) {
        emitViewEvent(AccountDetailContract.Action.OnLogbookDeeplinkHandled(params))
    }

    /**
     * Handles only DisplayScreen. Every other NavigationAction, and any unknown screen name, goes
     * to the superclass.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Names are matched exactly and by case, so "PERFORMANCE STATS" needs its space.
                // "AUTH" and "ACCOUNT_SWITCH" cast data to a non-null type and throw if it is null
                // or of another type. "LOGBOOK" casts to String?, so a null token reaches
                // openLogbook and is ignored there.
                when (action.screenName) {
                    // the log out is this screen's action: a studio tray still open above it closes first
                    "LOGOUT" -> findNavController().popBackStack(R.id.account_detail_screen, false).also { navigate(StudioSwitchNavDirections.logoutDialogAction()) }
                    "BUY_MEMBERSHIPS" -> openBuyMemberships()
                    "BILLING_DETAILS" -> navigate(StudioSwitchNavDirections.billingDetailsAction())
                    "MY_MEMBERSHIPS" -> navigate(StudioSwitchNavDirections.myPurchasesAction())
                    "PERFORMANCE STATS" -> openPerformanceStats()
                    "VIDEOS" -> openVideos()
                    "AUTH" -> navigate(ScreenDirections.toFindNewStudio(navParams = action.data as NavigationParams))
                    "LOGBOOK_ERROR" -> showLogbookError()
                    "LOGBOOK" -> openLogbook(action.data as String?)
                    "LOGBOOK_DISCONNECTED" -> showLogbookDisconnect()
                    "XPASS" -> openXpass()
                    "ACCOUNT_SWITCH" -> navigate(StudioSwitchNavDirections.displayStudioAction(action.data as String))
                    "GUEST_STUDIO_SWITCH" -> navigate(StudioSwitchNavDirections.displayStudioSelectionAction())
                    "MANAGE_FAVORITES" -> navigate(StudioSwitchNavDirections.manageFavoritesAction())
                    "SHARE_APP" -> shareApp()
                    "REWARDS" -> openRewardsLink()
                    "ACTIVATE_XPLUS_VOD_SUBSCRIPTION" -> activateXplusVodSubscription()
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

}
