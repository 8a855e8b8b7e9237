/*
 * Lists the brands the app knows, and maps each one to a display-name string resource and to a
 * header image URL. getBrands returns the subset offered for selection, ordered by declaration.
 */
package com.cyvator.api.entities

import com.cyvator.api.resources.BrandStringIds

enum class Brand {
    AKT,
    CLUBPILATES,
    CYCLEBAR,
    PUREBARRE,
    ROWHOUSE,
    STRETCHLAB,
    STRIDE,
    XPO,
    YOGASIX,
    RUMBLE,
    BFT;

    /**
     * The when has no else, so adding a constant fails to compile until it gets a branch here and
     * in brandHeaderUrl.
     */
    val stringRes: Int
        get() {
            return when (this) {
                AKT -> BrandStringIds.akt
                CLUBPILATES -> BrandStringIds.clubPilates
                CYCLEBAR -> BrandStringIds.cycleBar
                PUREBARRE -> BrandStringIds.pureBarre
                ROWHOUSE -> BrandStringIds.rowHouse
                STRETCHLAB -> BrandStringIds.stretchLab
                STRIDE -> BrandStringIds.stride
                XPO -> BrandStringIds.xpo
                YOGASIX -> BrandStringIds.yogaSix
                RUMBLE -> BrandStringIds.rumble
                BFT -> BrandStringIds.bft
            }
        }

    companion object {
        fun getBrands(): List<Brand> {
            // XPO is left out. sorted() orders enum constants by declaration, not by the listOf
            // order, so the result runs AKT, CLUBPILATES, CYCLEBAR, PUREBARRE, ROWHOUSE,
            // STRETCHLAB, STRIDE, YOGASIX, RUMBLE, BFT.
            return listOf(AKT, CLUBPILATES, CYCLEBAR, ROWHOUSE, PUREBARRE, STRETCHLAB, YOGASIX, STRIDE, RUMBLE, BFT).sorted()
        }
    }

    val brandHeaderUrl: String
        get() {
            return when (this) {
                AKT -> "https://assets.example/app/akt/brand_header.jpg"
                CLUBPILATES -> "https://assets.example/app/clubpilates/brand_header.jpg"
                CYCLEBAR -> "https://assets.example/app/cyclebar/brand_header.jpg"
                // BFT has no header of its own and reuses the PUREBARRE image.
                PUREBARRE, BFT -> "https://assets.example/app/purebarre/brand_header.jpg"
                ROWHOUSE -> "https://assets.example/app/rowhouse/brand_header.jpg"
                STRETCHLAB -> "https://assets.example/app/stretchlab/brand_header.jpg"
                STRIDE -> "https://assets.example/app/stride/brand_header.jpg"
                YOGASIX -> "https://assets.example/app/yogasix/brand_header.jpg"
                RUMBLE -> "https://assets.example/app/rumble/brand_header.jpg"
                XPO -> ""
            }
        }
}
