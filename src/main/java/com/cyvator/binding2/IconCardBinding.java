/*
 * Declares the abstract data-binding base for a card with an image view, title, subtitle and
 * button text and an OkListener item presenter. The image view is fixed by the constructor; the
 * text and presenter fields are filled only through the four abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.OkListener;

public abstract class IconCardBinding extends ViewDataBinding {
  protected String titleText;

  protected String subtitleText;

  protected String buttonText;

  protected OkListener itemPresenter;

  @NonNull
  public final ImageView iconView;

  protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setItemPresenter(@Nullable OkListener itemPresenter);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public abstract void setButtonText(@Nullable String buttonText);
}
