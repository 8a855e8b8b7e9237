/*
 * Shows one service package as a list row. The package name, its formatted price, and the
 * unavailable and buyEnabled flags are written into the row binding. Taps on the purchase button
 * or anywhere on the row pass the package, the optional offer and the unavailable flag to
 * onBuyClick. Rows match by package id, and a row counts as changed when the package or the
 * unavailable flag differs.
 */
package com.cyvator.purchase.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.ServicePackage
import com.cyvator.core.purchase.entities.Offer
import com.cyvator.cyclebar.R
import com.cyvator.purchase.getPriceString

class PackageItem(
    private val membershipPackage: ServicePackage,
    private val plan: Offer? = null,
    private val unavailable: Boolean = false,
    private val buyEnabled: Boolean = false,
    private val onBuyClick: (ServicePackage, Offer?, Boolean) -> Unit
) : StatsItem<PackageViewHolder>() {

    private val layoutRes = R.layout.item_package

    // layout resource id
    override val layoutId = layoutRes

    // creates the view holder
    override fun createViewHolder(view: View) = PackageViewHolder(view)

    // binds the view holder
    override fun bindViewHolder(viewHolder: PackageViewHolder) = viewHolder.itemBinding.run {
        name = membershipPackage.name
        price = membershipPackage.getPriceString().resolveString(root.resources)
        this.unavailable = this@PackageItem.unavailable
        this.buyEnabled = this@PackageItem.buyEnabled

        // Click handlers are attached only when buying is enabled, and one lambda serves both
        // views.
        if (this@PackageItem.buyEnabled) {
            val action = { _: View -> onBuyClick(membershipPackage, plan, this@PackageItem.unavailable) }
            purchaseButton.setOnClickListener(ActionClickListener(action))
            root.setOnClickListener(ActionClickListener(action))
            // This runs after setOnClickListener, which makes the button clickable. For an
            // unavailable package, only the row tap stays active, and it reports unavailable as
            // true.
            purchaseButton.isClickable = this@PackageItem.unavailable.not()
        }
    }

    // same item
    override fun isSameItem(newItem: StatsItem<*>) = newItem is PackageItem
            && newItem.membershipPackage.id == membershipPackage.id

    // same content
    override fun isContentSame(newItem: StatsItem<*>) = newItem is PackageItem
            && newItem.membershipPackage == membershipPackage
            && newItem.unavailable == unavailable
}
