/*
 * Renders one stat cell in the session stats grid. The cell's stat is a pair of a stat and an
 * optional second stat. Bind fills the binding with a title, value, comment, color and icon, each
 * computed with the current context, then sizes the value text for the cell. Cells with the same
 * stat type count as the same item.
 */
package com.cyvator.account.items

import android.view.View
import androidx.core.widget.TextViewCompat
import com.listadapter.core.StatsItem
import com.cyvator.core.home.entities.StatDto
import com.cyvator.cyclebar.R
import com.cyvator.extensions.toDisplayText
import com.cyvator.home.stats.getComment
import com.cyvator.home.stats.getIconResId
import com.cyvator.home.stats.getColor
import com.cyvator.home.stats.getValue

class SessionStatsValueItem(
    private val stat: Pair<StatDto, StatDto?>,
    private val showLabel: Boolean,
    private val largeText: Boolean,
    private val highlighted: Boolean
) : StatsItem<SessionStatsValueViewHolder>() {

    override val layoutId = R.layout.item_session_stats_value

    override fun createViewHolder(view: View) = SessionStatsValueViewHolder(view)

    override fun bindViewHolder(viewHolder: SessionStatsValueViewHolder) {
        viewHolder.itemBinding.apply {
            root.context.apply {
                // The title comes from the first stat's type, while the value, comment and color
                // come from helpers that take the whole pair.
                title = stat.first.type.toDisplayText(this)
                value = stat.getValue(this, showLabel)
                // A null comment is shown as an empty string.
                comment = stat.getComment(this, showLabel) ?: ""
                color = stat.getColor(this)
                iconResId = stat.first.getIconResId()
                highlighted = this@SessionStatsValueItem.highlighted
                // Text sizes must be set at runtime to ensure the text fits within its container.
                val textSize = if (largeText) {
                    R.dimen.activity_session_large_text
                } else {
                    R.dimen.activity_session_small_text
                }
                // Auto-sizing lets the value shrink from the chosen maximum down to text_small in
                // one-dp steps. The final 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel
                // sizes passed in.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    valueView,
                    resources.getDimensionPixelSize(R.dimen.text_small),
                    resources.getDimensionPixelSize(textSize),
                    resources.getDimensionPixelSize(R.dimen.one_dp), 0
                )
            }
            // This applies the new binding values at once rather than on the next frame, so the
            // value text is laid out with them straight away.
            executePendingBindings()
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        // Identity is the type of the first stat only, so the same type with new numbers counts as
        // an update.
        return newItem is SessionStatsValueItem &&
                newItem.stat.first.type == stat.first.type
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return if (newItem is SessionStatsValueItem) {
            // largeText is not compared, so a change in only that is not seen as new content.
            newItem.stat.first == stat.first &&
                    newItem.stat.second == stat.second &&
                    newItem.showLabel == showLabel &&
                    newItem.highlighted == highlighted
        } else {
            false
        }
    }

}
