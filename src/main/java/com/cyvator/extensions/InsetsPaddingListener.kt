/*
 * Keeps a view's padding in step with window insets on the chosen sides, without stacking insets
 * across repeated dispatches. Each call reads the amounts applied last time from the view tag
 * R.id.applied_insets and takes them back out of the padding. It then adds the current amounts for
 * the enabled sides and stores them in the tag for the next call. resolveInsets picks the source:
 * the display cutout's safe area or the system window insets.
 */
package com.cyvator.extensions

import android.os.Build
import android.view.View
import android.view.WindowInsets
import com.cyvator.cyclebar.R

class InsetsPaddingListener(
  private val applyTop: Boolean = false,
  private val applyBottom: Boolean = false,
  private val applyRight: Boolean = false,
  private val applyLeft: Boolean = false,
  private val useDisplayCutout: Boolean = false
) : View.OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(view: View, insets: WindowInsets?): WindowInsets? {
    val prevInsets = view.getTag(R.id.applied_insets) as? AppliedInsets ?: AppliedInsets()
    val currentInsets = if (insets == null) AppliedInsets() else resolveInsets(insets)

    // Worked case: paddingTop is 40, the stored top is 24 and the new top is 30. That gives 40 +
    // 30 − 24 = 46, and 30 is stored. A disabled side only has its stored amount removed.
    val newTopPadding = view.paddingTop + (if (applyTop) currentInsets.top - prevInsets.top else -prevInsets.top)
    val newBottomPadding = view.paddingBottom + (if (applyBottom) currentInsets.bottom - prevInsets.bottom else -prevInsets.bottom)
    val newRightPadding = view.paddingRight + (if (applyRight) currentInsets.right - prevInsets.right else -prevInsets.right)
    val newLeftPadding = view.paddingLeft + (if(applyLeft) currentInsets.left - prevInsets.left else -prevInsets.left)

    view.setPadding(
      newLeftPadding,
      newTopPadding,
      newRightPadding,
      newBottomPadding
    )

    val newAppliedInsets = prevInsets.copy(
      top = if (applyTop) currentInsets.top else 0,
      right = if (applyRight) currentInsets.right else 0,
      bottom = if (applyBottom) currentInsets.bottom else 0,
      left = if(applyLeft) currentInsets.left else 0
    )
    view.setTag(R.id.applied_insets, newAppliedInsets)
    // The insets are returned unchanged rather than consumed, so they still pass on through the
    // hierarchy.
    return insets
  }

  private fun resolveInsets(insets: WindowInsets): AppliedInsets {
    return if(useDisplayCutout) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        AppliedInsets(
          top = insets.displayCutout?.safeInsetTop ?: 0,
          bottom = insets.displayCutout?.safeInsetBottom ?: 0,
          right = insets.displayCutout?.safeInsetRight ?: 0,
          left = insets.displayCutout?.safeInsetLeft ?: 0
        )
      } else {
        AppliedInsets() // display cutout insets are not available before API 28
      }
    } else {
      AppliedInsets(
        top = insets.systemWindowInsetTop,
        bottom = insets.systemWindowInsetBottom,
        right = insets.systemWindowInsetRight,
        left = insets.systemWindowInsetLeft
      )
    }
  }


}
