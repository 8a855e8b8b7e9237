/*
 * Bridges the customer-info listener to a purchaser-info listener by wrapping each received
 * CustomerInfo in a PurchaserInfo before forwarding it.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener

internal class PurchaserInfoListenerAdapter(
    private val listener: UpdatedPurchaserInfoListener
) : UpdatedCustomerInfoListener {

    override fun onReceived(customerInfo: CustomerInfo) {
        listener.onReceived(PurchaserInfo(customerInfo))
    }
}
