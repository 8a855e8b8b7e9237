/*
 * Shows a dialog that lists plans from XpassPlansAlertViewModel and turns its LiveData streams
 * into screen changes. onContentReady builds the adapter, wires the back and see-all buttons, then
 * registers one observer per stream against the view lifecycle. The observers are fields created
 * at construction, so they already exist when they are registered. The purchase and navigation
 * signals open another destination and dismiss the dialog, while errors open an alert and leave
 * the dialog in place.
 */
package com.cyvator.xpass.screens.pointsalert

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.MembershipsBinding
import com.cyvator.cyclebar.R
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.screens.plans.adapter.PlansListAdapter
import kotlinx.coroutines.MainScope

/**
 * The factory is only read lazily by the viewModels delegate, the first time viewModel is
 * accessed.
 */
class XpassPlansAlertFragment(
    viewModelFactory: ViewModelFactory<XpassPlansAlertViewModel>
) : BaseDialogFragment(R.layout.xpass_plans_alert_fragment) {

    private val viewModel by viewModels<XpassPlansAlertViewModel> { viewModelFactory }
    private val viewBinding: MembershipsBinding by viewBinding(MembershipsBinding::bind)
    private lateinit var adapter: PlansListAdapter

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, not only the first one. It is skipped when the dialog
        // was created without arguments.
        if (arguments != null) {
            viewModel.refreshPurchases()
            viewModel.doLoadUser()
        }
    }

    override fun onContentReady() {
        // The adapter must be assigned before the observers below are registered, because
        // plansObserver reads this lateinit field.
        adapter = PlansListAdapter(viewModel, scopeProvider = {
            lifecycleScope
        })
        val binding = viewBinding
        binding.membershipsList.setAdapter(adapter)

        // Uses the lifecycle scope of the button's view-tree owner when one is attached, and a new
        // MainScope otherwise. The tap only calls requestRefresh; the dialog closes when
        // refreshSignal emits.
        binding.backButton.setOnClickListener(DebouncedClickListener(500L, scope = ViewTreeLifecycleOwner.get(binding.backButton)?.lifecycleScope ?: MainScope()) {
            viewModel.requestRefresh()
        })

        binding.seeAllPlansButton.setOnClickListener(DebouncedClickListener(500L, scope = ViewTreeLifecycleOwner.get(binding.seeAllPlansButton)?.lifecycleScope ?: MainScope()) {
            // Navigates from the parent fragment, so requireParentFragment throws if the dialog is
            // not hosted inside one.
            FragmentNavigator.instance.navigateTo(requireParentFragment(), R.id.xpass_plans_fragment)
            dismiss()
        })

        viewModel.plansResult.observe(viewLifecycleOwner, plansObserver)
        viewModel.title.observe(viewLifecycleOwner, emailObserver)
        viewModel.eligible.observe(viewLifecycleOwner, membershipObserver)
        viewModel.subtitle.observe(viewLifecycleOwner, locationObserver)
        viewModel.refreshSignal.observe(viewLifecycleOwner, closeObserver)
        viewModel.purchaseResult.observe(viewLifecycleOwner, purchaseObserver)
        viewModel.navigateSignal.observe(viewLifecycleOwner, addCardObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.loading.observe(viewLifecycleOwner, hudObserver)
    }

    /**
     * Each emission resets the title, shows the empty label only for an empty list, and replaces
     * the adapter items. It then reveals and slides in the content area even when the list is
     * empty.
     */
    private val plansObserver = Observer<List<XpassPlansListModel>> { plans ->
        val binding = viewBinding
        binding.titleLabel.setText(requireContext().getString(R.string.xpass_plans_title))
        binding.plansEmptyLabel.visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(plans)
        binding.viewContent.visibility = View.VISIBLE
        binding.viewContent.startAnimation(slideInBottomAnimation(requireContext()))
    }

    private val emailObserver = Observer<String> { value ->
        viewBinding.emailLabel.setText(value)
    }

    private val membershipObserver = Observer<Boolean> { eligible ->
        val binding = viewBinding
        // A true value selects the packages title and false selects the memberships title. The
        // description is the same in both cases, formatted with the app name.
        val titleRes =
            if (eligible) R.string.xpass_packages_title else R.string.xpass_memberships_title
        binding.membershipTitleLabel.setText(requireContext().getString(titleRes))
        binding.membershipDescriptionLabel.setText(
            requireContext().getString(
                R.string.xpass_packages_header_description,
                requireContext().getString(R.string.app_name)
            )
        )
    }

    private val locationObserver = Observer<String> { location ->
        viewBinding.locationLabel.setText("@$location")
    }

    /**
     * Fires on refreshSignal and closes the dialog after logging a breadcrumb.
     */
    private val closeObserver = Observer<Void> {
        CrashLogger.log("handleTapClose")

        dismiss()
    }

    private val purchaseObserver = Observer<XpassPurchaseModel> { model ->
        CrashLogger.log("handleShowPurchase")

        // Opens the purchase screen with the emitted model, then dismisses this dialog.
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_purchase_fragment, model)
        dismiss()
    }

    private val addCardObserver = Observer<Void> {
        CrashLogger.log("handleShowCard")

        FragmentNavigator.instance.navigateTo(this, R.id.xpass_add_card_fragment)
        dismiss()
    }

    private val errorObserver = Observer<String> { message ->
        CrashLogger.log("handleShowError")

        // Unlike the purchase and navigation observers, an error does not dismiss this dialog; the
        // alert is opened with this dialog as the source.
        val model = XpassAlertModel.createError(message)
        model.setButton(0)
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Shows the progress overlay while loading is true and hides it when loading is false.
     */
    private val hudObserver = Observer<Boolean> { loading ->
        if (loading) {
            viewBinding.hudView.show()
        } else {
            viewBinding.hudView.hide()
        }
    }
}
