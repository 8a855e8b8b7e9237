/*
 * Binds one filter option row. The label text is picked by the option's concrete type, the
 * checkbox mirrors the model's selection, and clicks go to the listener through a 500 ms debounced
 * handler.
 */
package com.cyvator.xpass.screens.filter

import android.view.View
import android.widget.CheckBox
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.brand.DistanceFilter
import com.cyvator.xpass.models.brand.PointsRange
import com.cyvator.xpass.models.brand.TimeSlot

class FilterOptionViewHolder(view: View) : BaseViewHolder(view) {

    private val label: CommonLabel = view.findViewById(R.id.lblFilterName)
    private val checkBox: CheckBox = view.findViewById(R.id.check)

    fun bind(
        model: FilterOptionModel,
        xpassFilterListener: FilterOptionListener
    ) {
        // Any state type not listed here gets an empty label.
        label.text = when (val state = model.state) {
            is DistanceFilter -> state.label
            is TimeSlot -> state.getLabel()
            is BrandType -> state.displayName
            is PointsRange -> state.label
            else -> ""
        }

        checkBox.isChecked = model.isSelected

        // The listener is replaced on each bind, so a recycled row reports the model it currently
        // shows rather than an earlier one.
        checkBox.setOnClickListener(DebouncedClickListener(500L, scope) {
            xpassFilterListener.onOptionSelected(model)
        })
    }
}
