/*
 * Purchase-terms view model that only passes the schedulers provider to its contract base.
 */
package com.cyvator.logic.purchase

import com.cyvator.core.purchase.PurchaseTermsContract
import com.cyvator.core.schedulers.SchedulersProvider

class PurchaseTermsViewModel(
        schedulersProvider: SchedulersProvider
) : PurchaseTermsContract.ViewModel(schedulersProvider)
