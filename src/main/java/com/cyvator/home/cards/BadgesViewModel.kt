/*
 * Turns a challenge state from the home content into flat strings and counts for a data-bound
 * badge card. Assigning badges recomputes the derived fields through updateState and then calls
 * notifyChange, so every binding rereads them. The private setters on those fields raise no events
 * of their own. Load state, count and button text are read live from the current badges value,
 * with LOADING and 0 as defaults while it is null.
 */
package com.cyvator.home.cards

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.api.entities.Challenge
import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.LoadState
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R

class BadgesViewModel(val errorMessage: Int = R.string.error_loading_badges)
    : BaseObservable() {

    var badges: HomeContract.HomeContent.ChallengeState? = null
        set(value) {
            field = value
            // updateState must run before notifyChange so that bindings read the new values. When
            // the new state has no challenge, the fields keep their previous contents.
            updateState()
            notifyChange()
        }
    @Bindable var name: String = ""
        private set
    @Bindable var title: String = ""
        private set
    @Bindable var subtitle: String? = null
        private set
    @get:Bindable var milestoneName = ""
        private set
    @get:Bindable var note: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.note)
        }
    @get:Bindable var progressText = ""
        private set
    @get:Bindable var milestoneValue = ""
        private set
    @get:Bindable var total = 0
        private set
    @get:Bindable var attendanceCount = 0
        private set

    val state: LoadState get() = badges?.state ?: LoadState.LOADING

    val count: Int get() = badges?.classesCount ?: 0

    val badgeEntity: Challenge? get() = badges?.challenge

    val buttonText: String? get() = badgeEntity?.buttonText
    val errorActionRes get() = R.string.retry
    val isLoading get() = state == LoadState.LOADING

    val isComplete: Boolean get() = badgeEntity?.optedIn!!

    private fun updateState() {
        badgeEntity?.let { challenge ->
            name = challenge.name.orEmpty()
            if (isComplete) {
                attendanceCount = challenge.attendanceCount
                // Example: milestone goals 5, 10 and 20 with attendance 12 give total 20 and
                // progressText "12/20". The milestone with goal 10 then supplies the milestone
                // name and prize.
                total = challenge.milestones!!.last().goal
                note = challenge.flagImage
                progressText = "$attendanceCount/$total"
                // Latest milestone already reached
                challenge.milestones!!.findLast { it.goal <= challenge.attendanceCount }
                        ?.let { milestone ->
                    milestoneName = milestone.title.orEmpty()
                    milestoneValue = milestone.prize.orEmpty()
                }
            } else {
                title = challenge.name.orEmpty()
                subtitle = challenge.description
            }
        }
    }
}
