/*
 * Binds a ClassDetailState and a ClassesView to a class detail screen with a collapsing header.
 * The screen has a backdrop image, class name, subtitle, date and studio texts, a colored status
 * row, an action button with its own progress bar, a page progress bar, and included toolbar and
 * error/retry layouts. Property changes on the state, or on either include, set bits in
 * mDirtyFlags. executeBindings takes a snapshot of those bits and re-reads only the state getters
 * whose masks are hit. It then pushes the values into the views and the error include and runs
 * both includes' bindings. Clicks on the action button and on retry arrive in onItemClick by
 * position and are forwarded to the ClassesView.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.classes.ClassDetailState;
import com.cyvator.classes.ClassesView;
import com.cyvator.cyclebar.R;
import com.cyvator.validation.ValidationMessage;
import com.cyvator.ui.clicks.PositionClickListener;

public class CollapsingDetailBinding extends CollapsingHeaderBinding implements PositionClickListener.ItemClickCallback {
  /**
   * Bits: 0x1 detail replaced, 0x2 error include, 0x4 toolbar include, 0x8 actions, 0x10 to 0x100
   * the single-text properties, 0x200 to 0x4000 the booking-state values, 0x8000 error visibility,
   * 0x10000 error message, 0x20000 page loading, 0x80000 full rebind. The initial -1 marks
   * everything dirty until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1;
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root (index 0) includes error_retry_layout bound at index 13, and the collapsing toolbar
    // (index 1) includes appbar_collapsing_toolbar at index 12. The app bar layout and the list
    // have ids but no expressions and take indexes 14 and 15, for 16 bindings in all.
    sIncludes.setIncludes(0, new String[] {"error_retry_layout"}, new int[] {13}, new int[] {R.layout.error_retry_layout});
    sIncludes.setIncludes(1, new String[] {"appbar_collapsing_toolbar"}, new int[] {12}, new int[] {R.layout.appbar_collapsing_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 14);
    sViewsWithIds.put(R.id.list, 15);
  }
  @NonNull
  private final ProgressBar mboundView10;
  @NonNull
  private final ProgressBar mboundView11;
  @NonNull
  private final AppCompatTextView mboundView3;
  @NonNull
  private final AppCompatTextView mboundView4;
  @NonNull
  private final AppCompatTextView mboundView5;
  @NonNull
  private final AppCompatTextView mboundView6;
  @NonNull
  private final LinearLayout mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final Button mboundView9;
  /**
   * Position 2, the retry click handed to the error include.
   */
  @NonNull
  private final View.OnClickListener mCallback36;
  /**
   * Position 1, the action button's click.
   */
  @NonNull
  private final View.OnClickListener mCallback35;

  public CollapsingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private CollapsingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 matches onFieldChange: the detail state is field 0, the error
    // include field 1 and the toolbar include field 2.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[14]
        , (com.cyvator.binding2.ToolbarLayoutBinding) bindings[12]
        , (CollapsingToolbarLayout) bindings[1]
        , (com.cyvator.binding2.ErrorRetryBinding) bindings[13]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[15]
        , (CoordinatorLayout) bindings[0]
        );
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    // Makes the toolbar include a child of this binding, so its rebinds are driven from here.
    setContainedBinding(toolbar);
    this.collapsingToolbar.setTag(null);
    setContainedBinding(errorRetry);
    this.backdrop.setTag(null);
    this.root.setTag(null);
    this.mboundView10 = (ProgressBar) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (ProgressBar) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (Button) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // listeners
    mCallback36 = new PositionClickListener(this,2);
    mCallback35 = new PositionClickListener(this,1);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80000 is in every view mask, so on its own it means rebind everything. The includes are
      // invalidated too because they track their own dirty state.
      mDirtyFlags = 0x80000L;
    }
    toolbar.invalidateAll();
    errorRetry.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either include also counts, so callers see the state of the whole tree.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (errorRetry.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setDetail(@Nullable ClassDetailState Detail) {
    // Swaps the observed state in local field 0. Bit 0x1 is in every view mask, so a new or null
    // state refreshes every detail-driven view. With null, texts become null, booleans false and
    // the status color 0.
    updateRegistration(0, Detail);
    this.mDetail = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(239);
    super.requestRebind();
  }
  @Override
  public void setActions(@Nullable ClassesView Actions) {
    // This value is not observed, and 0x8 is in no view mask, so the setter only stores the
    // reference that onItemClick reads on each click.
    this.mActions = Actions;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDetail((ClassDetailState) object, fieldId);
      case 1 :
        return onChangeErrorRetry((com.cyvator.binding2.ErrorRetryBinding) object, fieldId);
      case 2 :
        return onChangeToolbar((com.cyvator.binding2.ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a state property id into the bits of every value derived from it. Example: bookingState
   * sets 0x7e00, covering 0x200 through 0x4000, so status color, status visibility, status label,
   * button enabled, button label and button progress are all re-read. errorMessage sets 0x18000,
   * which refreshes both the message (0x10000) and the error panel's visibility (0x8000).
   */
  private boolean onChangeDetail(ClassDetailState Detail, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.startTime: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.className: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.subtitle: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.dateLabel: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.studioName: {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.bookingState: {
        synchronized(this) {
          mDirtyFlags |= 0x7e00L;
        }
        return true;
      }
      case 30: {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.loading: {
        synchronized(this) {
          // loading affects two values: 0x20000 refreshes the page progress bar and 0x400 re-reads
          // the status visibility.
          mDirtyFlags |= 0x20400L;
        }
        return true;
      }
      case 31: {
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.formattedLabel: {
        synchronized(this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
      }
      case 109: {
        synchronized(this) {
          mDirtyFlags |= 0x1000L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.formattedButtonLabel: {
        synchronized(this) {
          mDirtyFlags |= 0x2000L;
        }
        return true;
      }
      case 228: {
        synchronized(this) {
          mDirtyFlags |= 0x4000L;
        }
        return true;
      }
      case com.cyvator.cyclebar.BR.errorMessage: {
        synchronized(this) {
          mDirtyFlags |= 0x18000L;
        }
        return true;
      }
      case 95: {
        synchronized(this) {
          mDirtyFlags |= 0x8000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * The bits 0x2 and 0x4 from the includes only mark this binding dirty. The includes' own values
   * are refreshed by executeBindingsOn at the end of executeBindings.
   */
  private boolean onChangeErrorRetry(ErrorRetryBinding ErrorRetry, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing it under the lock means a change made during this pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClassDetailState detail = mDetail;
    ClassesView actions = mActions;
    java.lang.String detailImageUrl = null;
    java.lang.String detailDateTimeLabel = null;
    boolean detailButtonEnabled = false;
    ValidationMessage detailButtonMessage = null;
    java.lang.String detailErrorMessage = null;
    java.lang.String detailStudioName = null;
    java.lang.String detailClassName = null;
    java.lang.String detailSubTitle = null;
    boolean detailSubTitleJavaLangObjectNull = false;
    boolean detailLoading = false;
    ValidationMessage detailStatusMessage = null;
    int detailStatusColor = 0;
    boolean detailButtonLoading = false;
    boolean detailErrorVisible = false;
    boolean detailStatusVisible = false;

    // 0xffff1 covers every bit except those of the two includes and of actions, since those need
    // no state reads.
    if ((dirtyFlags & 0xffff1L) != 0) {
      if ((dirtyFlags & 0x80011L) != 0) {
        if (detail != null) {
          detailImageUrl = detail.getStartTime();
        }
      }
      if ((dirtyFlags & 0x80081L) != 0) {
        if (detail != null) {
          detailDateTimeLabel = detail.getDateLabel();
        }
      }
      if ((dirtyFlags & 0xc0001L) != 0) {
        if (detail != null) {
          detail.getBookingState();
        }
      }
      if ((dirtyFlags & 0x81001L) != 0) {
        if (detail != null) {
          detailButtonEnabled = detail.getEnabled();
        }
      }
      if ((dirtyFlags & 0x82001L) != 0) {
        if (detail != null) {
          detailButtonMessage = detail.getFormattedButtonLabel();
        }
      }
      if ((dirtyFlags & 0x90001L) != 0) {
        if (detail != null) {
          detailErrorMessage = detail.getErrorMessage();
        }
      }
      if ((dirtyFlags & 0x80101L) != 0) {
        if (detail != null) {
          detailStudioName = detail.getStudioName();
        }
      }
      if ((dirtyFlags & 0x80021L) != 0) {
        if (detail != null) {
          detailClassName = detail.getClassName();
        }
      }
      if ((dirtyFlags & 0x80041L) != 0) {
        if (detail != null) {
          detailSubTitle = detail.getSubtitle();
        }
        // Whether a subtitle is present drives the subtitle view's visibility. With a null state
        // it is false.
        detailSubTitleJavaLangObjectNull = (detailSubTitle) != (null);
      }
      if ((dirtyFlags & 0xa0001L) != 0) {
        if (detail != null) {
          detailLoading = detail.isLoading();
        }
      }
      if ((dirtyFlags & 0x80801L) != 0) {
        if (detail != null) {
          detailStatusMessage = detail.getFormattedLabel();
        }
      }
      if ((dirtyFlags & 0x80201L) != 0) {
        if (detail != null) {
          detailStatusColor = detail.getButtonColor();
        }
      }
      if ((dirtyFlags & 0x84001L) != 0) {
        if (detail != null) {
          detailButtonLoading = detail.isLoading();
        }
      }
      if ((dirtyFlags & 0x88001L) != 0) {
        if (detail != null) {
          detailErrorVisible = detail.isErrorVisible();
        }
      }
      if ((dirtyFlags & 0x80401L) != 0) {
        if (detail != null) {
          detailStatusVisible = detail.isStatusVisible();
        }
      }
    }
    // Full-rebind work: the retry text, both click listeners and the root's insets are set only
    // here, not on property changes.
    if ((dirtyFlags & 0x80000L) != 0) {
      errorRetry.setButtonText(getRoot().getResources().getString(R.string.retry));
      errorRetry.setRetryClickListener(mCallback36);
      mBindingComponent.getAppBindingAdapters().setAddInsets(this.root, false, true, false, false, false);
      this.mboundView9.setOnClickListener(mCallback35);
    }
    if ((dirtyFlags & 0x88001L) != 0) {
      errorRetry.setVisible(detailErrorVisible);
    }
    if ((dirtyFlags & 0x90001L) != 0) {
      errorRetry.setMessage(detailErrorMessage);
    }
    if ((dirtyFlags & 0x80011L) != 0) {
      GlideBindingAdapter imageAdapter = mBindingComponent.getImageBindingAdapters();
      ImageView backdrop = this.backdrop;
      Drawable drawable = (Drawable) null;
      // Loads detailImageUrl into the backdrop with class_placeholder. The remaining arguments are
      // passed as null, zero or false.
      imageAdapter.setImageUrl(backdrop, detailImageUrl, drawable, R.drawable.class_placeholder, (Integer) null, drawable, 0.0F, 0.0F, false, false,
          false, (com.bumptech.glide.request.RequestListener) null);
    }
    if ((dirtyFlags & 0x84001L) != 0) {
      this.mboundView10.setVisibility(ViewVisibility.toVisibility(detailButtonLoading));
    }
    if ((dirtyFlags & 0xa0001L) != 0) {
      this.mboundView11.setVisibility(ViewVisibility.toVisibility(detailLoading));
    }
    if ((dirtyFlags & 0x80021L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, detailClassName);
    }
    if ((dirtyFlags & 0x80041L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, detailSubTitle);
      this.mboundView4.setVisibility(ViewVisibility.toVisibility(detailSubTitleJavaLangObjectNull));
    }
    if ((dirtyFlags & 0x80081L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView5, detailDateTimeLabel);
    }
    if ((dirtyFlags & 0x80101L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView6, detailStudioName);
    }
    if ((dirtyFlags & 0x80201L) != 0) {
      // A status color of 0, the default for a null state, still becomes a drawable of that color.
      ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(detailStatusColor));
    }
    if ((dirtyFlags & 0x80401L) != 0) {
      this.mboundView7.setVisibility(ViewVisibility.toVisibility(detailStatusVisible));
    }
    if ((dirtyFlags & 0x80801L) != 0) {
      // setTextFromSpec takes a ValidationMessage rather than a String, so the app adapter
      // resolves the label text.
      mBindingComponent.getAppBindingAdapters().setTextFromSpec(this.mboundView8, detailStatusMessage);
    }
    if ((dirtyFlags & 0x81001L) != 0) {
      this.mboundView9.setEnabled(detailButtonEnabled);
    }
    if ((dirtyFlags & 0x82001L) != 0) {
      mBindingComponent.getAppBindingAdapters().setTextFromSpec(this.mboundView9, detailButtonMessage);
    }
    // Runs the includes' pending bindings now, so values pushed above, such as the error message,
    // show in the same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(errorRetry);
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Positions match the listeners built in the constructor: 1 for the action button, 2 for
    // retry. A null ClassesView makes either click do nothing, and the field is read once per
    // click.
    switch (position) {
      case 1: {
          // localize variables for thread safety
          // Actions != null
          boolean actionsJavaLangObjectNull = false;
          // Actions
          ClassesView actions = mActions;
          // Actions != null
          actionsJavaLangObjectNull = (actions) != (null);
          if (actionsJavaLangObjectNull) {
            actions.onActionButtonClick();
          }
          break;
        }
      case 2: {
          // localize variables for thread safety
          // Actions != null
          boolean actionsJavaLangObjectNull = false;
          // Actions
          ClassesView actions = mActions;
          // Actions != null
          actionsJavaLangObjectNull = (actions) != (null);
          if (actionsJavaLangObjectNull) {
            actions.retry();
          }
          break;
        }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
