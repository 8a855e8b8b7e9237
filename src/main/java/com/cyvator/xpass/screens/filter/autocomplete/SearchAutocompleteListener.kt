/*
 * Callback through which a suggestion row reports the item the user selected.
 */
package com.cyvator.xpass.screens.filter.autocomplete

import android.content.Context

import com.cyvator.xpass.models.common.XpassSearchAutocompleteModel

interface SearchAutocompleteListener {
    fun onItemClick(context: Context, item: XpassSearchAutocompleteModel)
}
