/*
 * Shows the purchase screen: the fragment reads its navigation arguments, sends an Init event to
 * the view model, and redraws a sectioned list each time a new ViewState arrives. Taps on list
 * items, the call button and snackbar actions become events or intents. The view model answers
 * with navigation actions, which onNavigationAction sends to other screens or to a snackbar. The
 * args field is shared state: onViewReady sets it, and onConfirm reads it later, so onConfirm must
 * not run before the view is ready.
 */
package com.cyvator.purchase

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyvator.api.entities.ServicePackage
import com.cyvator.api.entities.PackageType
import com.cyvator.api.entities.Purchase
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PackagesContract
import com.cyvator.core.purchase.PackagesContract.Event
import com.cyvator.core.purchase.PackagesContract.ViewState
import com.cyvator.core.purchase.entities.Offer as OfferDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.PackagesBaseBinding as FragmentPackagesBinding
import com.cyvator.extensions.getColorCompat
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.paging.CallButtonItem
import com.cyvator.purchase.items.CreditItem
import com.cyvator.purchase.items.PackageItem
import com.cyvator.purchase.items.PackageSectionItem
import com.cyvator.purchase.items.PurchaseItem
import com.cyvator.validation.ValidationMessage
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.ScreenDirections
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.core.ConfirmListener

/**
 * The constructor takes arguments, so a FragmentFactory that supplies them must create the
 * fragment; Android's default no-argument instantiation cannot.
 */
class PackagesFragment(
    viewModelFactory: ViewModelFactory<PackagesContract.ViewModel>,
    private val preferenceStore: AppPreferences
) : MvpFragment<ViewState, Event>(), ConfirmListener {

    /**
     * Set only in onViewReady; reading it earlier, for example through onConfirm, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: PackagesFragmentArgs

    override val viewModel by viewModels<PackagesContract.ViewModel> { viewModelFactory }
    override val binding by FragmentBindingDelegate<FragmentPackagesBinding>(R.layout.fragment_packages)
    override val boundView: View get() = binding.coordinator

    /**
     * Built once per fragment instance, so the same adapter is attached again whenever the view is
     * recreated.
     */
    private val adapter = CarouselAdapter()

    /**
     *  Lifecycle
     */

    override fun onViewReady() {
        args = PackagesFragmentArgs.fromBundle(requireArguments())

        binding.setViewModel(this)
        // The booking flag is true only when navigation params exist and report a schedule or
        // duration; missing params give false.
        binding.setBooking(args.packagesParams?.hasScheduleOrDuration() ?: false)

        // Setup the recyclerview with an adapter.
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PackagesFragment.adapter
        }

        // The params map onto the event's fields: scheduleEntryId becomes locationId and
        // durationId becomes packageId; without params every field is null.
        emitViewEvent(
            Event.Init(
                studio = args.packagesParams?.studio,
                locationId = args.packagesParams?.scheduleEntryId,
                packageId = args.packagesParams?.durationId
            )
        )
    }

    /**
     *  Rendering
     */

    override fun onViewStateUpdate(state: ViewState) {
        // Setup the subtitle text.
        binding.setSubtitle("@ ${state.screenTitle}")

        // Loading takes priority over an error: if isLoading is true and errorMessage is set, the
        // spinner shows and the empty view stays hidden. The list is rebuilt only when there is
        // neither loading nor an error.
        if (state.isLoading) {
            binding.setEmpty(false)
            binding.setLoading(true)
        } else if (state.errorMessage != null) {
            binding.setLoading(false)
            binding.setEmpty(true)
        } else {
            binding.setLoading(false)
            binding.setEmpty(false)

            buildItems(state)
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        // Each "as" cast is unchecked and throws ClassCastException if the data does not match the
        // screen name; unknown screen names are ignored, and other action types go to the base
        // class.
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "studio_switch" -> {
                    navigate(ScreenDirections.toStudioSwitch(action.data as StudioSwitchDto))
                }
                "purchase" -> {
                    navigateToPackage(action.data as ServicePackage)
                }
                "membership" -> {
                    navigateToMembership(action.data as Purchase)
                }
                "auth" -> {
                    navigate(ScreenDirections.toFindNewStudio(action.data as NavigationParams))
                }
                "call" -> {
                    // For "call" the data string is the phone number, which the snackbar shows as
                    // its action label.
                    showSnackbar(action.data as String)
                }
                else -> Unit
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Sections are added in a fixed order: current purchases, offers, memberships, packages, and,
     * only if nothing was added, a call item.
     */
    private fun buildItems(state: ViewState) = with(state) {
        // Organize the memberships and packages.
        val packagesByType = packages.groupBy { p ->
            if (p.isRecurring) {
                PackageType.MEMBERSHIP
            } else {
                PackageType.PACKAGE
            }
        }

        val items = mutableListOf<StatsItem<*>>().apply {
            // Add a section for the user's current memberships/purchases.
            if (memberships.isNotEmpty() || creditCount != 0) {
                val header = getString(R.string.packages_purchases_section)
                add(PackageSectionItem(header))

                addAll(memberships.map { purchase ->
                    PurchaseItem(purchase, ::onViewMembershipClick)
                })

                if (creditCount > 0) {
                    add(CreditItem(creditCount))
                }
            }

            // Add the offers.
            if (offers.isNotEmpty()) {
                val header = getString(R.string.packages_offers_section_title)
                val description = getString(R.string.packages_offers_section_subtitle)
                add(PackageSectionItem(header, description))

                // Offers are greyed out when canBuy is false, and their buy button works only for
                // authenticated users.
                addAll(offers.map { offer ->
                    PackageItem(
                        membershipPackage = offer.packageInfo,
                        plan = offer,
                        unavailable = !offer.canBuy,
                        buyEnabled = isAuthenticated,
                        onBuyClick = ::onBuyPackageClick
                    )
                })
            }

            // Add the memberships.
            packagesByType[PackageType.MEMBERSHIP]?.let { memberships ->
                val header = getString(R.string.packages_memberships_section_title)
                val description = getString(R.string.packages_memberships_section_subtitle)
                add(PackageSectionItem(header, description))

                // Every membership row uses the same membershipCanBuy flag rather than a
                // per-package value.
                addAll(memberships.map { pack ->
                    PackageItem(
                        membershipPackage = pack,
                        unavailable = !membershipCanBuy,
                        buyEnabled = isAuthenticated,
                        onBuyClick = ::onBuyPackageClick
                    )
                })
            }

            // Add the packages.
            packagesByType[PackageType.PACKAGE]?.let { packs ->
                val header = getString(R.string.packages_section_title)
                val description = getString(R.string.packages_section_subtitle)
                add(PackageSectionItem(header, description))

                // Non-recurring packages leave unavailable at its default in PackageItem.
                addAll(packs.map { pack ->
                    PackageItem(
                        membershipPackage = pack,
                        buyEnabled = isAuthenticated,
                        onBuyClick = ::onBuyPackageClick
                    )
                })
            }

            // Inside apply, isEmpty() refers to the list being built, not to state, so the call
            // item appears only when no section above added anything.
            if (isEmpty()) {
                val messageResId = if (presale) {
                    R.string.packages_empty_message_presale
                } else {
                    R.string.booking_confirmation_call_subtitle
                }
                val title = getString(R.string.packages_empty_title)
                val message = getString(messageResId)
                add(CallButtonItem(title, message, this@PackagesFragment::onCallActionClick))
            }
        }

        adapter.setItems(items, true)
    }

    private fun onCallActionClick(v: View) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // Uses the phone of the first location in the session; with no session or no locations
            // this is empty, and the dialer opens on a bare "tel:" URI.
            val phone = preferenceStore.userSession?.locations?.firstOrNull()?.phone.orEmpty()
            data = Uri.parse("tel:%s".format(phone))
        }
        startActivity(intent)
    }

    private fun onBuyPackageClick(pack: ServicePackage, offer: OfferDto?, loading: Boolean) {
        // The event's third argument is the negation of the item's loading flag.
        val action = Event.Buy(pack, offer, !loading)
        emitViewEvent(action)
    }

    private fun onViewMembershipClick(purchase: Purchase) {
        emitViewEvent(Event.ViewMembership(purchase))
    }

    private fun showSnackbar(phone: String) {
        val bgColor = boundView.context.getColorCompat(R.color.colorError)
        val textColor = boundView.context.getColorCompat(R.color.white)
        val buttonColor = boundView.context.getColorCompat(R.color.white)

        val message = ValidationMessage.Res(R.string.packages_membership_change_message).resolve(boundView.resources)
        val snackbar = Snackbar.make(boundView, message, Snackbar.LENGTH_LONG)
        val contentView = snackbar.view

        val snackbarText = contentView.findViewById<TextView>(R.id.snackbar_text)
        val snackbarButton = contentView.findViewById<TextView>(R.id.snackbar_action)

        snackbarText.setTextColor(textColor)
        contentView.setBackgroundColor(bgColor)
        snackbarButton.setTextColor(buttonColor)

        val params = snackbarText.layoutParams as ViewGroup.MarginLayoutParams
        snackbarText.layoutParams = params
        // Removes the snackbar's line limit so the full change message is shown instead of being
        // cut off.
        snackbarText.setMaxLines(Int.MAX_VALUE)

        // The action shows the phone number and dials it when tapped.
        snackbar.setAction(phone) { dialNumber(phone) }.show()
    }

    private fun dialNumber(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call
            // itself and needs no call permission.
            data = Uri.parse("tel:$phone")
        }
        startActivity(intent)
    }

    private fun navigateToPackage(pack: ServicePackage) {
        // A null id or name becomes an empty string, and the price text is resolved against this
        // fragment's resources before navigating.
        findNavController().navigate(
            PurchaseScreenDirections.displayPurchaseScreen(
                pack.id.orEmpty(),
                pack.name.orEmpty(),
                pack.getPriceString().resolveString(resources)
            )
        )
    }

    private fun navigateToMembership(purchase: Purchase) {
        // A purchase with no purchasedPackage passes an empty name to the membership details
        // screen.
        findNavController().navigate(
            PurchaseNavigationDirections.actionDisplayMembershipDetails(
                purchase.purchasedPackage?.name.orEmpty(),
                purchase.getPriceString().resolveString(resources)
            )
        )
    }

    /**
     * Called through ConfirmListener; it sends the same location and package ids as Init, but no
     * studio.
     */
    override fun onConfirm() {
        emitViewEvent(
            Event.Refresh(
                locationId = args.packagesParams?.scheduleEntryId,
                packageId = args.packagesParams?.durationId
            )
        )
    }
}
