/*
 * Holds the bindable state of a video details screen for data binding. Each setter stores its
 * value and notifies bound views about that one property, so layouts refresh field by field. A few
 * read-only values are derived: a placeholder check from enabled and title, plus fixed messages
 * backed by string resources.
 */
package com.cyvator.video

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage

// The numbers passed to notifyPropertyChanged are the generated data binding ids of the properties.
class VideoDetailsObservable: BaseObservable() {

  @get:Bindable
  var title: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(90)
    }

  @get:Bindable
  var subtitle: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(134)
    }

  @get:Bindable
  var favorite = false
    set(value) {
      field = value
      notifyPropertyChanged(130)
    }

  /**
   * Starts true, so isPlaceholder begins false.
   */
  @get:Bindable
  var enabled = true
    set(value) {
      field = value
      notifyPropertyChanged(226)
    }

  @get:Bindable
  var description: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(329)
    }

  @get:Bindable
  var duration: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(74)
    }

  @get:Bindable
  var thumbnail: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(154)
    }

  @get:Bindable
  var url: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(82)
    }

  @get:Bindable
  var startLabel: CharSequence = ""
    set(value) {
      field = value
      notifyPropertyChanged(159)
    }

  @get:Bindable
  var endLabel: CharSequence = ""
    set(value) {
      field = value
      notifyPropertyChanged(108)
    }

  @get:Bindable
  var actionLabel: CharSequence = ""
    set(value) {
      field = value
      notifyPropertyChanged(86)
    }

  @get:Bindable
  var category: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(80)
    }

  @get:Bindable
  var autoplay = true
    set(value) {
      field = value
      notifyPropertyChanged(193)
    }

  @get:Bindable
  var bookmarkState: BookmarkState = BookmarkState()
    set(value) {
      field = value
      notifyPropertyChanged(28)
    }

  /**
   * True only while the screen is disabled and no title has been set; with the defaults (enabled =
   * true, title = null) it is false, and setting enabled = false alone makes it true.
   */
  val isPlaceholder get() = !enabled && title == null

  // Set when the video cannot be loaded; the details screen then shows its error layout.
  var errorMessage: String? = null

  /**
   * Each read builds a new ValidationMessage.Res around the same string resource; these getters
   * are not bindable and send no change notifications.
   */
  val bannerMessage: ValidationMessage get() = ValidationMessage.Res(R.string.video_details_banner_message)

  val getStartedMessage: ValidationMessage get() = ValidationMessage.Res(R.string.get_started)

}
