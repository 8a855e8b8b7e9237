/*
 * Builds carousel items from the brand list, one per brand, in list order.
 */
package com.cyvator.core.xpassdialog

import com.cyvator.api.entities.Brand

data class BrandCarouselModel(
        val brandImage: String,
        val brandName: Int
) {
    companion object {
        fun loadBrands(): List<BrandCarouselModel> {
            return Brand.getBrands().map { BrandCarouselModel(it.brandHeaderUrl, it.stringRes) }
        }
    }
}
