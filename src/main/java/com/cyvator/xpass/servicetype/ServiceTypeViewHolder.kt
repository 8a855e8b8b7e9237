/*
 * A row holder for one service type that colors its title label by group membership, shows an
 * underline for group items and reports taps through a debounced listener. Recycled holders clear
 * state left by the previous bind before applying the new item.
 */
package com.cyvator.xpass.servicetype

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.hideUnderline
import com.cyvator.xpass.extensions.showUnderline
import com.cyvator.xpass.models.common.XpassServiceTypeModel

class ServiceTypeViewHolder(view: View) : BaseViewHolder(view) {

    private val label: CommonLabel = view.findViewById(R.id.lblTitle)
    private val showUnderlineRunnable = Runnable { label.showUnderline() }

    fun bind(item: XpassServiceTypeModel, listener: ServiceTypeListener) {
        // A holder can be rebound before a posted underline runs, so the pending runnable is
        // removed first to stop it underlining a non-group item.
        label.removeCallbacks(showUnderlineRunnable)
        label.hideUnderline()
        if (item.group) {
            // Posted rather than called directly, so the underline is drawn on a later
            // message-loop turn after the label has been laid out.
            label.post(showUnderlineRunnable)
            label.setTextColorRes(R.color.black)
        }
        else {
            label.setTextColorRes(R.color.amp_gray)
        }
        label.text = item.getDisplayDuration()
        // Taps closer than 500 ms apart are collapsed by DebouncedClickListener, which runs on the
        // holder's scope.
        label.setOnClickListener(DebouncedClickListener(500L, scope) { listener.onServiceTypeClick(item) })
    }
}
