/*
 * Binds one class title string from an offerings list into the row's title label.
 */
package com.cyvator.xpass.screens.studio

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel

class ClassTitleViewHolder(view: View): BaseViewHolder(view) {
    private val title = view.findViewById<CommonLabel>(R.id.clClassTitle)

    fun bind(model: String) {
        title.text = model
    }
}
