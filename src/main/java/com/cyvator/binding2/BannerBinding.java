/*
 * Declares the abstract data-binding base for a banner with an icon and two linear containers,
 * which the constructor fixes as public final views. Title, subtitle and button text and a
 * BarcodeDialogFragment presenter live in protected fields that subclasses fill through the four
 * abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cyvator.home.BarcodeDialogFragment;

public abstract class BannerBinding extends ViewDataBinding {
  protected String titleText;

  protected String subtitleText;

  protected String buttonText;

  protected BarcodeDialogFragment presenter;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout secondaryContainer;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, LinearLayout containerLayout, LinearLayout secondaryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.secondaryContainer = secondaryContainer;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setPresenter(@Nullable BarcodeDialogFragment presenter);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public abstract void setButtonText(@Nullable String buttonText);

  /**
   * The getters return the protected fields as stored, without waiting for a rebind, and give null
   * until a value has been stored.
   */
  @Nullable
  public String getTitleText() {
    return titleText;
  }

  @Nullable
  public String getSubtitleText() {
    return subtitleText;
  }

  @Nullable
  public String getButtonText() {
    return buttonText;
  }

  @Nullable
  public BarcodeDialogFragment getPresenter() {
    return presenter;
  }
}
