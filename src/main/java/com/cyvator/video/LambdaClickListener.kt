/*
 * Wraps a lambda as a View.OnClickListener, passing each clicked view to it.
 */
package com.cyvator.video

import android.view.View

internal class LambdaClickListener(private val onClickAction: (view: View) -> Unit) : View.OnClickListener {
  override fun onClick(view: View) = onClickAction(view)
}
