/*
 * Abstract base for WebPageBinding holding the loading and error flags, the ConfirmListener that
 * receives clicks, and the WebView handed in by the subclass constructor; each variable has an
 * abstract setter.
 */
package com.cyvator.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.ConfirmListener;

public abstract class WebViewBindingBase extends ViewDataBinding
{
  protected boolean mLoading;
  protected boolean mShowError;
  protected ConfirmListener mViewModel;
  public final WebView webView;

  protected WebViewBindingBase(Object bindingComponent, View root, int localFieldCount, WebView webView)
  {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setShowError(boolean showError);

  public abstract void setViewModel(ConfirmListener viewModel);
}
