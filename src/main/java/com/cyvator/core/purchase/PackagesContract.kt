package com.cyvator.core.purchase

import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.ServicePackage
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.purchase.entities.Offer
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto

interface PackagesContract {

    /**
     * memberships are the user's currently valid purchases at this studio; membershipCanBuy is false
     * while a recurring membership is active (no second one can be bought).
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val errorMessage: String? = null,
        val screenTitle: String = "",
        val isAuthenticated: Boolean = false,
        val showCallDialog: Boolean = false,
        val presale: Boolean = false,
        val packages: List<ServicePackage> = emptyList(),
        val memberships: List<Purchase> = emptyList(),
        val offers: List<Offer> = emptyList(),
        val creditCount: Int = 0,
        val membershipCanBuy: Boolean = true
    )

    sealed class Event {
        /** studio null: the signed-in user's current studio. */
        data class Init(val studio: StudioDto?, val locationId: String?, val packageId: String?) : Event()
        data class Refresh(val locationId: String?, val packageId: String?) : Event()
        /** isOnline false: the package cannot be bought here (the screen offers to call the studio). */
        data class Buy(val servicePackage: ServicePackage, val offer: Offer?, val isOnline: Boolean) : Event()
        data class ViewMembership(val purchase: Purchase) : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
