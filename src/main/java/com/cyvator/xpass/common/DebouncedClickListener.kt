package com.cyvator.xpass.common

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [onClick] for the first tap and ignores further taps until [delayMillis] has passed, so a
 * double tap does not navigate or buy twice. The wait runs in [scope].
 */
class DebouncedClickListener(
    private val delayMillis: Long,
    private val scope: CoroutineScope,
    private val onClick: () -> Unit
) : View.OnClickListener {

    private var waiting: Job? = null

    override fun onClick(view: View) {
        if (waiting?.isActive == true) return
        waiting = scope.launch { delay(delayMillis) }
        onClick()
    }
}
