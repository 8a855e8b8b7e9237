/*
 * Data-binding model for a milestone-reached card. setMilestone stores the milestone and notifies
 * two binding ids, and setting visible notifies its own id. Set context before reading
 * bodyMessage, and before reading label or icon once a milestone is set.
 */
package com.cyvator.account.summary

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.cyvator.core.home.entities.Milestone
import com.cyvator.cyclebar.R
import com.cyvator.home.stats.getBadge
import com.cyvator.home.stats.getMilestoneReachedText
import org.joda.time.DateTime

class MilestoneViewModel : BaseObservable() {

    lateinit var context: Context

    private var date: DateTime? = null
    private var milestone: Milestone? = null
    var visible = true
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(226)
        }

    /**
     * Stores the date without notifying bindings.
     */
    fun setDate(value: DateTime?) {
        date = value
    }

    fun setMilestone(value: Milestone?) {
        milestone = value
        // data binding property ids of the milestone-dependent values
        notifyPropertyChanged(329)
        notifyPropertyChanged(14)
    }

    val bodyMessage: String
        get() = context.getString(R.string.body_milestone_reached_message)

    /**
     * This is null while no milestone is set, and so is icon.
     */
    val label: String?
        get() = this.milestone?.let {
            it.getMilestoneReachedText(this.context)
        }

    val icon: Drawable?
        get() = this.milestone?.let {
            it.getBadge(this.context)
        }


}
