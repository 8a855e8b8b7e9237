/*
 * Shows the user's plans in three lists (purchased packages, upgrade offers and memberships) and
 * turns view-model events into navigation, alerts and a loading indicator. setupViews creates one
 * adapter per list, wires the back button and subscribes every observer under the view lifecycle.
 * Each list observer sets its section text, hides the section when its list is empty and hands the
 * list to its adapter. The memberships observer can also hide the packages and offers sections, so
 * what shows depends on which list arrives last.
 */
package com.cyvator.xpass.screens.plans

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.PlansBinding
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.ItemState
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.screens.plans.adapter.PlansListAdapter
import kotlinx.coroutines.MainScope

class XpassPlansFragment(
    viewModelFactory: ViewModelFactory<XpassPlansViewModel>

) : BaseFragment(R.layout.xpass_fragment_plans) {

    private lateinit var packagesAdapter: PlansListAdapter

    private lateinit var offersAdapter: PlansListAdapter

    private lateinit var membershipsAdapter: PlansListAdapter

    /**
     * Created lazily, on first access, from the factory passed to the constructor.
     */
    private val viewModel by viewModels<XpassPlansViewModel> { viewModelFactory }

    private val viewBinding: PlansBinding by viewBinding(PlansBinding::bind)

    override fun onResume() {
        super.onResume()
        // onResume can run while there is no view; the reload is requested only when the view
        // exists, and it repeats on every resume.
        if (view != null) {
            viewModel.refreshPurchases()
            viewModel.doLoadUser()
        }
    }

    override fun setupViews() {
        with(viewBinding) {
            // All three adapters share the view model; the lambda reads lifecycleScope only when
            // the adapter calls it, not at construction.
            packagesAdapter = PlansListAdapter(viewModel) { lifecycleScope }
            offersAdapter = PlansListAdapter(viewModel) { lifecycleScope }
            membershipsAdapter = PlansListAdapter(viewModel) { lifecycleScope }

            offersList.adapter = offersAdapter
            membershipsList.adapter = membershipsAdapter
            packagesList.adapter = packagesAdapter

            // Clicks are debounced with a 500 ms window. The scope comes from the view tree's
            // lifecycle owner, or from a new MainScope if none is found. A click calls refresh;
            // the screen closes only when refreshLiveData emits and closeObserver pops the back
            // stack.
            backButton.setOnClickListener(
                DebouncedClickListener(500L, scope = backButton.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.refresh()
                }
            )
            // Local copy, so the delegated property is read once for all the subscriptions below.
            val viewModel = viewModel
            // The LiveData names do not match their observers: planTitleLiveData fills
            // locationLabel, and locationLiveData fills emailLabel.
            viewModel.purchasedPlansLiveData.observe(viewLifecycleOwner, packagesObserver)
            viewModel.planTitleLiveData.observe(viewLifecycleOwner, locationObserver)
            viewModel.availablePlansLiveData.observe(viewLifecycleOwner, membershipsObserver)
            viewModel.upgradePlansLiveData.observe(viewLifecycleOwner, offersObserver)
            viewModel.locationLiveData.observe(viewLifecycleOwner, emailObserver)
            viewModel.refreshLiveData.observe(viewLifecycleOwner, closeObserver)
            viewModel.purchaseLiveData.observe(viewLifecycleOwner, purchaseObserver)
            viewModel.cardMissingLiveData.observe(
                viewLifecycleOwner,
                addCardObserver
            )
            viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
            viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        }
    }

    private val locationObserver = Observer<String> {
        viewBinding.locationLabel.text = "@$it"
    }

    private val packagesObserver = Observer<List<XpassPlansListModel>> { packages ->
        with(viewBinding) {
            // In this class the screen title is set only here, so it changes only when purchased
            // plans arrive.
            titleLabel.text = requireContext().getString(R.string.xpass_plans_title)
            packagesTitleLabel.text =
                requireContext().getString(R.string.packages_section_title)
            packagesDescriptionLabel.text =
                requireContext().getString(R.string.xpass_add_on_header_description)


            // An empty list hides the whole section; for example, zero purchased plans sets
            // packagesGroup to GONE.
            packagesGroup.visibility = if (packages.isNotEmpty()) View.VISIBLE else View.GONE
            packagesAdapter.setItems(packages)
        }
    }

    private val offersObserver = Observer<List<XpassPlansListModel>> { offers ->
        with(viewBinding) {
            offersTitleLabel.text =
                requireContext().getString(R.string.packages_offers_section_title)
            offersDescriptionLabel.text =
                requireContext().getString(R.string.xpass_offers_header_description)

            offersGroup.visibility = if (offers.isNotEmpty()) View.VISIBLE else View.GONE
            offersAdapter.setItems(offers)
        }
    }

    private val membershipsObserver =
        Observer<List<XpassPlansListModel>> { memberships ->
            with(viewBinding) {
                membershipTitleLabel.text =
                    requireContext().getString(R.string.packages_memberships_section_title)
                membershipDescriptionLabel.text =
                    requireContext().getString(R.string.xpass_packages_header_description)

                membershipsGroup.visibility = if (memberships.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                membershipsAdapter.setItems(memberships)
                // True when at least one membership is ACTIVE; an empty list gives false, so the
                // packages parts are hidden too.
                val hasActivePackages =
                    memberships.any { it.selectionState == ItemState.ACTIVE }
                // Without an active membership the packages and offers sections are hidden
                if (hasActivePackages.not()) {
                    packagesTitleLabel.visibility = View.GONE
                    packagesDescriptionLabel.visibility = View.GONE
                    offersGroup.visibility = View.GONE
                    packagesList.visibility = View.GONE
                }
            }
        }

    private val emailObserver = Observer<String> {
        viewBinding.emailLabel.text = it
    }

    /**
     * A Void event carries no payload; only the emission matters.
     */
    private val closeObserver = Observer<Void> {
        CrashLogger.log("handleTapClose")
        FragmentNavigator.instance.popBackStack(this)
    }

    private val purchaseObserver = Observer<XpassPurchaseModel> {
        CrashLogger.log("handleShowPurchase")
        // The purchase model is passed on as the extra for the purchase destination.
        FragmentNavigator.instance.navigateWithExtra(
            this@XpassPlansFragment,
            R.id.xpass_purchase_fragment,
            it
        )
    }

    private val addCardObserver = Observer<Void> {
        CrashLogger.log("handleShowCard")
        // Unlike the purchase route, no extra is passed here.
        FragmentNavigator.instance.navigateWithExtra(this@XpassPlansFragment, R.id.xpass_add_card_fragment)
    }

    private val errorObserver = Observer<String> { t ->
        CrashLogger.log("handleShowError")
        // The message string becomes an error alert, which is shown as its own destination.
        val info = XpassAlertModel.createError(t)
        info.setButton(0)
        FragmentNavigator.instance.navigateWithExtra(
            this,
            R.id.xpass_alert_fragment,
            info
        )
    }

    private val loadingObserver = Observer<Boolean> { visible ->
        with(viewBinding) {
            if (visible) hudView.show()
            else hudView.hide()
        }
    }

    /**
     * System back does not pop the screen here; it only calls retry on the view model.
     */
    override fun onBackPressed() {
        viewModel.retry()
    }
}
