/*
 * Binds a BookingItem and a FilterDismissListener to a booking screen made of a switch, a progress
 * bar, a metrics container, a plain View, two text views and a button. Setters and property-change
 * callbacks record what changed as bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and refreshes only the views
 * whose masks they hit. The switch is bound both ways: metricsChecked is shown inverted, and the
 * inverse listener writes the inverted checked state back. A button click goes through a
 * PositionClickListener to onItemClick, which calls the listener's onFilterDismissed.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.booking.BookingItem;
import com.cyvator.cyclebar.BR;
import com.cyvator.booking.FilterDismissListener;
import com.cyvator.ui.clicks.PositionClickListener;

public class BookingDetailBinding extends BookingSwitchBinding implements PositionClickListener.ItemClickCallback {
  /**
   * With no included layouts and no id-only views, mapBindings finds every bound view by its
   * binding tag alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final CoordinatorLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView1;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final Button mboundView7;

  @NonNull
  private final View mboundView8;

  /**
   * Click listener for the button, built once in the constructor and attached only during a full
   * rebind (bit 0x100).
   */
  @NonNull
  private final View.OnClickListener mCallback26;

  // Writes the switch state back to the booking item, inverted
  private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = BookingDetailBinding.this.mSwitch.isChecked();
      BookingItem bookingItem = BookingDetailBinding.this.mBookingListener;
      // Runs after the user toggles the switch. With a null item the change is dropped and nothing
      // is written back. Example: the switch becomes checked, so setMetricsChecked(false) is
      // called, and the next pass shows !false, which is checked, so the switch stays as the user
      // left it.
      if (bookingItem != null) {
        checked = !checked;
        bookingItem.setMetricsChecked(checked);
      }
    }
  };

  /**
   * Every bit starts set, meaning everything is dirty; the constructor's invalidateAll replaces
   * this with the single full-rebind bit. Bits: 0x1 item replaced or all its properties changed,
   * 0x2 bookingDetails, 0x4 showing, 0x8 metricsEnabled, 0x10 metricsChecked, 0x20 query, 0x40
   * location, 0x80 sortOrder, 0x100 full rebind.
   */
  private long mDirtyFlags = -1;

  public BookingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated view tree and returns its 8 bound views indexed by binding
    // number; the private constructor then takes them apart.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BookingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means the BookingItem is the only observed object, as local field
    // 0. Index 3 is the switch that the base class holds as mSwitch.
    super(bindingComponent, root, 1, (Switch) bindings[3]);
    // Throws unless a DataBindingComponent was supplied, because executeBindings calls
    // mBindingComponent.getAppBindingAdapters().
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    // Each bound view's tag is cleared once mapBindings has used it to find the view.
    this.mSwitch.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView8 = (View) bindings[4];
    this.mboundView8.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (Button) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // listeners
    mCallback26 = new PositionClickListener(this,1);
    // Leaves only 0x100 set, so the first executeBindings installs the listeners and reads every
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because 0x100 alone hits every mask in executeBindings and so
      // stands for all pending changes.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void setBookingListener(@Nullable BookingItem fragment) {
    // Swaps the observed object in local field 0: the old item stops reporting and the new one
    // routes its property changes to onFieldChange. With a null item, executeBindings falls back
    // to null text and false flags.
    updateRegistration(0, fragment);
    this.mBookingListener = fragment;
    synchronized(this) {
      // 0x1 is in every view mask, so a new item refreshes all of its views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(239);
    super.requestRebind();
  }
  @Override
  public void setBookingDetails(@Nullable FilterDismissListener fragment) {
    // This value is not observed, and bit 0x2 is outside every view mask, so the listener is only
    // read when the button is clicked.
    this.mBookingDetails = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((BookingItem) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each observed property to its own bit, so executeBindings refreshes only the views that
   * depend on it. Example: metricsEnabled sets 0x8, which only mask 0x109 contains, so only
   * mboundView2 and mboundView8 change visibility.
   */
  private boolean onChangeItem(BookingItem Item, int fieldId) {
    // Field id 0 means all properties changed, so it sets 0x1, the same as replacing the item.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case BR.showing: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case BR.metricsEnabled: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case BR.metricsChecked: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case BR.query: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case BR.location: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case BR.sortOrder: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking the snapshot and clearing it under the lock means a change arriving during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both fields are read once into locals, so the whole pass uses one consistent pair even if a
    // setter runs meanwhile.
    BookingItem bookingListener = mBookingListener;
    FilterDismissListener bookingDetails = mBookingDetails;

    boolean bookingListenerMetricsChecked = false;
    boolean androidxDatabindingViewDataBindingNullSwitchChecked = false;
    java.lang.String bookingListenerTitle = null;
    boolean bookingListenerMetricsEnabled = false;
    java.lang.String bookingListenerSortOrder = null;
    java.lang.String bookingListenerSub = null;
    boolean bookingListenerShowing = false;
    boolean notBookingListenerShowing = false;

    // 0x1fd is every bit except 0x2, because bookingDetails alone needs no reads.
    if ((dirtyFlags & 0x1fdL) != 0) {
      if ((dirtyFlags & 0x121L) != 0) {
        if (bookingListener != null) {
          bookingListenerTitle = bookingListener.getQuery();
        }
      }
      if ((dirtyFlags & 0x111L) != 0) {
        if (bookingListener != null) {
          bookingListenerMetricsChecked = bookingListener.getMetricsChecked();
        }
        // This is computed even for a null item, so a missing item leaves metricsChecked false and
        // the switch checked.
        androidxDatabindingViewDataBindingNullSwitchChecked = !bookingListenerMetricsChecked;
      }
      if ((dirtyFlags & 0x141L) != 0) {
        if (bookingListener != null) {
          bookingListenerSub = bookingListener.getLocation();
        }
      }
      if ((dirtyFlags & 0x105L) != 0) {
        if (bookingListener != null) {
          bookingListenerShowing = bookingListener.getShowing();
        }
        notBookingListenerShowing = !bookingListenerShowing;
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if (bookingListener != null) {
          bookingListenerMetricsEnabled = bookingListener.getMetricsEnabled();
        }
      }
      if ((dirtyFlags & 0x181L) != 0) {
        if (bookingListener != null) {
          bookingListenerSortOrder = bookingListener.getSortOrder();
        }
      }
    }
    // Example: showing is true, so the switch is disabled, the progress bar's visibility comes
    // from true, and the two texts and the button are made invisible through the app adapter.
    if ((dirtyFlags & 0x105L) != 0) {
      this.mSwitch.setEnabled(notBookingListenerShowing);
      this.mboundView1.setVisibility(ViewVisibility.toVisibility(bookingListenerShowing));
      mBindingComponent.getAppBindingAdapters().setInvisible(this.mboundView5,bookingListenerShowing);
      mBindingComponent.getAppBindingAdapters().setInvisible(this.mboundView6,bookingListenerShowing);
      mBindingComponent.getAppBindingAdapters().setInvisible(this.mboundView7,bookingListenerShowing);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.mSwitch, androidxDatabindingViewDataBindingNullSwitchChecked);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Listeners are attached only on a full rebind. Passing a null OnCheckedChangeListener means
      // only the inverse binding listener reacts to toggles.
      CompoundButtonBindingAdapter.setListeners(this.mSwitch, (CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
      this.mboundView7.setOnClickListener(mCallback26);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      this.mboundView2.setVisibility(ViewVisibility.toVisibility(bookingListenerMetricsEnabled));
      this.mboundView8.setVisibility(ViewVisibility.toVisibility(bookingListenerMetricsEnabled));
    }
    if ((dirtyFlags & 0x121L) != 0) {
      // With a null item, this and the two text updates below set null text.
      TextViewBindingAdapter.setText(this.mboundView5, bookingListenerTitle);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView6, bookingListenerSub);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView7, bookingListenerSortOrder);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    // bookingDetails != null
    boolean bookingDetailsJavaLangObjectNull = false;
    // bookingDetails
    FilterDismissListener bookingDetails = mBookingDetails;
    // The field is read once, so a concurrent setBookingDetails cannot null it between the check
    // and the call. With no listener the click does nothing.
    bookingDetailsJavaLangObjectNull = (bookingDetails) != (null);
    if (bookingDetailsJavaLangObjectNull) {
      bookingDetails.onFilterDismissed();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
