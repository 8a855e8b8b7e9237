/*
 * Gives code one place to look up the string resource id of each brand's display name; each value
 * is read from R once, when the object is first used.
 */
package com.cyvator.api.resources

import com.cyvator.cyclebar.R

/**
 * The string resources holding each brand's display name.
 */
object BrandStringIds {
    val akt: Int = R.string.brand_name_akt
    val clubPilates: Int = R.string.brand_name_club_pilates
    val cycleBar: Int = R.string.brand_name_cyclebar
    val pureBarre: Int = R.string.brand_name_pure_barre
    val rowHouse: Int = R.string.brand_name_row_house
    val stretchLab: Int = R.string.brand_name_stretchlab
    val stride: Int = R.string.brand_name_stride
    val xpo: Int = R.string.brand_name_xpo
    val yogaSix: Int = R.string.brand_name_yoga_six
    val rumble: Int = R.string.brand_name_rumble
    val bft: Int = R.string.brand_name_bft
}
