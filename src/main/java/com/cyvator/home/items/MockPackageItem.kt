/*
 * Builds a package row whose title and optional subtitle come from a pair of strings. On tap it
 * calls listener.showSubscription with its package, or showWelcome when no package is attached.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.ServicePackage
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

/**
 * data.first becomes the title and data.second the subtitle, which may be null.
 */
internal class MockPackageItem(
    private val data: Pair<String, String?>,
    private val packageEntity: ServicePackage?,
    private val listener: HomeListener
) : StatsItem<StatsViewHolder>()
{

    override val layoutId: Int = R.layout.item_mock_package

    override fun createViewHolder(view: View): StatsViewHolder = MockPackageViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder)
    {
        holder as MockPackageViewHolder

        holder.itemBinding.apply {
            setTitle(data.first)
            setSubtitle(data.second)
            // packageEntity is a constructor val, so the null check here also smart-casts it for
            // showSubscription.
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

    override fun isSameItem(newItem: StatsItem<*>) = newItem is MockPackageItem

    /**
     * Both strings and the package must match. For example, a title with a null subtitle and no
     * package equals only another item with that same title, a null subtitle and a null package.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem) && (newItem as MockPackageItem).data.let { it.first == this.data.first && it.second == this.data.second } && packageEntity == newItem.packageEntity

}
