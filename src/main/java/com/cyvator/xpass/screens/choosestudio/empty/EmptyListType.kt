/*
 * Maps each kind of empty list to the string resource shown when that list has no items. The id
 * stays private behind getTextResId.
 */
package com.cyvator.xpass.screens.choosestudio.empty

import com.cyvator.cyclebar.R

enum class EmptyListType(private val text: Int) {
    CLASSES(R.string.xpass_empty_list_classes),
    STUDIOS(R.string.xpass_empty_list_studio),
    FAVORITES(R.string.xpass_empty_list_favorites),
    SERVICES(R.string.xpass_empty_list_services),
    EMPTY(R.string.xpass_empty_list_default),
    SCHEDULE(R.string.class_empty),
    ACCOUNTS(R.string.xpass_empty_list_accounts);

    fun getTextResId(): Int 
        = text
}
