/*
 * Mirrors WebView page loading onto a WebViewBindingBase: a page start sets loading and clears the
 * error flag, a finish clears loading, and a main-frame error clears loading and sets the error.
 * The binding is held weakly, so once it is collected every callback does nothing.
 */
package com.cyvator.purchase

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvator.binding2.WebViewBindingBase as WebViewBinding
import java.lang.ref.WeakReference

class ContractWebViewClient(
  binding: WebViewBinding
) : WebViewClient() {
  private val bindingRef: WeakReference<WebViewBinding> = WeakReference(binding)

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    bindingRef.get()?.let { binding ->
      binding.setLoading(true)
      binding.setShowError(false)
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    bindingRef.get()?.setLoading(false)
  }

  override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error:
      WebResourceError?) {
    // Hides the loading state and shows the error when the main frame fails.
    super.onReceivedError(view, request, error)
    // Subresource failures are ignored; a null request falls through and is handled as a
    // main-frame error.
    if (request?.isForMainFrame == false) return
    bindingRef.get()?.let { binding ->
      binding.setLoading(false)
      binding.setShowError(true)
    }
  }
}
