/*
 * Builds the goal card text from the latest user goal in the home goals state. Assigning goalData
 * runs updateText, which fills the title, body, progress text and counts from that goal and sets
 * visible. It then calls notifyChange so every binding rereads. Text comes from ctx resources, so
 * ctx must be assigned before goalData. The remaining getters derive load, completion and
 * countdown flags live from goalData.
 */
package com.cyvator.home.cards

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.cache.CacheDuration
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.nextWeekday
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R
import com.cyvator.extensions.toDurationNoun
import com.cyvator.extensions.toDurationString
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class GoalViewModel(val errorMessage: Int = R.string.error_loading_goals)
        : BaseObservable() {
    lateinit var ctx: Context

    @Bindable var progressText = ""
        private set
    @Bindable var body = ""
        private set
    @Bindable var title = ""
        private set
    @Bindable var progress = 0
        private set
    @Bindable var target = 0
        private set
    @Bindable var visible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.visible)
        }
    @Bindable var goalData: HomeContract.HomeContent.GoalsState? = null
        set(value) {
            field = value
            updateText()
            notifyChange()
        }

    val state get() = goalData?.state ?: LoadState.LOADING
    val count get() = goalData?.classesCount ?: 0
    /**
     * Only the last goal in the list is shown, and an empty or null list yields null.
     */
    val goal: UserGoal? get() = goalData?.goals?.lastOrNull()

    val isGoalUnset get() = goal?.target != 0

    val goalTarget get() = goal?.target ?: 0
    val periodCount get() = goalData?.countPeriod ?: 0
    val isCompleted get() = goalData?.state == LoadState.DATA &&
            goal?.let { it.progress >= it.target } ?: false && !isGoalUnset

    val isInProgress get() = goalData?.state == LoadState.DATA &&
            goal?.let { it.progress >= it.target } ?: false && isGoalUnset

    /**
     * True only when data has loaded and the goals list is non-empty.
     */
    val hasItems
        get() = goalData?.let { goalsState ->
            goalsState.state == LoadState.DATA && goalsState.goals?.let { it.isNotEmpty() } ?: false
        } ?: false

    val isStale get() = goalData?.needsInvalidate ?: false

    var isFullWidth = false

    /**
     * A DATA state with no goal at all counts as active, but a goal with target 0 does not.
     */
    val isActive
        get() = state == LoadState.DATA &&
                goal?.let { it.target != 0 } ?: true

    val hasCountdown get() = state == LoadState.DATA &&
            goalData?.countdown ?: false

    private fun updateText() {
        // With no goal, the text fields keep their previous values, but visible is still updated
        // below.
        goal?.let { goal ->
            if (goal.target == 0) {
                // No goal set yet
                title = ctx.getString(R.string.placeholder_home_goal_title)
                body = ctx.getString(R.string.placeholder_home_goal_body)
                progressText = "?"
            } else if (goal.progress >= goal.target) {
                progressText = "${goal.progress}/${goal.target}"
                title = ctx.getString(
                        R.string.home_goal_title_completed,
                        goal.period.toDurationString())
                body = ctx.getString(
                        R.string.home_goal_body_progress_completed,
                        ctx.resources.getQuantityString(
                                R.plurals.out_of_classes_plural,
                                goal.target, goal.progress, goal.target),
                        goal.period.toDurationNoun(ctx),
                        goal.period.toDurationString())
            } else {
                progressText = "${goal.progress}/${goal.target}"
                title = ctx.getString(
                        R.string.home_goal_title_continue,
                        "${goal.progress} ${ctx.resources
                                .getQuantityString(R.plurals.classes_plural, goal.progress)}",
                        goal.period.toDurationNoun(ctx))
                // Weekly goals end before the next Sunday and monthly goals before the first day
                // of next month, both written as MM/dd. Other periods get no deadline.
                val deadline = when (goal.period) {
                    CacheDuration.WEEKLY -> "${ctx.getString(R.string.prefix_before)} ${nextWeekday(DateTimeConstants.SUNDAY, false).toString("MM/dd")}"
                    CacheDuration.MONTHLY -> "${ctx.getString(R.string.prefix_before)} ${DateTime.now().plusMonths(1).dayOfMonth().withMinimumValue().toString("MM/dd")}"
                    else -> ""
                }
                // Example: target 4 and progress 1 give progressText "1/4" and remaining 3, and
                // remaining also picks the plural form.
                val remaining = goal.target - goal.progress
                body = ctx.getString(
                        R.string.home_goal_body_progress_continue,
                        remaining, ctx.resources
                        .getQuantityString(R.plurals.classes_plural, remaining),
                        deadline,
                        goal.period.toDurationNoun(ctx))
            }
            target = goal.target
            progress = goal.progress
        }
        // This goes through the visible setter, so its own event fires before notifyChange. A null
        // goalData hides the card.
        visible = goalData?.active ?: false
    }
}
