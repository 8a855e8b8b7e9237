/*
 * Runs the studio switch screen. Once the view is bound, it posts a switch request for the target
 * studio and fills the title and subtitle from the navigation arguments. Each new view state from
 * the view model flows through bindState into the binding's loading, selected, error and current
 * flags. A click posts the switch data and refresh posts a retry. The view model answers with
 * navigation actions: "sign_up" and "previous" are handled here, and every other action goes to
 * the superclass.
 */
package com.cyvator.account

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.ScreenDirections
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.Refreshable
import com.cyvator.core.account.StudioSwitchContract.Event
import com.cyvator.core.account.StudioSwitchContract.ViewModel
import com.cyvator.core.account.StudioSwitchContract.ViewState
import com.cyvator.core.booking.entities.toNavParams
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment2
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.BaseStudioItemBinding as FragmentStudioSwitchBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

class StudioSwitchFragment(
    viewModelFactory: ViewModelFactory<ViewModel>,
) : MvpFragment2<ViewState, Event>(), View.OnClickListener, Refreshable {

    override val fragmentViewModel: ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentStudioSwitchBinding by FragmentBindingDelegate(R.layout.fragment_studio_switch)
    private val args: StudioSwitchFragmentArgs by navArgs()

    override fun onViewStateUpdate(viewState: ViewState) {
        bindState(viewState)
    }

    /**
     * The switch event is posted before the binding is filled, so the request starts as soon as
     * the view exists. This fragment serves as both the click listener and the presenter for the
     * layout.
     */
    override fun onViewBound() {
        super.onViewBound()
        postViewEvent(Event.SwitchStudio(args.studioArgs.targetStudio.id))
        with(binding) {
            setTitle(args.studioArgs.currentStudio.name)
            setSubtitle(args.studioArgs.targetStudio.name)
            setItemClickListener(this@StudioSwitchFragment)
            setPresenter(this@StudioSwitchFragment)
        }
    }

    /**
     * Current is derived from the other two flags and is set only for a finished, error-free
     * state. For example, loading=false and hasError=false gives current=true, while loading=true
     * gives current=false.
     */
    protected open fun bindState(viewState: ViewState) {
        super.onViewStateUpdate(viewState)
        with(binding) {
            loading = viewState.isLoading
            setSelected(viewState.isUserStudio)
            showError = viewState.hasError
            setCurrent(!loading && !showError)
        }
    }

    override fun onClick(v: View) {
        postViewEvent(Event.SetSwitchData(args.studioArgs))
    }

    override fun refresh() {
        postViewEvent(Event.Retry)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "sign_up" -> {
                    // Opens the find-new-studio screen with the switch arguments converted to
                    // navigation params, then dismisses this screen.
                    val navParams = args.studioArgs.toNavParams()
                    val direction = ScreenDirections.toFindNewStudio(
                        navParams = navParams,
                    )
                    findNavController().navigate(direction)
                    onDismiss()
                }

                "previous" -> {
                    val title = getString(R.string.studio_switch_dialog_title, args.studioArgs.targetStudio.name)
                    val message = getString(R.string.studio_switch_dialog_message)
                    val buttonText = getString(R.string.registration_confirmation_button)
                    ConfirmationDialog
                        .newInstance(title, message, buttonText, parentFragmentManager).apply {
                            // The confirm handler is attached only in the booking flow, so outside
                            // it, confirming the dialog adds no follow-up navigation.
                            if (args.studioArgs.isBookingFlow)
                                setOnConfirm {
                                    showBookingConfirmation()
                                }
                        }
                    onDismiss()
                }

                else -> super.onNavigationAction(action)
            }

            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Reached only from the dialog's confirm handler; it rebuilds the booking request from the
     * switch arguments.
     */
    private fun showBookingConfirmation() {
        val direction = ScreenDirections.toBookingConfirmation(
            bookingRequestParams = args.studioArgs.toBookingParams(),
            referringScreen = "",
        )
        findNavController().navigate(direction)
    }
}
