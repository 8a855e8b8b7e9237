/*
 * Holds the observable state of one class info card, where every property setter notifies its
 * binding id right after storing the value. The three functions at the end derive action, hiding
 * and booking flags from that state and notify nothing themselves.
 */
package com.cyvator.booking.statusmaps

import android.text.SpannableString
import androidx.databinding.BaseObservable

// notifyPropertyChanged receives the generated data binding ids of the properties
class ClassInfoViewModel : BaseObservable() {
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(310)
        }

    var styledText: SpannableString? = null
        set(value) {
            field = value
            notifyPropertyChanged(264)
        }

    var isLoaded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(226)
        }

    var dateText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(74)
        }

    var isRefreshing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(227)
        }

    var location: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(324)
        }

    var isHighlighted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }
    var isVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(339)
        }

    var subtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    var isAvailable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(356)
        }

    var isFull: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(87)
        }

    var isCancelled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(96)
        }

    var footer: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(100)
        }

    /**
     * True only while neither loaded nor full; e.g. loaded false and full false gives true, and
     * either flag set gives false.
     */
    fun isActionable() = !isLoaded && !isFull

    /**
     * A highlighted card counts as hidden even when visible.
     */
    fun shouldHide() = !isVisible || isHighlighted

    /**
     * Adds availability to the actionable check, e.g. isAvailable true with isFull true gives
     * false.
     */
    fun isBookableNow() = isAvailable && isActionable()
}
