package com.cyvator.account.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.InstructorCardBinding as ItemManageFavoriteBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Row holder exposing the manage favorite layout binding.
 */
class ManageFavoriteViewHolder(
    view: View
):b_2(view) {

    val itemBinding: ItemManageFavoriteBinding by ViewHolderBindingDelegate(view)
}
