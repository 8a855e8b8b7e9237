/*
 * Immutable promo data; the fragment shows the text fields and redeems by id.
 */
package com.cyvator.xpass.screens.offer

data class XpassOfferPromoModel(
    val id: String,
    val title: String,
    val name: String,
    val description: String,
    val footer: String
)
