/*
 * Holds the content screen's state and turns user actions into one-shot events that the fragment
 * observes. initialize stores the params and publishes the content. onPrimaryTap emits the class
 * model stored by initialize, or an empty default if initialize has not run. Back and close
 * requests both fire the same close event.
 */
package com.cyvator.xpass.screens.content

import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.models.brand.ActionStyle
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.params.XpassContentParamsModel

class ContentViewModel : BaseViewModel2() {
    private var content: XpassContentModel = XpassContentModel()
    private var contentType: ActionStyle = ActionStyle.PLAIN
    private var classModel: XpassClassModel = XpassClassModel()

    val contentLiveData: LiveEvent<XpassContentModel> = LiveEvent()
    val closeEvent: LiveEvent<Void> = LiveEvent()
    val checkEvent: LiveEvent<Boolean> = LiveEvent()
    val primaryEvent: LiveEvent<XpassClassModel> = LiveEvent()

    fun initialize(params: XpassContentParamsModel) {
        content = params.model
        this.contentType = params.state
        this.classModel = params.classModel
        contentLiveData.value = content
    }

    fun onPrimaryTap() {
            primaryEvent.value = classModel
    }

    fun onBackTap() =
            closeEvent.call()

    fun onCloseRequested() =
            closeEvent.call()

    /**
     * Relays the checkbox state; the fragment uses it to enable or disable the primary button.
     */
    fun onCheckChanged(checked: Boolean) {
            checkEvent.value = checked
    }
}
