/*
 * Gathers every action the home screen's items can raise into one callback. These cover navigation
 * to plans, subscriptions, bookings, offers, banners and static pages, plus class actions and
 * external contact links. It also inherits the milestone and card callbacks. OfferItem calls
 * showOffer, and OffersModuleItem hands this same listener to each offer row it builds.
 */
package com.cyvator.home.callbacks

import com.cyvator.api.entities.Challenge
import com.cyvator.api.entities.ServicePackage
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.purchase.entities.Offer
import com.cyvator.core.video.entities.PlanDto

interface HomeListener : MilestoneListener,
    CardListener {
    fun showPlan(plan: PlanDto)
    fun showSubscription(
        servicePackage: ServicePackage
    )

    fun showBookingWrapper(wrapper: ClassItemWrapper)

    fun onClassAction(
        wrapper: ClassItemWrapper,
        type: BookActionType
    )

    fun showBanner(banner: Challenge)
    fun showBooking(
        booking: SessionClassDto
    )

    /**
     * Like showBooking, but it also carries the action type the caller chose.
     */
    fun showBookingWithCallback(
        booking: SessionClassDto,
        type: BookActionType
    )

    fun showOffer(offer: Offer)
    fun showWelcome()
    fun showProfile()
    fun showSettings()
    fun showHelp()
    fun showTerms()
    fun onNotImplementedClicked()
    fun onViewAllClassesClicked()
    /**
     * The phone number and the Instagram handle may be null, and the implementer decides how to
     * handle that.
     */
    fun onPhoneClicked(phone: String?)
    fun onInstagramClicked(instagramHandle: String?)
    fun showLink(link: String)
}
