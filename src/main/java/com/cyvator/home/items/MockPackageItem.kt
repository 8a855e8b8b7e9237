package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.b.a.a_2
import com.cyvator.api.entities.ServicePackage
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

/**
 * data.first becomes the title and data.second becomes the subtitle. The subtitle may be null.
 */
internal class MockPackageItem(
    private val data: Pair<String, String?>,
    private val packageEntity: ServicePackage?,
    private val listener: HomeListener
) : a_2()
{

    override fun a(): Int = R.layout.item_mock_package

    override fun a(view: View): b_2 = MockPackageViewHolder(view)

    override fun a(holder: b_2)
    {
        holder as MockPackageViewHolder

        holder.itemBinding.apply {
            setTitle(data.first)
            setSubtitle(data.second)
            // A null packageEntity makes a click call showWelcome instead of showSubscription.
            container.setOnClickListener {
                if (packageEntity != null) {
                    listener.showSubscription(packageEntity)
                }
                else {
                    listener.showWelcome()
                }
            }
        }
    }

    override fun a(newItem: a_2) = newItem is MockPackageItem

    /**
     * A match needs equal texts and an equal packageEntity. Two null packages count as equal.
     */
    override fun b(newItem: a_2) = a(newItem) && (newItem as MockPackageItem).data.let { it.first == this.data.first && it.second == this.data.second } && packageEntity == newItem.packageEntity

}
