/*
 * Receives the brand that a user picks from a discover list row.
 */
package com.cyvator.xpass.screens.factories.adapters

import com.cyvator.xpass.models.common.XpassDiscoverBrandModel

interface BrandClickListener {
    fun onBrandSelected(brand: XpassDiscoverBrandModel)
}
