/*
 * Email-entry screen: it checks the typed address as the user types, sends the user's actions to
 * the view model and turns the view model's navigation actions into destinations or a custom tab.
 * One viewState object is given to the binding in onViewReady and then changed from several
 * methods. onDismiss2 asks for fine location, posts the answer to the ResultBus and then asks the
 * view model to check the email. The view model answers through onViewStateUpdate, which sets only
 * the blocked flag, and through onNavigationAction, which picks a route by screen name.
 */
package com.cyvator.auth

import android.os.Handler
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tbruyelle.rxpermissions2.RxPermissions
import com.cyvator.AppConstants
import com.cyvator.api.entities.Studio
import com.cyvator.binding2.EmailCheckBinding
import com.cyvator.core.auth.EmailCheckContract
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.toStudioDto
import com.cyvator.cyclebar.R
import com.cyvator.extensions.hideSoftKeyboard
import com.cyvator.extensions.validate
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.validation.EmailValidator
import com.cyvator.validation.NotEmptyValidator
import com.cyvator.validation.ValidationMessage
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.common.ScheduleScreen
import java.util.concurrent.TimeUnit

class EmailCheckFragment(
    viewModelFactory: ViewModelFactory<EmailCheckContract.ViewModel>,
    private val rxPermissions: RxPermissions,
    private val communicationBusProvider: ResultBus
) : MvpFragment<EmailCheckContract.ViewState,
        EmailCheckContract.EmailCheckAction>(), AuthCallbacks, ScheduleScreen {

    /**
     * This one instance is handed to the binding in onViewReady, so all later writes to busy,
     * ready, blocked and the other fields go to the object the layout was bound to.
     */
    private val viewState = WaiverViewState()

    /**
     * Bound to the context and observed for lifecycle in onViewReady; openXpassLogin relies on
     * that having run.
     */
    private val customTab = ChromeCustomTab(false)

    override val viewModel: EmailCheckContract.ViewModel by viewModels(ownerProducer = { this }, factoryProducer = { viewModelFactory })

    override val binding: EmailCheckBinding by FragmentBindingDelegate(R.layout.fragment_email_check)

    private val navArgsHolder: EmailCheckFragmentArgs by navArgs()

    override fun onViewReady() {
        super.onViewReady()
        binding.setViewState(viewState)
        navArgsHolder.navParams?.let {
            // For example, destination null and showBackButton false gives busy false. If
            // navParams is null, this block and the next line are skipped and both fields keep
            // their defaults.
            viewState.busy = it.destination != null || it.showBackButton
            viewState.showError = it.showBackButton
        }
        // The null-safe call means a missing navParams counts the same as a null destination, so
        // progress is shown in both cases.
        viewState.showProgress = navArgsHolder.navParams?.destination == null
        binding.setDismissListener(this)
        binding.setPresenter(this)
        // Each emission is the latest validity of the field under both validators. ready follows
        // it, and the subscription is disposed at ON_DESTROY.
        binding.emailLayout.validate(NotEmptyValidator(ValidationMessage.EmptyMessage),
                EmailValidator()).subscribe {
            viewState.ready = it
        }.also { bindToLifecycle(it, Lifecycle.Event.ON_DESTROY) }
        viewState.visible = AppConstants.VISIBLE_FLAG
        customTab.bind(requireContext())
        observeLifecycle(customTab)
    }

    override fun onViewStateUpdate(viewState: EmailCheckContract.ViewState) {
        // Only isLoading is read from the incoming state; the other visible flags are set in
        // onViewReady.
        this.viewState.blocked = viewState.isLoading
    }

    override fun onNavigationAction(navigationAction: NavigationAction) {
        when (navigationAction) {
            is NavigationAction.DisplayScreen -> {
                // Each screen name casts data to a fixed type, so a mismatched payload throws.
                // "login" takes the first element, so an empty list throws too. Unknown names fall
                // through to the base class.
                when (navigationAction.screenName) {
                    "studio_selection" -> navigateToStudioSelection(navigationAction.data as String?)
                    "login" -> navigateToLogin((navigationAction.data as List<*>).first() as Studio)
                    "register" -> navigateToRegister(navigationAction.data as String)
                    "xpass_login" -> openXpassLogin(navigationAction.data as String)
                    "xpass_choose_studio" -> navigateToXpassStudioChoice(navigationAction.data as String)
                    else -> {
                        super.onNavigationAction(navigationAction)
                    }
                }
            }

            else -> super.onNavigationAction(navigationAction)
        }
    }

    override fun onDismiss2() {
        hideSoftKeyboard()
        // The permission result is published before the email check starts, granted or not.
        rxPermissions
                .request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                .delay(50, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    communicationBusProvider.postResult(StateUpdate.PermissionChange(android.Manifest.permission.ACCESS_FINE_LOCATION, it))
                    // The email text is read when the permission result arrives, after the 50 ms
                    // delay, not when onDismiss2 was called.
                    emitViewEvent(EmailCheckContract.EmailCheckAction
                            .CheckEmail(binding.emailEdit.text.toString(), navArgsHolder.navParams))
                }.also { bindToLifecycle(it) }
    }

    override fun onDismiss() {
        hideSoftKeyboard()
        // The pop runs 100 ms later on the main looper, after the keyboard has been asked to hide.
        Handler(android.os.Looper.getMainLooper()).postDelayed({
            findNavController().popBackStack()
        }, 100)
    }

    /**
     * These handlers only emit actions; any screen change comes back later through
     * onNavigationAction.
     */
    override fun onSignUp() {
        emitViewEvent(EmailCheckContract.EmailCheckAction.EmailCheckDismiss)
    }

    override fun onForgotPassword() {
        emitViewEvent(EmailCheckContract.EmailCheckAction.EmailCheckCancel)
    }

    override fun onDeepLink(response: XpassDeepLinkParams) {
        emitViewEvent(EmailCheckContract.EmailCheckAction.OnXpassDeeplinkHandled(response))
    }

    private fun navigateToStudioSelection(email: String?) {
        // email may be null, because the navigation data is cast to String?.
        findNavController().navigate(AuthNavigationDirections.displayStudioSelection(navArgsHolder.navParams, userEmail = email))
    }

    private fun navigateToLogin(studio: Studio) {
        // The email is read again from the field, because the action data carries only the studio
        // list.
        findNavController().navigate(AuthNavigationDirections.displayLogin(navArgsHolder.navParams, binding.emailEdit.text.toString(),
                studio.toStudioDto()))
    }

    private fun navigateToRegister(email: String) {
        findNavController().navigate(AuthNavigationDirections
                .registerScreen(email, navArgsHolder.navParams?.studio, navArgsHolder.navParams))
    }

    private fun openXpassLogin(brand: String) {
        // The brand is put straight into the query string of the page opened in the custom tab.
        customTab.open("https://members.studio-pass.example/auth/login?mobile=true&brand=$brand")
    }

    private fun navigateToXpassStudioChoice(email: String) {
        // Unlike the other routes, this one passes only the email and not navParams.
        findNavController().navigate(AuthNavigationDirections.displayXpassChooseStudio(email))
    }
}
