/*
 * Maps each brand to its display name, slug, icon, map pin drawable and header image address. Each
 * mapping is an exhaustive when, so a new constant won't compile until every property has a
 * branch. The companion resolves a brand from a slug and builds the list of brands to offer. That
 * list includes XPO only when AppConstants.ACTIVE_FLAG is false.
 */
package com.cyvator.xpass.models.brand

import com.cyvator.AppConstants
import com.cyvator.cyclebar.R

/**
 * Enum representing the brands configuration info.
 */

enum class BrandType {
    AKT, CLUBPILATES, CYCLEBAR, PUREBARRE, ROWHOUSE, STRETCHLAB, STRIDE, XPO, YOGASIX;

    val displayName: String
        get() = when (this) {
            AKT -> "AKT"
            CLUBPILATES -> "Club Pilates"
            CYCLEBAR -> "Cycle Bar"
            XPO -> "Xpass"
            PUREBARRE -> "Pure Barre"
            ROWHOUSE -> "Row House"
            STRETCHLAB -> "StretchLab"
            YOGASIX -> "YogaSix"
            STRIDE -> "Stride"
        }

    /**
     * fromSlug compares these case-insensitively; XPO's slug is "testbrand", though any unmatched
     * slug also resolves to XPO.
     */
    val slug: String
        get() = when (this) {
            AKT -> "akt"
            CLUBPILATES -> "clubpilates"
            CYCLEBAR -> "cyclebar"
            XPO -> "testbrand"
            PUREBARRE -> "purebarre"
            ROWHOUSE -> "rowhouse"
            STRETCHLAB -> "stretchlab"
            YOGASIX -> "yogasix"
            STRIDE -> "stride"
        }

    val iconRes: Int
        get() = when (this) {
            AKT -> R.drawable.ic_img_brand_icon_akt
            CLUBPILATES -> R.drawable.ic_img_brand_icon_clubpilates
            CYCLEBAR -> R.drawable.ic_img_brand_icon_cyclebar
            PUREBARRE -> R.drawable.ic_img_brand_icon_purebarre
            ROWHOUSE -> R.drawable.ic_img_brand_icon_rowhouse
            STRETCHLAB -> R.drawable.ic_img_brand_icon_stretchlab
            XPO -> R.drawable.ic_img_brand_icon_xpass
            YOGASIX -> R.drawable.ic_img_brand_icon_yogasix
            STRIDE -> R.drawable.ic_img_brand_icon_stride
        }

    val headerImageUrl: String
        get() = when (this) {
            AKT -> "https://media.example/app/akt/brand_header.jpg"
            CLUBPILATES -> "https://media.example/app/clubpilates/brand_header.jpg"
            CYCLEBAR -> "https://media.example/app/cyclebar/brand_header.jpg"
            XPO -> ""
            PUREBARRE -> "https://media.example/app/purebarre/brand_header.jpg"
            ROWHOUSE -> "https://media.example/app/rowhouse/brand_header.jpg"
            STRETCHLAB -> "https://media.example/app/stretchlab/brand_header.jpg"
            YOGASIX -> "https://media.example/app/yogasix/brand_header.jpg"
            STRIDE -> "https://media.example/app/stride/brand_header.jpg"
        }

    val mapPinRes: Int
        get() = when (this) {
            AKT -> R.drawable.ic_img_map_pin_akt
            CLUBPILATES -> R.drawable.ic_img_map_pin_cp
            CYCLEBAR -> R.drawable.ic_img_map_pin_cb
            PUREBARRE -> R.drawable.ic_img_map_pin_pb
            STRETCHLAB -> R.drawable.ic_img_map_pin_sl
            ROWHOUSE -> R.drawable.ic_img_map_pin_rh
            YOGASIX -> R.drawable.ic_img_map_pin_y6
            XPO -> R.drawable.ic_img_map_pin_x
            STRIDE -> R.drawable.ic_img_map_pin_st
        }

    companion object {
        /**
         * Scans constants in declaration order and returns the first whose slug matches ignoring
         * case. For example, "CycleBar" gives CYCLEBAR, while an unknown slug such as "spin" falls
         * through to XPO with no exception.
         */
        fun fromSlug(slug: String): BrandType {
            for (b in values()) {
                if (b.slug.equals(slug, ignoreCase = true)) return b
            }
            return XPO
        }

        /**
         * Builds a fresh list on each call, placing ROWHOUSE ahead of PUREBARRE unlike declaration
         * order, and returns it as a read-only List.
         */
        fun getAll(): List<BrandType> {
            val list = mutableListOf(AKT, CLUBPILATES, CYCLEBAR, ROWHOUSE, PUREBARRE, STRETCHLAB, YOGASIX, STRIDE)
            // XPO is appended last and only when the flag is false, giving nine brands instead of
            // eight.
            if (AppConstants.ACTIVE_FLAG == false) {
                list.add(XPO)
            }
            return list.toList()
        }
    }
}
