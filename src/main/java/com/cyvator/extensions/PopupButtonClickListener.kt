package com.cyvator.extensions

import android.view.View
import androidx.appcompat.widget.ListPopupWindow

internal class PopupButtonClickListener constructor(private val popupWindow: ListPopupWindow) : View.OnClickListener{
	override fun onClick(view: View?) {
		// Runs show on every click. The clicked view is ignored.
		popupWindow.show()
	}
}
