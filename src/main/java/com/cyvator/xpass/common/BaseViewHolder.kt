package com.cyvator.xpass.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Row holder of the Xpass lists. [scope] is the coroutine scope of the list's screen, set by
 * [BaseAdapter] before each bind; its debounced click listeners run in it.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var scope: CoroutineScope = MainScope()

    fun scopeOf(): CoroutineScope = scope
}
