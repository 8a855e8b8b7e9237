/*
 * Loads the user's default payment source into the membership details state. A load starts at
 * construction and again on every Load action. Each load sets isLoading and clears error when
 * subscribed, then either fills billingDetails or stores an error message.
 */
package com.cyvator.logic.purchase

import com.cyvator.core.ErrorParser
import com.cyvator.core.billing.detail.entities.toBillingDetails
import com.cyvator.core.purchase.MembershipDetailsContract
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import timber.log.Timber

class MembershipDetailsViewModel constructor(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val errorHandler: ErrorParser
) : MembershipDetailsContract.ViewModel(schedulersProvider) {

    init {
        subscribeToViewEvents()
    }

    override fun onViewEvent(event: MembershipDetailsContract.Action) {
        // Each Load starts a new request through bindToLifecycle, alongside any request still in
        // flight.
        when (event) {
            is MembershipDetailsContract.Action.Load -> subscribeToViewEvents()
        }
    }

    private fun subscribeToViewEvents() {
        bindToLifecycle(
            authService
                .paymentSource
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // The previous error is cleared here, so a retry does not show a stale message
                    // while loading.
                    state = state.copy(isLoading = true, error = null)
                }
                .subscribe(
                    { response ->
                        val billingDetails = response
                            .paymentSources
                            .orEmpty()
                            .firstOrNull { it.isDefault }
                            ?.toBillingDetails()
                        // billingDetails becomes null when paymentSources is null, empty or has no
                        // entry with isDefault set. For example, three sources with none marked
                        // default still complete loading, but with no details.
                        state = state.copy(isLoading = false, billingDetails = billingDetails)
                    },
                    { throwable ->
                        Timber.tag(
                            TAG_MEMBERSHIP_DETAIL_VIEW
                        ).e(throwable)
                        val message = errorHandler.toMessage(throwable)
                        // The message is stored only while isLoading is still true; otherwise the
                        // failure is only logged and the current state is kept.
                        if (state.isLoading == true) state = state.copy(isLoading = false, error = message)
                    }
                )
        )
    }

    companion object {
        private const val TAG_MEMBERSHIP_DETAIL_VIEW = "Membership Detail Screen"
    }
}
