/*
 * Shows a single milestone, reports its progress to the user repository once, and hands the
 * milestone to a share screen. Only the first ShareMilestoneAction fills the state. ShareAction
 * marks the screen for closing and navigates with the milestone and the session's full name.
 * CloseAction then resets that close flag.
 */
package com.cyvator.logic.account

import com.cyvator.core.account.MilestoneDetailContract
import com.cyvator.core.account.MilestoneDetailContract.MilestoneDetailAction
import com.cyvator.core.account.MilestoneDetailContract.MilestoneDetailState
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.UserRepository
import org.joda.time.DateTime

class MilestoneDetailViewModel(schedulersProvider: SchedulersProvider,
                               private val userService: UserRepository,
                               private val authService: AuthService
) : MilestoneDetailContract.ViewModel(schedulersProvider) {

    private var initialized = false

    override fun onViewEvent(action: MilestoneDetailAction) {
        if (action is MilestoneDetailAction.ShareMilestoneAction) {
            // Later ShareMilestoneActions neither replace the state nor call the repository again.
            if (!initialized) {
                initialized = true
                this.updateUserMilestone(action)
                // A timestamp of zero or below gives a null date, so for example 0 means no date
                // is shown.
                state = MilestoneDetailState(
                        milestone = action.milestone,
                        milestoneDate = if (action.timestamp > 0) DateTime(action.timestamp) else null,
                        showShareButton = action.showShareButton
                )
            }
        } else if (action is MilestoneDetailAction.ShareAction) {
            state = state.copy(shouldClose = true)
            // requireNotNull throws if ShareAction arrives before any ShareMilestoneAction has set
            // the milestone.
            navigate(NavigationAction.DisplayScreen(
                    "share",
                    Pair(requireNotNull(state.milestone), authService.sessionOrThrow.fullName)
            ))
        } else if (action is MilestoneDetailAction.CloseAction) {
            // Resets the close flag after the view has acted on it.
            state = state.copy(shouldClose = false)
        }
    }

    private fun updateUserMilestone(action: MilestoneDetailAction.ShareMilestoneAction) {
        val milestone = action.milestone
        userService.setRefreshInterval(milestone.progress)
    }
}
