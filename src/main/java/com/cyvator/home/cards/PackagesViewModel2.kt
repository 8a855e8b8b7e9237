/*
 * Exposes the home packages state to a data-bound packages card and refreshes every binding when
 * packages is assigned. While packages is null it defaults to LOADING with a count of 0.
 */
package com.cyvator.home.cards

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.LoadState
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R

class PackagesViewModel2(val errorMessage: Int = R.string.error_loading_packages)
    : BaseObservable() {

    var packages: HomeContract.HomeContent.PackagesState? = null
        set(value) {
            field = value
            notifyChange()
        }
    @Bindable var refreshing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.refreshing)
        }

    val state get() = packages?.state ?: LoadState.LOADING
    val count get() = packages?.packageCount ?: 0
    /**
     * Packages are shown only when the list is non-empty, loading has finished and no refresh is
     * in progress.
     */
    val hasPackages get() = packages?.packages?.isNotEmpty() ?: false &&
            state != LoadState.LOADING && !refreshing
}
