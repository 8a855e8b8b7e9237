/*
 * Switch row for one reminder setting. data pairs the setting with its current on/off state, and
 * bind shows that state and the setting's label. Changes made by the user are not stored here but
 * reported through toggleAction.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.cyclebar.R
import com.cyvator.notifications.getDisplayText

class NotificationSettingItem(
        private val data: Pair<ReminderSetting, Boolean>,
        private val toggleAction: (ReminderSetting, Boolean) -> Unit
) : StatsItem<NotificationSettingViewHolder>(), View.OnClickListener {
  override val layoutId = R.layout.item_notification_setting

  override fun createViewHolder(view: View) = NotificationSettingViewHolder(view)

  /**
   * Rows are matched by the setting alone, so a changed flag counts as new content rather than a
   * new row.
   */
  override fun isSameItem(newItem: StatsItem<*>) = newItem is NotificationSettingItem && newItem.data.first == data.first

  override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem) && (newItem as NotificationSettingItem).data == data

  override fun bindViewHolder(viewHolder: NotificationSettingViewHolder) {
    viewHolder.itemBinding.let { binding ->
      binding.setChecked(data.second)
      val (category) = data
      binding.setLabel(category.getDisplayText(binding.root.context))
      binding.switchView.setOnCheckedChangeListener { _, checked ->
        if (checked != data.second) {
          toggleAction(data.first, checked)
        }
      }
    }
  }

  override fun onClick(view: View) {
    toggleAction(data.first, !data.second)
  }

}
