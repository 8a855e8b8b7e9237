/*
 * Abstract binding for a summary row with five text views and three bindable variables: a
 * ValidationMessage item, a PurchaseHistory record and a title string. The subclass implements the
 * nullable setters to store each value and schedule a rebind. A null purchase leaves the dependent
 * texts null, and a null item passes false to the price view's visibility conversion.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.purchase.entities.PurchaseHistory;
import com.cyvator.validation.ValidationMessage;

public abstract class ClassInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @Bindable
  protected ValidationMessage classItem;

  @Bindable
  protected PurchaseHistory purchase;

  @Bindable
  protected String title;

  protected ClassInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView priceView, TextView dateView,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.statusView = statusView;
  }

  public abstract void setClassItem(@Nullable ValidationMessage classItem);

  public abstract void setPurchase(@Nullable PurchaseHistory purchase);

  public abstract void setTitle(@Nullable String title);
}
