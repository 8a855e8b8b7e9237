/*
 * Holds a favorites section header row and exposes its title binding through
 * ViewHolderBindingDelegate on the row view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.TitleBinding2 as ItemManageFavoriteSectionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ManageFavoriteSectionViewHolder(
    view: View
): StatsViewHolder(view) {

    val itemBinding: ItemManageFavoriteSectionBinding by ViewHolderBindingDelegate(view)
}
