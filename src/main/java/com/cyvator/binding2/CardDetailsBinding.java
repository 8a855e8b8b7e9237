/*
 * Abstract binding for a card with title, subtitle and price text views and an action button. It
 * holds three nullable strings and a `selected` flag as bindable variables. The subclass
 * implements the abstract setters to store each value and schedule a rebind. `getSelected` reads
 * the stored flag directly, so it reflects the last `setSelected` call even before the views are
 * updated.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected String titleText;

  @Bindable
  protected String subtitleText;

  @Bindable
  protected String priceText;

  @Bindable
  protected boolean selected;

  protected CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView priceView, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.actionButton = actionButton;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public abstract void setPriceText(@Nullable String priceText);

  public abstract void setSelected(boolean selected);

  /**
   * Returns the field, not anything read back from the button.
   */
  public boolean getSelected() {
    return this.selected;
  }
}
