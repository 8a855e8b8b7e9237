package com.cyvator.xplussubscription

/**
 * What the X+ subscription screen's buttons call: back, the store page of the X+ app, and activating (restoring)
 * the subscription.
 */
interface XplusSubscriptionListener {
    fun navigateBack()
    fun openPlayStore()
    fun onActivate()
}
