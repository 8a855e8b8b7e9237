package com.cyvator.core.mvp;

import com.cyvator.core.di.ViewModelFactory;

/**
 * A static utility class used for binding the view model to the view in the MVP pattern.
 */
public final class ViewModelBinder<VS, VE, VM extends BaseViewModel<VS, VE>> {

    /**
     * Sets the given view model factory on the given activity.
     *
     * @param activity the activity that receives the factory.
     * @param viewModelFactory the view model's factory.
     */
    public static <VS, VE, VM extends BaseViewModel<VS, VE>> void bindViewModel(
            MvpActivity<VS, VE, VM> activity,
            ViewModelFactory<VM> viewModelFactory) {
        // Only stores the factory; a later call replaces it.
        activity.viewModelFactory = viewModelFactory;
    }

}
