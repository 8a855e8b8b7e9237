package com.cyvator.core.xpassdialog

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface XpassDownloadContract {
    /**
     * Both lists start empty, so the screen has nothing to show until they are filled.
     */
    data class ViewState(
            val brandList: List<BrandCarouselModel> = listOf(),
            val reviewList:List<Review> = listOf()
    )

    /**
     * With Any as the action type, the model accepts any object as an action.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Any>(ViewState(), schedulersProvider)
}
