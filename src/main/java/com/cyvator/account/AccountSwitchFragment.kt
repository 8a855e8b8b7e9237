/*
 * Shows a studio-switching list and turns user input into actions for the view model. When the
 * view is bound it takes the title from the navigation arguments, attaches the RecyclerView to one
 * CarouselAdapter and posts Reload. Each view state sets the loading, error and enabled flags on
 * the binding and rebuilds the list: an optional current-studio row, then one row per user studio.
 * Sign-in taps, clicks and refresh are posted as actions, and navigation comes back through
 * onNavigationAction, where "sign_up" opens the studio search and "previous" dismisses.
 */
package com.cyvator.account

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.ScreenDirections
import com.cyvator.account.items.CurrentStudioItem
import com.cyvator.account.items.StudioItem
import com.cyvator.binding2.ListBinding
import com.cyvator.core.Refreshable
import com.cyvator.core.account.AccountSwitchContract
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment2
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.FragmentBindingDelegate

class AccountSwitchFragment(
    viewModelFactory: ViewModelFactory<AccountSwitchContract.ViewModel>
) : MvpFragment2<AccountSwitchContract.ViewState, AccountSwitchContract.Action>(),
    View.OnClickListener,
    Refreshable
    {

    // Created once per fragment instance, and each view state swaps its full item list instead of
    // making a new adapter.
    private val adapter: CarouselAdapter = CarouselAdapter()

    override val fragmentViewModel: AccountSwitchContract.ViewModel by viewModels { viewModelFactory }
    override val binding by FragmentBindingDelegate<ListBinding>(R.layout.fragment_account_switch)
    private val navArgs: AccountSwitchFragmentArgs by navArgs()

    override fun onViewBound() {
        super.onViewBound()
        binding!!.setTitle(navArgs.studioName)
        binding!!.mList.layoutManager = LinearLayoutManager(binding!!.mList.context)
        binding!!.mList.adapter = adapter
        binding!!.setClickListener(this)
        binding!!.setNavigator(this)
        // Posted last, after the adapter and listeners are attached, so the first state reaches a
        // list that is already set up.
        postViewEvent(AccountSwitchContract.Action.Reload)
    }

    override fun onViewStateUpdate(state: AccountSwitchContract.ViewState) {
        super.onViewStateUpdate(state)
        binding!!.setLoading(state.isLoading)
        // The error area shows for either error flag, and the auth error also sets the signed-in
        // flag below.
        binding!!.setVisible(state.isError || state.isAuthError)
        binding!!.setSignedIn(state.isAuthError)
        // Reads back the flags set just above, so it has to stay after them; for example, an auth
        // error with loading false gives enabled false.
        binding!!.setEnabled(!binding!!.isSignedIn && !binding!!.isLoading)
        val items = mutableListOf<StatsItem<*>>()
        // The header row appears only when studioName is non-null, so two user studios give three
        // rows with a name and two without.
        state.studioName?.let {
            items.add(CurrentStudioItem(it))
        }
        state.userStudios.forEach {
            // The method reference lets each row post SignInClick carrying its own StudioDto.
            items.add(StudioItem(it, ::onSignInClick))
        }
        adapter.setItems(items, true)
    }

    private fun onSignInClick(studioDto: StudioDto) {
        postViewEvent(AccountSwitchContract.Action.SignInClick(studioDto))
    }

    override fun onClick(v: View?) {
        postViewEvent(AccountSwitchContract.Action.Dismiss)
    }

    // A refresh posts Back, not Reload.
    override fun refresh() {
        postViewEvent(AccountSwitchContract.Action.Back)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when {
            action is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "sign_up" -> {
                        findNavController().apply {
                            navigate(
                                ScreenDirections.toFindNewStudio(
                                    NavigationParams(false, action.data as StudioDto?, destination = AuthFlowDestination.ACCOUNT_DETAIL)
                                )
                            )
                            // Runs inside apply after navigate, so the new destination is
                            // requested before this screen closes.
                            dismiss()
                        }
                    }
                    "previous" -> dismiss()
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

}
