/*
 * The purchase terms contract: a ViewState that holds no data, and a view model that takes events
 * of any type.
 */
package com.cyvator.core.purchase

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface PurchaseTermsContract {

    class ViewState

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Any>(ViewState(), schedulersProvider)
}
