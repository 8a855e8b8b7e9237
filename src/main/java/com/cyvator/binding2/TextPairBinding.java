/*
 * Declares the abstract data-binding base for a title and detail text pair inside a linear
 * container, with all three views fixed by the constructor. It declares no setters: titleText and
 * detailText are protected fields that a subclass reads when it binds.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  protected String titleText;

  protected String detailText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView titleView;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView detailView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.detailView = detailView;
    this.titleView = titleView;
  }
}
