/*
 * Maps a card type to the string resource for its display name, falling back to the generic card
 * string for null or unlisted types.
 */
package com.cyvator.billing.detail

import com.cyvator.api.entities.booking2.CardType
import com.cyvator.cyclebar.R

object CardNameResolver {

    @JvmStatic
    fun resolve(cardType: CardType?) = when (cardType) {
        CardType.MASTERCARD -> R.string.card_mastercard
        CardType.VISA -> R.string.card_visa
        CardType.UNIONPAY -> R.string.card_union_pay
        CardType.SOLO -> R.string.card_solo
        CardType.JCB -> R.string.card_jcb
        CardType.AMEX -> R.string.card_amex
        CardType.DINERS -> R.string.card_diners
        CardType.MAESTRO -> R.string.card_maestro
        CardType.DISCOVER -> R.string.card_discover
        else -> R.string.card
    }
}
