/*
 * Fills the download dialog's state once, at construction, with brand carousel entries and sample
 * reviews; nothing else in this view model changes that state.
 */
package com.cyvator.logic.xpassdialog

import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.xpassdialog.BrandCarouselModel
import com.cyvator.core.xpassdialog.Review
import com.cyvator.core.xpassdialog.XpassDownloadContract

class XpassDownLoadViewModel constructor(
    schedulersProvider: SchedulersProvider
) : XpassDownloadContract.ViewModel(schedulersProvider) {

    init {
        this.subscribeToViewEvents()
    }

    private fun subscribeToViewEvents() {
        state = state.copy(
                brandList = BrandCarouselModel.loadBrands(),
                reviewList = Review.loadSampleReviews()
            )
    }
}
