/*
 * Shows the account settings screen. setupViews attaches a SettingsOptionsAdapter to the list,
 * subscribes to the view model's user and tab events, and then asks it to load. The user observer
 * fills the name, email and module labels. The tab observer turns the chosen AccountTab into a
 * FragmentNavigator destination. Both observers are tied to viewLifecycleOwner, so they stop
 * receiving once the view is destroyed.
 */
package com.cyvator.xpass.screens.plans2

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.SettingsBinding
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.AccountType
import com.cyvator.xpass.models.common.AccountTabModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.screens.settings.options.SettingsOptionsAdapter

class SettingsFragment(viewModelFactory: ViewModelFactory<XpassSettingsViewModel>)
    : BaseFragment(R.layout.xpass_fragment_settings) {

    private val viewModel: XpassSettingsViewModel by viewModels { viewModelFactory }
    private val viewBinding: SettingsBinding by viewBinding(SettingsBinding::bind)
    private lateinit var adapter: SettingsOptionsAdapter

    private val userObserver = Observer<XpassUserModel> { user ->
        with(viewBinding) {
            nameLabel.setText(user.fullName)
            emailLabel.setText(user.email)
            xpassLabel.setText(getString(R.string.xpass_module_name))
        }
    }

    /**
     * SCHEDULE passes an XpassScheduleModel in USER state as the navigation argument, while PLANS
     * and BILLING_DETAILS navigate without arguments.
     */
    private val tabObserver = Observer<AccountTabModel> { model ->
        CrashLogger.log("handleTapSetting")
        when(model.type) {
            AccountTab.SCHEDULE -> {
                val scheduleModel = XpassScheduleModel(state = AccountType.USER)
                FragmentNavigator.instance
                    .navigateTo(this, R.id.xpass_schedule_fragment, scheduleModel)
            }
            AccountTab.PLANS -> {
                FragmentNavigator.instance
                    .navigateTo(this, R.id.xpass_plans_fragment)
            }
            AccountTab.BILLING_DETAILS -> {
                FragmentNavigator.instance
                    .navigateTo(this, R.id.xpass_cards_fragment)
            }
        }
    }

    override fun setupViews() {
        // The view model, which implements OptionSelectListener, is handed to the adapter, and
        // selections that reach onOptionSelected come back here through tabEvent.
        adapter = SettingsOptionsAdapter(viewModel) { lifecycleScope }
        viewBinding.settingsList.adapter = adapter
        // Both observers are attached before doLoadView is called, so they are already in place
        // when the load sets userEvent.
        viewModel.userEvent.observe(viewLifecycleOwner, userObserver)
        viewModel.tabEvent.observe(viewLifecycleOwner, tabObserver)
        viewModel.doLoadView()
    }

    override fun onBackPressed() {
        // Back leaves this screen by popping it from the navigator's back stack.
        FragmentNavigator.instance.popBackStack(this)
    }
}
