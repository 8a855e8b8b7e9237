/*
 * Runs a two-way binding between `label` and the amount input. It also runs one-way bindings from
 * `locked` to the enabled state of the submit button and amount layout, from `progressVisible` to
 * the progress bar's visibility, and from `loading` to the icon's visibility. Setters mark 0x1
 * (label), 0x2 (loading), 0x4 (locked) and 0x8 (progressVisible), and `invalidateAll` marks 0x10.
 * `executeBindings` reads and clears the flags and updates each view whose bit or 0x10 is set.
 * Once the watcher is attached, each edit calls `setLabel`. The rebind that follows writes the
 * same text back, which `TextViewBindingAdapter.setText` skips when the contents are unchanged.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class PaymentFormBindingImpl extends PaymentFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title view has an id rather than a binding tag. `mapBindings` places it at index 6, and
    // `executeBindings` never updates it.
    sViewsWithIds.put(R.id.title_text_view, 6);
  }

  private final ConstraintLayout rootLayout;

  /**
   * The inverse side of the amount binding: on each text change it reads the input as a String and
   * stores it through `setLabel`, which marks bit 0x1 and schedules a rebind.
   */
  private InverseBindingListener editTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of binding.amountInput.getText();
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
      // localize variables for thread safety
      // binding.label
      java.lang.String label = PaymentFormBindingImpl.this.label;
      PaymentFormBindingImpl binding = PaymentFormBindingImpl.this;
      if (binding != null) {
        binding.setLabel(callbackArg_0);
      }
    }
  };
  private long mDirtyFlags = -1L;

  public PaymentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 root, 1 amount layout, 2 amount input, 3 submit button, 4 icon, 5 progress
    // bar, 6 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PaymentFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.submitButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.amountInput.setTag(null);
    this.amountLayout.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
  public void setProgressVisible(boolean progressVisible) {
    this.progressVisible = progressVisible;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(261);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }
  @Override
  public void setLocked(boolean locked) {
    this.locked = locked;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }

  /**
   * The local field count is 0, so there are no observable fields to route here.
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
    // label
    java.lang.String label = this.label;
    // loading
    boolean loading = this.loading;
    // locked
    boolean locked = this.locked;
    // progressVisible
    boolean progressVisible = this.progressVisible;
    // !locked
    boolean lockedBoolean = false;
    // if (progressVisible)
    int ifProgressVisibleVisibilityVisibleVisibilityGone = 0;

    // For example, `setLocked(true)` gives dirtyFlags 0x4, and 0x4 & 0x14 != 0, so false disables
    // both the submit button and the amount layout.
    if ((dirtyFlags & 0x14L) != 0) {

        // !locked
        lockedBoolean = !locked;
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // if (progressVisible)
        ifProgressVisibleVisibilityVisibleVisibilityGone = ViewVisibility.toVisibility(progressVisible);
    }
    // batch finished
    if ((dirtyFlags & 0x14L) != 0) {
        // api target 1

        this.submitButton.setEnabled(!locked);
        this.amountLayout.setEnabled(lockedBoolean);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // api target 1

        this.progressBar.setVisibility(ifProgressVisibleVisibilityVisibleVisibilityGone);
    }
    // Runs for a label change or a full invalidate, including the label change caused by the
    // input's own listener.
    if ((dirtyFlags & 0x11L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.amountInput, label);
    }
    // Only a full invalidate attaches the watcher. The setters shown mark 0x1 to 0x8 and never
    // 0x10, so ordinary rebinds do not reattach it.
    if ((dirtyFlags & 0x10L) != 0) {
        // api target 1

        TextViewBindingAdapter.setTextWatcher(this.amountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
    }
    // For example, `setLoading(true)` yields dirtyFlags 0x2, and 0x2 & 0x12 != 0, so the icon's
    // visibility is recomputed inline from `loading`.
    if ((dirtyFlags & 0x12L) != 0) {
        // api target 1

        this.iconView.setVisibility(ViewVisibility.toVisibility(loading));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
