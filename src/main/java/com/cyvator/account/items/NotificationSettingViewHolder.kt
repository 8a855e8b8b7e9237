/*
 * View holder for a notification setting row; a delegate creates its switch-row binding from the
 * row view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.SwitchRowBindingBase as ItemNotificationSettingBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class NotificationSettingViewHolder(view: View) : StatsViewHolder(view) {
  val itemBinding: ItemNotificationSettingBinding by ViewHolderBindingDelegate(view)
}
