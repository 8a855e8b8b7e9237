/*
 * Holds the state that the account card binding's setters write and its executeBindings reads: the
 * presenter and account info variables. It also keeps final references to the included app bar and
 * the card's views, fixed once by the constructor.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvator.account.summary.MilestoneViewModel;
import com.cyvator.core.ConfirmListener;

public abstract class AccountCardBindingBase extends ViewDataBinding {

    protected ConfirmListener presenter;
    protected MilestoneViewModel accountInfo;
  public final AppBarBinding2 appbar;
  public final TextView titleText;
  public final ImageView avatar;
  public final TextView nameText;
  public final LottieAnimationView confettiView;
  public final TextView shareButton;
  /**
   * The argument order matches the subclass's casts: bindings[6] app bar, [3] title, [1] avatar,
   * [2] name, [7] confetti, [4] share button.
   */
  protected AccountCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,AppBarBinding2 Appbar,TextView TitleText,ImageView Avatar,TextView NameText
      ,LottieAnimationView Confetti,TextView ShareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = Appbar;
    this.titleText = TitleText;
    this.avatar = Avatar;
    this.nameText = NameText;
    this.confettiView = Confetti;
    this.shareButton = ShareButton;
  }
  public abstract void setPresenter(ConfirmListener Presenter);
  public abstract void setAccountInfo(MilestoneViewModel AccountInfo);

}
