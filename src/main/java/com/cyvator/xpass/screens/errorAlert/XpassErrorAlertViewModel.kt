/*
 * Keeps the current error alert model and exposes it to observers through modelLiveData, while the
 * retry and close actions are raised as one-shot LiveEvent signals that carry no value.
 */
package com.cyvator.xpass.screens.errorAlert

import androidx.lifecycle.MutableLiveData
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent

class XpassErrorAlertViewModel : BaseViewModel2() {
    val modelLiveData = MutableLiveData<XpassErrorAlertModel>()
    private var model: XpassErrorAlertModel = XpassErrorAlertModel()

    val closeEvent = LiveEvent<Void>()
    val retryEvent = LiveEvent<Void>()

    fun setModel(model: XpassErrorAlertModel) {
        this.model = model
        modelLiveData.value = model
    }

    fun fireRetry() {
        retryEvent.call()
    }

    fun fireClose() {
        closeEvent.call()
    }
}
