package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a header layout. It exposes the three views and declares setters for the bound title
 * and subtitle. Subclasses own the dirty flags and the view updates.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected String headerTitle;

  @Bindable
  protected String headerSubtitle;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setHeaderTitle(@Nullable String headerTitle);

  public abstract void setHeaderSubtitle(@Nullable String headerSubtitle);
}
