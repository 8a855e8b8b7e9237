/*
 * Declares the abstract data-binding base for a dialog layout whose title and subtitle views are
 * fixed by the constructor. It keeps title, subtitle and button text and a ChallengeDialogFragment
 * presenter in protected fields, which subclasses fill through the four abstract setters and read
 * when binding.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.home.ChallengeDialogFragment;

public abstract class TitledBinding extends ViewDataBinding {
  protected String titleText;

  protected ChallengeDialogFragment presenter;

  protected String subtitleText;

  protected String buttonText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  protected TitledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setPresenter(@Nullable ChallengeDialogFragment presenter);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public abstract void setButtonText(@Nullable String buttonText);
}
