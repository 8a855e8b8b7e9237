package com.cyvator.xpass.models.common

import com.cyvator.cyclebar.R
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.brand.FlagHolder

class XpassBrandModel2 {

    var name: String = ""
    var subtitle: String = ""
    var iconRes: Int = R.drawable.ic_img_brand_icon_xpass
    val settings = FlagHolder()

    companion object BrandModelFactory {

        // Builds one enabled model per BrandType.getAll() entry, in that order, as a new mutable list
        // exposed as List.
        fun buildAll(): List<XpassBrandModel2> {
            return BrandType.getAll().map {
                XpassBrandModel2().apply {
                    name = it.displayName
                    // subtitle holds the brand slug.
                    subtitle = it.slug
                    iconRes = it.iconRes
                    settings.enabled = true
                }
            }.toMutableList()
        }
    }
}
