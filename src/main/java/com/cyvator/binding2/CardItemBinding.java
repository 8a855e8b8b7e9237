/*
 * Abstract binding for a payment-card row. It exposes six views and holds the holder name, card
 * number, expiry label, expiry date and a visibility flag. None of these fields is bindable and no
 * setters are declared. Values therefore reach the subclass only through direct writes from this
 * package or from subclasses.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView expiresView;

  @NonNull
  public final TextView expiryView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconView;

  /**
   * Used as a format argument for a string resource by the subclass, not shown as-is.
   */
  protected String holderName;

  protected String cardNumber;

  protected String expiryLabel;

  protected String expiryDate;

  protected boolean cardVisible;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, TextView expiresView, TextView expiryView, TextView numberView,
      TextView nameView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.expiresView = expiresView;
    this.expiryView = expiryView;
    this.numberView = numberView;
    this.nameView = nameView;
    this.iconView = iconView;
  }
}
