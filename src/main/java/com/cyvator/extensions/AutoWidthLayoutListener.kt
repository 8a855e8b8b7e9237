package com.cyvator.extensions

import android.view.View
import androidx.appcompat.widget.ListPopupWindow

class AutoWidthLayoutListener(private val anchorView: View, private val popupWindow: ListPopupWindow) :
		View.OnLayoutChangeListener {
	override fun onLayoutChange(
			view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
			oldRight: Int, oldBottom: Int
	) {
		// Removes itself first, so this runs on one layout pass only. It then passes the anchor's
		// measured width to setContentWidth.
		view.removeOnLayoutChangeListener(this)
		popupWindow.setContentWidth(anchorView.measuredWidth)
	}
}
