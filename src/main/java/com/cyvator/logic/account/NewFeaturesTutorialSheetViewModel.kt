/*
 * Closes the tutorial sheet on any action it receives, without checking the action's type.
 */
package com.cyvator.logic.account

import com.cyvator.core.account.NewFeaturesTutorialSheetContract
import com.cyvator.core.account.NewFeaturesTutorialSheetContract.NewFeaturesTutorialSheetAction
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider

class NewFeaturesTutorialSheetViewModel(
    schedulersProvider: SchedulersProvider
) : NewFeaturesTutorialSheetContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(action: NewFeaturesTutorialSheetAction) {
        navigate(NavigationAction.CloseScreen())
    }
}
