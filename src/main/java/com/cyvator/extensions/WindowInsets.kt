package com.cyvator.extensions

import android.view.View

/**
 * Applies an [InsetsPaddingListener] with the defined flags on a view and requests the window
 * insets to be applied.
 *
 * @param disableTopPadding turn off top padding
 * @param disableBottomPadding turn off bottom padding
 * @param disableLeftPadding turn off left padding
 * @param disableRightPadding turn off right padding
 * @param isDrawingInTheDisplayCutoutArea allow drawing in display cutout when true, otherwise don't
 */
fun View.applyWindowInsets(disableTopPadding: Boolean,
                           disableBottomPadding: Boolean,
                           disableLeftPadding: Boolean,
                           disableRightPadding: Boolean,
                           isDrawingInTheDisplayCutoutArea: Boolean) {
    // A View holds one OnApplyWindowInsetsListener, so this replaces any previous one.
    setOnApplyWindowInsetsListener(InsetsPaddingListener(
        disableTopPadding,
        disableBottomPadding,
        disableLeftPadding,
        disableRightPadding,
        isDrawingInTheDisplayCutoutArea))
    // This makes the new listener run even if insets were dispatched before it was set.
    requestApplyInsets()
}
