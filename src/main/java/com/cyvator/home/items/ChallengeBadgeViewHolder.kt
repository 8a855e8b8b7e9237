package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ThumbnailBindingImpl as ItemHomeChallengeBadgeBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Exposes ItemHomeChallengeBadgeBinding through the delegate as itemBinding.
 */
class ChallengeBadgeViewHolder(view: View) : b_2(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeChallengeBadgeBinding>(view)

    val itemBinding: ItemHomeChallengeBadgeBinding by binding

}
