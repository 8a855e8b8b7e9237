/*
 * Draws one suggestion row: the label with the query text highlighted inside it, and a select
 * button that hands the item to the listener. bind resets both the text and the click handler, so
 * it must run on every reuse of the row.
 */
package com.cyvator.xpass.screens.filter.autocomplete

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonButton
import com.cyvator.xpass.extensions.buildHighlightedText
import com.cyvator.xpass.models.common.XpassSearchAutocompleteModel

class SearchAutocompleteHolder(view: View) : BaseViewHolder(view) {

    private val titleView: TextView = view.findViewById(R.id.tvTitle)
    private val selectButton: CommonButton = view.findViewById(R.id.btnSelect)

    fun bind(item: XpassSearchAutocompleteModel,
             listener: SearchAutocompleteListener,
             text: String) {
        // The same black color fills both color arguments of buildHighlightedText.
        val normalColor = ContextCompat.getColor(titleView.context, R.color.black)
        titleView.text = buildHighlightedText(titleView.context,
            item.label,
            listOf(text),
            normalColor,
            normalColor,
            null,
            R.font.arcoperpetuopro_semibold,
            false,
            false,
            14,
            14)

        // Setting the listener replaces the one from an earlier bind, so a recycled row always
        // reports the item it currently shows.
        selectButton.setOnClickListener {
            listener.onItemClick(it.context, item)
        }
    }

}
