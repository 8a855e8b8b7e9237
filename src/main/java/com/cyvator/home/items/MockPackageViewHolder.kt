/*
 * Holds the view for a package row and exposes a ViewHolderBindingDelegate-backed itemBinding,
 * typed by the class imported as ItemMockPackageBinding.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.RowBindingBase as ItemMockPackageBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class MockPackageViewHolder(view: View) : StatsViewHolder(view)
{

    private val binding = ViewHolderBindingDelegate<ItemMockPackageBinding>(view)

    val itemBinding: ItemMockPackageBinding by binding

}
