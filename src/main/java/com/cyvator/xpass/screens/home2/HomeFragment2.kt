/*
 * Hosts the home screen: it fills a recycler view from the view model's list signal and turns the
 * view model's other one-shot signals into navigation. setupViews builds the adapter, registers
 * every observer against the view lifecycle and only then asks the view model to load, so the
 * first list posts find the adapter ready. Each navigation observer logs a breadcrumb through
 * CrashLogger and hands FragmentNavigator a destination id, plus a payload when the signal carries
 * one.
 */
package com.cyvator.xpass.screens.home2

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.HomeBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.AccountType
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.screens.home.HomeAdapter

class HomeFragment2(
    viewModelFactory: ViewModelFactory<HomeViewModel2>
) : BaseFragment(R.layout.xpass_fragment_home) {
    /**
     * Created in setupViews. listObserver dereferences it, so no list can be handled before
     * setupViews has run.
     */
    private lateinit var homeAdapter: HomeAdapter
    /**
     * Built lazily through the factory passed to the constructor.
     */
    private val viewModel by viewModels<HomeViewModel2> { viewModelFactory }
    private val binding by viewBinding(HomeBinding::bind)

    override fun setupViews() {
        // setup recycler-view
        homeAdapter = HomeAdapter(viewModel, { lifecycleScope })
        binding.rvHome.adapter = homeAdapter

        // wire-up view-model
        viewModel.apply {
            // The observer fields are property initializers, so they already exist here even
            // though they are declared below. Binding to viewLifecycleOwner detaches them when the
            // view is destroyed.
            listSignal.observe(viewLifecycleOwner, listObserver)
            loadViewSignal.observe(viewLifecycleOwner, loadViewObserver)
            showCardSignal.observe(viewLifecycleOwner, showCardObserver)
            purchaseSignal.observe(viewLifecycleOwner, purchaseObserver)
            errorSignal.observe(viewLifecycleOwner, errorObserver)
            studioSignal.observe(viewLifecycleOwner, studioObserver)
            scheduleSignal.observe(viewLifecycleOwner, scheduleObserver)
            buySignal.observe(viewLifecycleOwner, buyObserver)

            // Called last so every signal already has its observer when loading begins.
            loadData()
        }
    }

    override fun onBackPressed() {
        FragmentNavigator.instance.popBackStack(this)
    }

    /**
     * Only records a breadcrumb. The load signal carries no data and changes no view.
     */
    private val loadViewObserver = object : Observer<Void> {
        override fun onChanged(t: Void?) {
            CrashLogger.log("handleLoadView")
        }
    }

    private val listObserver = Observer<List<Any>> {
        homeAdapter.setItems(it)
    }

    private val errorObserver = Observer<String> { message ->
        CrashLogger.log("handleShowError")
        // The view model's message becomes an error alert model, and setButton(0) is applied
        // before it is passed to the alert screen.
        val data = XpassAlertModel.createError(message)
        data.setButton(0)

        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, data)
    }

    private val showCardObserver = Observer<Void> {
        CrashLogger.log("handleShowCard")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_add_card_fragment)
    }

    private val purchaseObserver = Observer<XpassPurchaseModel> { data ->
        CrashLogger.log("handleShowPurchase")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_purchase_fragment, data)
    }

    private val studioObserver = Observer<String> { id ->
        CrashLogger.log("handleTapStudio")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_studio_fragment, id)
    }

    private val scheduleObserver = Observer<Void> {
        CrashLogger.log("handleTapBook")
        // The schedule screen is always opened with a FREE account type here, whatever the user's
        // state.
        val account = AccountType.FREE
        val data = XpassScheduleModel(account)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_schedule_fragment, data)
    }

    private val buyObserver = Observer<Void> {
        CrashLogger.log("handleTapBuy")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_plans_fragment)
    }
}
