/*
 * Holds the views and bindable values shared by the card layouts' bindings. The constructor takes
 * the five mapped views and keeps them as public final fields. The seven protected values are
 * written only through the abstract setters. A subclass such as ProgramCardBinding stores each
 * value, marks it dirty and copies it to these views when it rebinds.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.core.FavoriteState;

public abstract class CardBindingBase2 extends ViewDataBinding {
  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected boolean badgeVisible;

  @Bindable
  protected boolean favoriteButtonVisible;

  /**
   * Read during a rebind for its favorite and request-in-progress state; may be null, which
   * ProgramCardBinding treats as not favorite with no request running.
   */
  @Bindable
  protected FavoriteState viewModel;

  @Bindable
  protected String imageUrl;

  @Bindable
  protected boolean favorite;

  /**
   * The view arguments come from the subclass's mapped binding array, so their order must match
   * the casts the subclass makes.
   */
  protected CardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteButton, ImageView thumbnail, MaterialCardView cardView,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.thumbnail = thumbnail;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setBadgeVisible(boolean badgeVisible);

  public abstract void setFavorite(boolean favorite);

  public abstract void setFavoriteButtonVisible(boolean favoriteButtonVisible);

  public abstract void setViewModel(@Nullable FavoriteState viewModel);
}
