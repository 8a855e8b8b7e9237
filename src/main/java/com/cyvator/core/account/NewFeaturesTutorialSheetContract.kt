/*
 * Tutorial sheet types: a ViewState with no fields, a single Dismiss action, and a view model base
 * handed a new ViewState.
 */
package com.cyvator.core.account

import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface NewFeaturesTutorialSheetContract {

    class ViewState

    sealed class NewFeaturesTutorialSheetAction {
        object Dismiss : NewFeaturesTutorialSheetAction()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, NewFeaturesTutorialSheetAction>(ViewState(), schedulersProvider)
}
