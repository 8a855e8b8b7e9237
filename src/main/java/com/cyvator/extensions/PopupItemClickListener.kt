package com.cyvator.extensions

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow

class PopupItemClickListener(private val popupWindow: ListPopupWindow, private val onItemSelected: (Any) -> Unit, private val items: Array<Any>) :
		AdapterView.OnItemClickListener {
	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		popupWindow.dismiss()
		// position must be within items, or an ArrayIndexOutOfBoundsException follows. dismiss() runs
		// before the callback.
		onItemSelected(items[position])
	}
}
