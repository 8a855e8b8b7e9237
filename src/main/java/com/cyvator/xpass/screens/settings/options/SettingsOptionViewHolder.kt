/*
 * Binds one settings row by taking its title and icon from an AccountTabModel and reporting that
 * model to an OptionSelectListener on a debounced tap of the select button.
 */
package com.cyvator.xpass.screens.settings.options

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonView
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.models.common.AccountTabModel

class SettingsOptionViewHolder(view: View) : BaseViewHolder(view) {

    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)
    private val settingImage: CommonImageView = view.findViewById(R.id.imgSetting)
    private val selectButton: CommonView = view.findViewById(R.id.btnSelect)

    /**
     * labelRes() supplies the title's string resource, and iconRes() supplies the image
     * resource.
     */
    fun bind(model: AccountTabModel, listener: OptionSelectListener) {
        titleLabel.text = itemView.context.getString(model.labelRes())
        settingImage.setImageResource(model.iconRes())
        // scope is inherited, and each bind replaces the previous click listener, so a recycled
        // row reports only the model it was last bound to.
        selectButton.setOnClickListener(DebouncedClickListener(500L, scope) {
           listener.onOptionSelected(model)
        })
    }
}
