/*
 * Fills a card row from plain fields. The expiry date, holder name and card number are each
 * formatted into a string resource before display, the expiry label is shown as-is, and the
 * visibility flag drives the MaterialCardView's visibility. `invalidateAll` sets bit 0x20, which
 * every mask in `executeBindings` includes, so the next pass reads the current fields and rewrites
 * all five bound views. The constructor maps eight views, two of them through resource ids, and
 * invalidates so the first pass fills everything.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class CardItemBindingImpl extends CardItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These two views have ids rather than binding tags. `mapBindings` places the check view at
    // index 6, passed as `iconView`, and the add-payment button at index 7, passed as `addButton`.
    sViewsWithIds.put(R.id.check, 6);
    sViewsWithIds.put(R.id.add_payment_button, 7);
  }

  private final LinearLayout contentLayout;

  private final MaterialCardView cardView;

  private long mDirtyFlags = -1L;

  public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * Index 0 is the LinearLayout root and index 1 the card. Indices 2 to 5 are the name, number,
   * expiry and expires text views, in the order the super call casts them.
   */
  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        );
    this.expiresView.setTag(null);
    this.expiryView.setTag(null);
    this.numberView.setTag(null);
    this.nameView.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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

  /**
   * The local field count is 0, so no observable field is ever tracked.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // cardVisible
    boolean cardVisible = this.cardVisible;
    // expiryDate
    java.lang.String expiryDate = this.expiryDate;
    // if (cardVisible)
    int ifCardVisibleVisibilityVisibleVisibilityGone = 0;
    // @string/card_expires
    java.lang.String androidStringCardExpires = null;
    // @string/card_name_placeholder
    java.lang.String androidStringCardNamePlaceholder = null;
    // @string/card_number_mask
    java.lang.String androidStringCardNumberMask = null;
    // holderName
    java.lang.String holderName = this.holderName;
    // expiryLabel
    java.lang.String expiryLabel = this.expiryLabel;
    // cardNumber
    java.lang.String cardNumber = this.cardNumber;

    // Each block pairs one value's bit with the invalidate bit 0x20. For example, after
    // `invalidateAll` dirtyFlags is 0x20, and masking it with 0x30, 0x21, 0x22 and 0x28 is
    // non-zero every time, so every formatted string and the visibility are computed.
    if ((dirtyFlags & 0x30L) != 0) {

        // if (cardVisible)
        ifCardVisibleVisibilityVisibleVisibilityGone = ViewVisibility.toVisibility(cardVisible);
    }
    // Resources come from the target view, and the expiry date is the single format argument of
    // `R.string.card_expires`.
    if ((dirtyFlags & 0x21L) != 0) {

        // @string/card_expires
        androidStringCardExpires = expiresView.getResources().getString(R.string.card_expires, expiryDate);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        // @string/card_name_placeholder
        androidStringCardNamePlaceholder = nameView.getResources().getString(R.string.card_name_placeholder, holderName);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // @string/card_number_mask
        androidStringCardNumberMask = numberView.getResources().getString(R.string.card_number_mask, cardNumber);
    }
    // batch finished
    if ((dirtyFlags & 0x21L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.expiresView, androidStringCardExpires);
    }
    // The expiry label is the only text written without a resource format.
    if ((dirtyFlags & 0x24L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.expiryView, expiryLabel);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.numberView, androidStringCardNumberMask);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.nameView, androidStringCardNamePlaceholder);
    }
    // Visibility is applied to the card (index 1), so the root LinearLayout's own visibility is
    // never changed here.
    if ((dirtyFlags & 0x30L) != 0) {
        // api target 1

        this.cardView.setVisibility(ifCardVisibleVisibilityVisibleVisibilityGone);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
