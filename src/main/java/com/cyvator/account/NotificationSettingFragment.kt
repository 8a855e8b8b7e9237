/*
 * Lists per-reminder notification toggles under a master switch, all redrawn from view states that
 * come from the view model. Flipping a reminder emits a ToggleAction. The master switch reflects
 * the system notification setting, which is read again on every resume. Turning the master switch
 * off emits nothing: it opens the app's system settings page, and the check in onResume reports
 * the result once the user comes back. One adapter lives for the whole fragment instance and gets
 * a fresh item list on each state update.
 */
package com.cyvator.account

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.cyvator.account.items.NotificationSettingItem
import com.cyvator.cyclebar.R
import com.cyvator.core.account.NotificationSettingContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.binding2.ProfileBindingBase as FragmentNotificationSettingBinding
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.viewbinding.FragmentBindingDelegate

class NotificationSettingFragment(viewModelFactory: ViewModelFactory<NotificationSettingContract.ViewModel>) :
    MvpFragment<NotificationSettingContract.ViewState, NotificationSettingContract.NotificationSettingAction>(), ToggleCallbacks {
    override val viewModel by viewModels<NotificationSettingContract.ViewModel> { viewModelFactory }

    override val binding by FragmentBindingDelegate<FragmentNotificationSettingBinding>(R.layout.fragment_notification_setting)

    private val settingsAdapter = CarouselAdapter()

    override fun onViewReady() {
        val binding = this.binding
        // The fragment is passed to the binding as the handler, so the binding's callbacks reach
        // onEnabledChanged.
        binding.setAccount(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = settingsAdapter
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The divider uses the app's own drawable rather than the default list divider.
                setDrawable(requireContext().resources.getDrawable(R.drawable.divider))
            }
            setDecorationIfNotPresent(divider)
        }
    }

    override fun onViewStateUpdate(state: NotificationSettingContract.ViewState) {
        val binding = this.binding
        // Worked values: enabled=true with error=false gives setEnabled(false). enabled=false
        // gives setEnabled(true) whatever error is.
        binding.setEnabled(!state.enabled || state.error)
        binding.setLoading(state.error)
        // Saved is true only when notifications are enabled and nothing is loading. For example,
        // enabled=true with loading=true gives false.
        binding.setSaved(state.enabled && !state.loading)
        binding.setVisibleFlag(state.loading)
        val toggleItems = state.settings.map {
            // Each item holds a reference to onToggle, so flipping a switch reports that item's
            // own ReminderSetting together with the new value.
            NotificationSettingItem(it, ::onToggle)
        }
        settingsAdapter.setItems(toggleItems, true)
    }

    private fun onToggle(setting: ReminderSetting, isEnabled: Boolean) {
        emitViewEvent(NotificationSettingContract.NotificationSettingAction.ToggleAction(setting, isEnabled))
    }

    /**
     * Reading areNotificationsEnabled on every resume lets the view model pick up changes the user
     * made in system settings while away from this screen.
     */
    override fun onResume() {
        super.onResume()
        emitViewEvent(
            NotificationSettingContract.NotificationSettingAction.ToggleNotificationAction(
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            )

        )
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        when (isEnabled) {
            // Switching on is reported straight away as enabled.
            true -> emitViewEvent(NotificationSettingContract.NotificationSettingAction.ToggleNotificationAction(true))
            false -> {
                // Switching off cannot be done from inside the app. Instead, this opens the app's
                // details page in system settings and relies on onResume to report the outcome.
                Intent().apply {
                    action = ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    startActivity(this)
                }
            }
        }
    }
}
