/*
 * Holds a row's empty-list label and fills it with the string whose resource id the given
 * EmptyListType returns from getTextResId.
 */
package com.cyvator.xpass.screens.empty

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.screens.choosestudio.empty.EmptyListType

class EmptyStateViewHolder(view: View) : BaseViewHolder(view) {

    private val emptyLabel: CommonLabel = view.findViewById(R.id.lblEmpty)

    fun bindState(state: EmptyListType) {
        emptyLabel.setText(emptyLabel.context.getString(state.getTextResId()))
    }

}
