/*
 * Binds the class-schedule screen. Each typed setter records a value and a dirty bit and requests
 * a rebind, and executeBindings later pushes only the changed values into views and the four
 * included bindings. Field changes that ViewDataBinding reports for those included bindings arrive
 * in onFieldChange and set their own bits. Click listeners are created once and attached on each
 * full rebind. Every tap goes through onItemClick to the current BookingActionListener, which is
 * read at click time.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baoyz.widget.PullRefreshLayout;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.booking.BookingActionListener;
import com.cyvator.core.booking.ClassesScheduleContract;
import com.cyvator.core.booking.ScheduleFilter;
import com.cyvator.core.booking.SchedulePresenter;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class ClassesScheduleBindingImpl extends ClassesScheduleBinding implements PositionClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // There are thirteen binding slots in total: slot 0, the root, includes the filter fab layout
    // into slot 10, and slot 1 includes three layouts into slots 7 to 9, which the constructor
    // then casts to the typed fields.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[]{"layout_filter_fab"},
        new int[]{10},
        new int[]{R.layout.layout_filter_fab});
    sIncludes.setIncludes(1, 
        new String[]{"appbar_classes_schedule", "layout_classes_tabs", "error_retry_layout"},
        new int[]{7, 8, 9},
        new int[]{R.layout.appbar_classes_schedule, R.layout.layout_classes_tabs, R.layout.error_retry_layout});
    // Views found by id take slots 11 and 12, which the constructor casts to pager and
    // swipeRefresh.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weekPicker, 11);
    sViewsWithIds.put(R.id.swipe_refresh, 12);
  }
  // Bits 0-3: included bindings, 4-12: variables, 13: full rebind
  private long mDirtyFlags = -1L;
  // views
  private final CoordinatorLayout mboundView0;
  private final ConstraintLayout mboundView1;
  private final ImageView mboundView2;
  private final ProgressBar mboundView6;
  // listeners
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;

  public ClassesScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns an array of 13 entries, indexed by the slot
    // numbers declared above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ClassesScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, one per included binding, matching the four cases
    // in onFieldChange.
    super(bindingComponent, root, 4
      , (ErrorRetryBinding) bindings[9]
      , (ScheduleStateBinding) bindings[10]
      , (RecyclerView) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (PullRefreshLayout) bindings[12]
      , (ScheduleToggleBinding) bindings[8]
      , (ActionBindingBase) bindings[7]
      , (ViewPager2) bindings[11]
      );
    setContainedBinding(this.appBar);
    setContainedBinding(this.filterFab);
    // Bound views have their tags reset to null now that mapBindings has located them.
    this.list.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    this.titleView.setTag(null);
    this.clearButton.setTag(null);
    setContainedBinding(this.tabs);
    setContainedBinding(this.errorRetry);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 4);
    // Each of the four listeners gets this binding as its callback and an id that picks a case in
    // onItemClick: 4 for the app bar retry (mCallback1), 2 for the image view, 3 for the clear
    // button and 1 for the error layout.
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback4 = new PositionClickListener(this, 1);
    // Runs last so that the first rebind sees every field and listener already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing into them: only bit 13 remains, and
        // executeBindings treats it as everything changed. The four included bindings are
        // invalidated too so that their own views refresh.
        mDirtyFlags = 0x2000L;
    }
    errorRetry.invalidateAll();
    tabs.invalidateAll();
    appBar.invalidateAll();
    filterFab.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true as soon as this binding or any included binding has work left; its own flags are
   * read under the lock, and the others through their own checks.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorRetry.hasPendingBindings()) {
        return true;
    }
    if (tabs.hasPendingBindings()) {
        return true;
    }
    if (appBar.hasPendingBindings()) {
        return true;
    }
    if (filterFab.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * All nine setters follow one pattern: store the value, OR its bit under the lock, notify
   * observers of the property id, then request a rebind. The views change only when
   * executeBindings runs.
   */
  @Override
  public void setFilterState(SchedulePresenter FilterState) {
    this.mFilterState = FilterState;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(321);
    super.requestRebind();
  }
  @Override
  public void setSchedule(ClassesScheduleContract.ClassesSchedule Schedule) {
    this.mSchedule = Schedule;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(274);
    super.requestRebind();
  }
  @Override
  public void setFilter(ScheduleFilter Filter) {
    this.mFilter = Filter;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }
  @Override
  public void setListVisible(boolean ListVisible) {
    this.mListVisible = ListVisible;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(169);
    super.requestRebind();
  }
  @Override
  public void setSelectedTab(int SelectedTab) {
    this.mSelectedTab = SelectedTab;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }
  @Override
  public void setErrorVisible(boolean ErrorVisible) {
    this.mErrorVisible = ErrorVisible;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(204);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  /**
   * Bit 0x800 is set, but no check in executeBindings reads it, because the presenter is fetched
   * when a click arrives; a new presenter takes effect on the next tap without a rebind.
   */
  @Override
  public void setPresenter(BookingActionListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(242);
    super.requestRebind();
  }

  /**
   * localFieldId 0 to 3 maps to filterFab, errorRetry, appBar and tabs; any other id returns
   * false, meaning no change was recorded.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFilterFab((ScheduleStateBinding) object, fieldId);
      case 1 :
        return onChangeErrorRetry((ActionBindingBase) object, fieldId);
      case 2 :
        return onChangeAppBar((ErrorRetryBinding) object, fieldId);
      case 3 :
        return onChangeTabs((ScheduleToggleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFilterFab(ScheduleStateBinding FilterFab, int fieldId) {
    // Only fieldId 0 marks the bit, and the same holds in the three handlers below; any other
    // field id leaves the flags untouched and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorRetry(ActionBindingBase ErrorRetry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppBar(ErrorRetryBinding AppBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabs(ScheduleToggleBinding Tabs, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared in one locked step, so a setter that runs during binding sets a
    // fresh bit and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read once into locals so that every view in this pass gets the same snapshot.
    SchedulePresenter filterState = mFilterState;
    ClassesScheduleContract.ClassesSchedule schedule = mSchedule;
    ScheduleFilter filter = mFilter;
    boolean listVisible = mListVisible;
    int selectedTab = mSelectedTab;
    boolean errorVisible = mErrorVisible;
    boolean loading = mLoading;
    String title = mTitle;
    // Each mask pairs one variable bit with bit 13. For example, after setTitle alone the flags
    // are 0x1000, so 0x1000 & 0x3000 updates the title, while 0x1000 & 0x2080 is zero and the list
    // visibility is left as it was.
    long dirtyFlagsOr0x2010L = dirtyFlags & 0x2010L;
    long dirtyFlagsOr0x2020L = dirtyFlags & 0x2020L;
    long dirtyFlagsOr0x2040L = dirtyFlags & 0x2040L;
    long dirtyFlagsOr0x2080L = dirtyFlags & 0x2080L;
    long dirtyFlagsOr0x2100L = dirtyFlags & 0x2100L;
    long dirtyFlagsOr0x2200L = dirtyFlags & 0x2200L;
    long dirtyFlagsOr0x2400L = dirtyFlags & 0x2400L;
    long dirtyFlagsOr0x3000L = dirtyFlags & 0x3000L;

    // The listeners and the app bar background color depend on no variable, so they are applied
    // only on a full rebind.
    if ((dirtyFlags & 0x2000L) != 0) {
      appBar.setBackgroundColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.transparent)));
      appBar.setRetryClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.clearButton.setOnClickListener(mCallback3);
      errorRetry.setOnClick(mCallback4);
    }
    if ((dirtyFlagsOr0x2100L) != 0) {
      filterFab.setPageIndex(selectedTab);
    }
    if ((dirtyFlagsOr0x2040L) != 0) {
      filterFab.setFilter(filter);
    }
    if ((dirtyFlagsOr0x2080L) != 0) {
      this.list.setVisibility(ViewVisibility.toVisibility(listVisible));
    }
    if ((dirtyFlagsOr0x2400L) != 0) {
      this.mboundView6.setVisibility(ViewVisibility.toVisibility(loading));
    }
    if ((dirtyFlagsOr0x3000L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlagsOr0x2200L) != 0) {
      // clearButton's visibility follows errorVisible, while its click listener is attached in the
      // full-rebind block.
      this.clearButton.setVisibility(ViewVisibility.toVisibility(errorVisible));
    }
    if ((dirtyFlagsOr0x2020L) != 0) {
      // The schedule and filter state are handed to the tabs binding, whose views are refreshed by
      // the executeBindingsOn calls below.
      tabs.setSelectedTab(schedule);
    }
    if ((dirtyFlagsOr0x2010L) != 0) {
      tabs.setPresenter(filterState);
    }
    // Included bindings run after this binding's own updates, so values just passed to them are
    // applied in this same pass.
    executeBindingsOn(errorRetry);
    executeBindingsOn(tabs);
    executeBindingsOn(appBar);
    executeBindingsOn(filterFab);
  }

  @Override
  public final void onItemClick(int positionItemId, View v) {
    // Each case reads mPresenter at click time; with no presenter set, or with an id outside 1 to
    // 4, the tap does nothing.
    switch(positionItemId) {
      case 4: {
        BookingActionListener presenter = mPresenter;
        if (presenter != null) {
          presenter.onTertiaryAction();
        }
        break;
      }
      case 2: {
        BookingActionListener presenter = mPresenter;
        if (presenter != null) {
          presenter.onDismissAction();
        }
        break;
      }
      case 3: {
        BookingActionListener presenter = mPresenter;
        if (presenter != null) {
          presenter.onPrimaryAction();
        }
        break;
      }
      case 1: {
        BookingActionListener presenter = mPresenter;
        if (presenter != null) {
          presenter.onSecondaryAction();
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
