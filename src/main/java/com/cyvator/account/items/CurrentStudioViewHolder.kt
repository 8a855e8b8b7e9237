package com.cyvator.account.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.LabeledToggleBaseBinding as ItemCurrentStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Row holder exposing the current studio layout binding.
 */
class CurrentStudioViewHolder(
    view: View
): b_2(view) {

    val itemBinding: ItemCurrentStudioBinding by ViewHolderBindingDelegate(view)
}
