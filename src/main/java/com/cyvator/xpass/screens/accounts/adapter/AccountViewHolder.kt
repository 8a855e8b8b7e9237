/*
 * Fills one account row from an XpassAccountModel and forwards taps on its select button to an
 * AccountSelectListener. The caller decides on every bind whether the selection checkbox is shown,
 * and bind runs again each time a row is recycled for another model.
 */
package com.cyvator.xpass.screens.accounts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible

import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonButton
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.models.common.XpassAccountModel

class AccountViewHolder(view: View) : BaseViewHolder(view) {
    private val logo: ImageView = view.findViewById(R.id.ivLogo)
    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val subtitle: TextView = view.findViewById(R.id.tvSubtitle)
    private val checkBox: AppCompatCheckBox = view.findViewById(R.id.cbCheck)
    private val selectButton: CommonButton = view.findViewById(R.id.btnSelect)

    fun bind(model: XpassAccountModel, listener: AccountSelectListener, showSelection: Boolean) {
        logo.setImageResource(model.logoResId)
        title.text = model.title
        subtitle.text = model.subtitle

        checkBox.isVisible = showSelection
        // When the checkbox is hidden, it keeps whatever checked state an earlier bind left on it.
        if (checkBox.isVisible) {
            checkBox.isChecked = model.isSelected
        }

        // Each bind installs a fresh listener, so a recycled row reports its current model rather
        // than a previous one.
        selectButton.setOnClickListener(DebouncedClickListener(500L, scope) {
            listener.onAccountSelected(model)
        })
    }
}
