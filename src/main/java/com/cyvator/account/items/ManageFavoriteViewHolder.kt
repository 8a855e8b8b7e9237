/*
 * Holds a favorite row and exposes its card binding, which ViewHolderBindingDelegate obtains from
 * the row view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.InstructorCardBinding as ItemManageFavoriteBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ManageFavoriteViewHolder(
    view: View
):StatsViewHolder(view) {

    val itemBinding: ItemManageFavoriteBinding by ViewHolderBindingDelegate(view)
}
