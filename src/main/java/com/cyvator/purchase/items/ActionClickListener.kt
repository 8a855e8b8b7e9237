/*
 * Adapts a view lambda into an OnClickListener, passing on the tapped view.
 */
package com.cyvator.purchase.items

import android.view.View

class ActionClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(view)
    }
}
