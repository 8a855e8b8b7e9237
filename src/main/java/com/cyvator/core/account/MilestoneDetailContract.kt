/*
 * Milestone detail types. The view model base passes BaseViewModel a default state with no
 * milestone, no date and both flags false; the actions share a milestone, share, or close.
 */
package com.cyvator.core.account

import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import org.joda.time.DateTime

interface MilestoneDetailContract {

    /**
     * milestoneDate is null when the milestone came with no time stamp; shouldClose is set while the
     * share screen is up.
     */
    data class MilestoneDetailState(
        val milestone: Milestone? = null,
        val milestoneDate: DateTime? = null,
        val showShareButton: Boolean = false,
        val shouldClose: Boolean = false
    )

    sealed class MilestoneDetailAction {
        /**
         * Carries the time as a raw Long, while the state holds a Joda DateTime that may be null.
         */
        data class ShareMilestoneAction(
            val milestone: Milestone,
            val timestamp: Long,
            val showShareButton: Boolean
        ) : MilestoneDetailAction()
        object ShareAction : MilestoneDetailAction()
        object CloseAction : MilestoneDetailAction()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<MilestoneDetailState, MilestoneDetailAction>(MilestoneDetailState(), schedulersProvider)
}
