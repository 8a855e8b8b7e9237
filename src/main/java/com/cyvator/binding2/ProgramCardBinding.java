/*
 * Fills a program card from seven values: title and subtitle text, a thumbnail URL, badge and
 * favorite-button visibility, a favorite flag that adds a drawable to the title, and a
 * FavoriteState that sets the favorite button's icon, tint and clickability. Each setter stores
 * its value, ORs its own bit (0x1 to 0x40) into mDirtyFlags under the lock and requests a rebind;
 * 0x80 means invalidate all. executeBindings snapshots and clears the flags, then updates only the
 * views whose mask holds a set bit. The thumbnail and title drawable go through adapters on the
 * binding component, so one has to be supplied.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.request.RequestListener;
import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.FavoriteState;
import com.cyvator.cyclebar.R;

public class ProgramCardBinding extends CardBindingBase2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final TextView badge;

  // dirty flags: one bit per variable, bit 7 = invalidate all
  private long mDirtyFlags = -1L;

  public ProgramCardBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 card, 1 thumbnail, 2 badge, 3 title, 4 favorite button, 5 subtitle;
    // sViewsWithIds is null, so no slot is found by view id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ProgramCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // Fails here rather than at the first rebind when no binding component is supplied, since
    // executeBindings calls getImageBindingAdapters and getAppBindingAdapters on it.
    ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
    this.favoriteButton.setTag(null);
    // The badge has no field in CardBindingBase2, so this class keeps its own reference.
    this.badge = (TextView) bindings[2];
    this.badge.setTag(null);
    this.thumbnail.setTag(null);
    this.cardView.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Setting only bit 0x80 makes every mask in executeBindings match on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setFavoriteButtonVisible(boolean favoriteButtonVisible) {
    this.favoriteButtonVisible = favoriteButtonVisible;
    synchronized(this) {
        // Each setter owns one bit: 0x1 here, then 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 in the order
        // below.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }
  @Override
  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(278);
    super.requestRebind();
  }
  @Override
  public void setBadgeVisible(boolean badgeVisible) {
    this.badgeVisible = badgeVisible;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(168);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(320);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FavoriteState viewModel) {
    // No field of the view model is observed, so a change inside the same object reaches the
    // button only after this setter or invalidateAll runs again.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }
  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(308);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset happen together under the lock, so a setter running during the rest
        // of this method marks the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean favoriteButtonVisible = this.favoriteButtonVisible;
    boolean favorite = this.favorite;
    boolean badgeVisible = this.badgeVisible;
    String subtitle = this.subtitle;
    FavoriteState viewModel = this.viewModel;
    String imageUrl = this.imageUrl;
    String title = this.title;

    Drawable treadmillDrawable = null;
    // Mask 0x82 is the favorite bit plus invalidate-all.
    if ((dirtyFlags & 0x82L) != 0) {
        dirtyFlags |= favorite ? 0x200L : 0x100L;
        // Example: favorite true loads ic_treadmill; favorite false leaves the drawable null, and
        // null is what later goes to setCompoundDrawable.
        treadmillDrawable = ((favorite) ? (AppCompatResources.getDrawable(titleText.getContext(), R.drawable.ic_treadmill)) : (null));
    }
    boolean requestInProgress = false;
    boolean isFavorite = false;
    Drawable favoriteIcon = null;
    int favoriteTint = 0;
    if ((dirtyFlags & 0x90L) != 0) {
        // A null viewModel keeps both defaults false, which gives the ic_favorite icon, the
        // unfavorite_icon_tint color and a clickable button.
        if (viewModel != null) {
            requestInProgress = viewModel.isRequestInProgress();
            isFavorite = viewModel.isFavorite();
        }
        if((dirtyFlags & 0x90L) != 0) {
            if(isFavorite) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }

        favoriteIcon = ((isFavorite) ? (AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.ic_unfavorite)) : (AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.ic_favorite)));
        // getColorFromResource resolves the color through the favorite button's own context.
        favoriteTint = ((isFavorite) ? (getColorFromResource(favoriteButton, R.color.icon_tint_color)) : (getColorFromResource(favoriteButton, R.color.unfavorite_icon_tint)));
    }
    boolean favoriteClickable = false;
    if ((dirtyFlags & 0x90L) != 0) {
        // the button stays disabled while a favorite request is running
        favoriteClickable = !requestInProgress;
    }

    if ((dirtyFlags & 0x90L) != 0) {
        this.favoriteButton.setClickable(favoriteClickable);
        ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteIcon);
        // setImageTintList exists only from API 21, so on older devices no tint is applied here.
        if (getBuildSdkInt() >= 21) {
            this.favoriteButton.setImageTintList(Converters.convertColorToColorStateList(favoriteTint));
        }
    }
    // Each remaining mask pairs one setter's bit with 0x80: 0x81 button visibility, 0x84 badge,
    // 0xa0 image URL, 0x88 subtitle, 0xc0 title, 0x82 favorite.
    if ((dirtyFlags & 0x81L) != 0) {
        this.favoriteButton.setVisibility(ViewVisibility.toVisibility(favoriteButtonVisible));
    }
    if ((dirtyFlags & 0x84L) != 0) {
        this.badge.setVisibility(ViewVisibility.toVisibility(badgeVisible));
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        // Loads imageUrl into the thumbnail through the binding component's image adapters,
        // passing R.drawable.studio_placeholder and the same fixed remaining arguments on every
        // call.
        mBindingComponent.getImageBindingAdapters().setImageUrl(this.thumbnail, imageUrl, (Drawable) null, 0, R.drawable.studio_placeholder, (Drawable) null, 0f, 0f, false, true, false, (RequestListener) null);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        // titleText's compound drawables change only when favorite or invalidate-all is dirty, so
        // a title change alone leaves them as they are.
        mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.titleText, (Drawable) null, (Drawable) null, treadmillDrawable, (Drawable) null, (Integer) null);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding registers no observed fields; its local field count is 0.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
