/*
 * Maps a home section to the title, subtitle, button label and visibility shown on a data-bound
 * class list card. Assigning section raises change events for state, section, title and subtitle,
 * and then updates contentVisible, which raises its own event. Titles and labels are resolved on
 * every read through context, so context must be assigned before bindings read them.
 */
package com.cyvator.home.cards

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeContract.HomeTab
import com.cyvator.core.mvp.LoadState
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R

class BookingsViewModel(val errorMessage: Int = R.string.error_loading_bookings)
    : BaseObservable() {

    lateinit var context: Context

    @Bindable var contentVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.contentVisible)
        }
    @get:Bindable var section: HomeContract.HomeContent.HomeSection? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.state)
            notifyPropertyChanged(BR.section)
            notifyPropertyChanged(BR.title)
            notifyPropertyChanged(BR.subtitle)
            // A null section, or one not marked visible, hides the content.
            contentVisible = section?.visible ?: false
        }
    val sectionType get() = section?.type

    @get:Bindable val title get() = sectionType?.let {
        context.getString(
                when (it) {
                    HomeTab.FAVOURITE -> R.string.home_title_favourite_classes
                    HomeTab.SCHEDULED -> R.string.home_title_suggested_classes
                    HomeTab.CHECK_IN -> R.string.home_title_check_in
                    HomeTab.CHECKED_IN -> R.string.home_title_checked_in
                    HomeTab.BOOKED_UPCOMING -> R.string.home_title_upcoming_classes
                } )
    } ?: ""
    /**
     * Only FAVOURITE and SCHEDULED have subtitles, and other tabs resolve the empty string
     * resource. A null section gives an empty string without touching context.
     */
    @get:Bindable val subtitle get() = sectionType?.let {
        context.getString(
                when (it) {
                    HomeTab.FAVOURITE -> R.string.home_subtitle_favourite_classes
                    HomeTab.SCHEDULED -> R.string.home_subtitle_suggested_classes
                    else -> R.string.empty_string
                } )
    } ?: ""
    /**
     * Unlike title and subtitle, this reads context even when section is null, which falls to the
     * else branch. Every tab except FAVOURITE and SCHEDULED gets the view schedule label.
     */
    val buttonLabel get() = context.getString(
            when (sectionType) {
                HomeTab.FAVOURITE,
                HomeTab.SCHEDULED -> R.string.button_view_all_classes
                HomeTab.BOOKED_UPCOMING -> R.string.button_title_view_schedule
                HomeTab.CHECK_IN,
                HomeTab.CHECKED_IN -> R.string.button_title_view_schedule
                else -> R.string.button_title_view_schedule
            } )
    @get:Bindable val state get() = section?.state ?: LoadState.LOADING
    val count get() = section?.classesCount ?: 0
    val isCheckedIn get() = sectionType == HomeTab.CHECKED_IN
    val errorActionRes get() = R.string.retry
}
