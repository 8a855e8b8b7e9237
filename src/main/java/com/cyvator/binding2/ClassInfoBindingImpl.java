/*
 * Maps three variables onto a ConstraintLayout of five text views. The title goes to `titleView`;
 * the purchase's cost, date and title go to the subtitle, date and status views; and the item is
 * rendered into `priceView` through the component's app binding adapters, with the item's presence
 * choosing that view's visibility. Setters mark 0x1 (item), 0x2 (purchase) and 0x4 (title), and
 * `invalidateAll` marks 0x8. `executeBindings` reads and clears the flags and tests each bit
 * together with 0x8.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.purchase.entities.PurchaseHistory;
import com.cyvator.cyclebar.R;
import com.cyvator.validation.ValidationMessage;

public class ClassInfoBindingImpl extends ClassInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout root;

  private long mDirtyFlags = -1L;

  public ClassInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 is the root, and 1 to 5 are the title, status, date, price and subtitle
    // views, as the super call casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ClassInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Runs at construction because `executeBindings` calls
    // `mBindingComponent.getAppBindingAdapters()` for the price view; a component without
    // BindingAdapters fails here rather than on the first pass.
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.titleView.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.subtitleView.setTag(null);
    this.priceView.setTag(null);
    this.dateView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public void setClassItem(@Nullable ValidationMessage classItem) {
    this.classItem = classItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(305);
    super.requestRebind();
  }
  @Override
  public void setPurchase(@Nullable PurchaseHistory purchase) {
    this.purchase = purchase;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }

  /**
   * The local field count is 0, so no observable field is registered.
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
    // classItem
    com.cyvator.validation.ValidationMessage classItem = this.classItem;
    // purchase
    com.cyvator.core.purchase.entities.PurchaseHistory purchase = this.purchase;
    // title
    java.lang.String title = this.title;
    // purchase.occuredOn
    java.lang.String purchaseOccuredOn = null;
    // classItem != null
    boolean classItemJavaLangObjectNull = false;
    // purchase.title
    java.lang.String purchaseTitle = null;
    // purchase.title != null
    boolean purchaseTitleJavaLangObjectNull = false;
    // purchase.cost
    java.lang.String purchaseCost = null;
    // purchase.title != null ? purchase.title : @string/class_title_placeholder
    java.lang.String purchaseTitleJavaLangObjectNullPurchaseTitleClassTitlePlaceholder = null;

    // For example, `setClassItem(null)` leaves dirtyFlags 0x1, and 0x1 & 0x9 != 0, so the presence
    // flag is false.
    if ((dirtyFlags & 0x9L) != 0) {

        // classItem != null
        classItemJavaLangObjectNull = (classItem) != (null);
    }
    if ((dirtyFlags & 0xaL) != 0) {

            // A null purchase leaves cost, date and title null. The subtitle and date views then
            // get null text, and the status view falls back to the placeholder.
            if (purchase != null) {
                // read purchase.occuredOn
                purchaseOccuredOn = purchase.getOccuredOn();
                // read purchase.title
                purchaseTitle = purchase.getTitle();
                // read purchase.cost
                purchaseCost = purchase.getCost();
            }


        // purchase.title != null
        purchaseTitleJavaLangObjectNull = (purchaseTitle) != (null);
        if((dirtyFlags & 0xaL) != 0) {
            if(purchaseTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // The status view shows the purchase title when present; otherwise it shows
    // `R.string.class_title_placeholder`, read through the status view's resources.
    if ((dirtyFlags & 0xaL) != 0) {

        // purchase.title != null ? purchase.title : @string/class_title_placeholder
        purchaseTitleJavaLangObjectNullPurchaseTitleClassTitlePlaceholder = (purchaseTitleJavaLangObjectNull) ? (purchaseTitle) : (statusView.getResources().getString(R.string.class_title_placeholder));
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.titleView, title);
    }
    // A purchase change rewrites three views together, each from the values read in the
    // null-guarded block.
    if ((dirtyFlags & 0xaL) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.subtitleView, purchaseCost);
        TextViewBindingAdapter.setText(this.dateView, purchaseOccuredOn);
        TextViewBindingAdapter.setText(this.statusView, purchaseTitleJavaLangObjectNullPurchaseTitleClassTitlePlaceholder);
    }
    // Both the spec-formatted text and the visibility of `priceView` follow `classItem`, so a null
    // item still goes through `setTextFromSpec` before its visibility is applied.
    if ((dirtyFlags & 0x9L) != 0) {
        // api target 1

        this.mBindingComponent.getAppBindingAdapters().setTextFromSpec(this.priceView, classItem);
        this.priceView.setVisibility(ViewVisibility.toVisibility(classItemJavaLangObjectNull));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
