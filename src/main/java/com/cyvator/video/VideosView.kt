/*
 * Contract for a dismissable list screen with loading, error and retry states.
 */
package com.cyvator.video

import com.cyvator.core.DismissListener

interface VideosView: DismissListener {

  fun showLoading()

  fun hideLoading()

  fun showError()

  fun onRetry()

}
