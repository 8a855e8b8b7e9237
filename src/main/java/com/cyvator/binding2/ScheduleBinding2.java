/*
 * Binds the schedule screen. Twelve setters store values in fields inherited from ScheduleBinding,
 * and each sets its own bit in mDirtyFlags before requesting a rebind. executeBindings snapshots
 * and clears those bits and recomputes only the derived values whose bits are set. It pushes those
 * values into the views and into two included layout bindings, then runs the included bindings in
 * the same pass. Clicks from three PositionClickListener instances come back through onItemClick,
 * which routes them by position to the current ScheduleView.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.kizitonwose.calendarview.CalendarView;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.schedule.ScheduleView;
import com.cyvator.ui.clicks.PositionClickListener;

public class ScheduleBinding2 extends ScheduleBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings uses 15 slots. The two includes take slots 9 and 10 and are inflated from
        // the named layouts inside root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_error", "layout_guest_schedule"},
                new int[]{9, 10}, new int[]{R.layout.layout_error, R.layout.layout_guest_schedule});
        sViewsWithIds = new SparseIntArray();
        // These ids let mapBindings find views that carry no binding tag, so slots 8 and 11 to 14
        // come from here and the rest come from tags.
        sViewsWithIds.put(R.id.legend_layout, 8);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.calender_view, 12);
        sViewsWithIds.put(R.id.date_underline, 13);
        sViewsWithIds.put(R.id.list, 14);
    }
    // included layouts
    private final LayoutErrorBinding mboundView91;
    private final ToggleButtonBinding mboundView101;
    // views
    private final ProgressBar mProgressBar;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bits are 0x1 emptyTitle, 0x2 emptyMessage, 0x4 isRefreshing, 0x8 isLoading, 0x10 schedule,
     * 0x20 showPrevious, 0x40 showNext, 0x80 emptyActionText, 0x100 showToday, 0x200 monthText,
     * 0x400 isEmpty, 0x800 dateText and 0x1000 full bind.
     */
    private long mDirtyFlags = -1L;

    public ScheduleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScheduleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, the legend layout, is wrapped with StatHeader.bind only when mapBindings found
        // it; otherwise null is passed up.
        super(bindingComponent, root, 0
                , (CalendarView) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (View) bindings[13]
                , (ImageView) bindings[1]
                , (bindings[8] != null) ? StatHeader.bind((View) bindings[8]) : null
                , (RecyclerView) bindings[14]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (PullRefreshLayout) bindings[6]
                , (TextView) bindings[11]
        );
        // executeBindings calls mBindingComponent.getAppBindingAdapters(), so a component providing BindingAdapters is
        // required. This check fails at construction instead of at the first rebind.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        containerLayout.setTag(null);
        emptyTitleView.setTag(null);
        emptyIcon.setTag(null);
        mboundView91 = (LayoutErrorBinding) bindings[9];
        setContainedBinding(mboundView91);
        mboundView101 = (ToggleButtonBinding) bindings[10];
        setContainedBinding(mboundView101);
        mProgressBar = (ProgressBar) bindings[7];
        mProgressBar.setTag(null);
        emptyMessageView.setTag(null);
        previousButton.setTag(null);
        nextButton.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        // The position given to each listener selects the branch in onItemClick: 2 for error retry
        // calls refresh, 3 for the toggle layout calls showDetails, and 1 for the empty icon calls
        // showEmptyState.
        mCallback3 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000. It replaces any pending bits, and since that bit is part of every
            // mask tested in executeBindings, all views are refreshed.
            mDirtyFlags = 4096;
        }
        // The included bindings are invalidated too, so the next pass reapplies their views;
        // hasPendingBindings likewise reports their pending work.
        mboundView91.invalidateAll();
        mboundView101.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and nothing arrives here.
        return false;
    }
    //-- Variables
    @Override
    public void setEmptyTitle(String Title) {
        this.emptyTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setEmptyMessage(String Subtitle) {
        this.emptyMessage = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        // The value is stored in guest. It shows the toggle layout and hides refreshLayout when true.
        this.isRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.isLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setSchedule(ScheduleView Schedule) {
        this.schedule = Schedule;
        synchronized(this) {
            // No block in executeBindings tests 0x10 on its own. The schedule is read only when a
            // click reaches onItemClick.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowPrevious(Boolean LeftEnabled) {
        this.showPrevious = LeftEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setShowNext(Boolean RightEnabled) {
        this.showNext = RightEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setEmptyActionText(String Caption) {
        this.emptyActionText = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setShowToday(Boolean VisibleFlag) {
        this.showToday = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setMonth(String Month) {
        this.monthText = Month;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean Loading2) {
        this.isEmpty = Loading2;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setDate(String Date) {
        this.dateText = Date;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during this pass sets its bit
            // again and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleVar = emptyTitle;
        String subtitleVar = emptyMessage;
        boolean refreshingVar = isRefreshing;
        boolean loadingVar = isLoading;
        ScheduleView scheduleHandlerVar = schedule;
        Boolean leftEnabledVar = showPrevious;
        Boolean rightEnabledVar = showNext;
        String captionVar = emptyActionText;
        Boolean visibleFlagVar = showToday;
        String errorTextVar = monthText;
        boolean loadingVar2 = isEmpty;
        String emptyTextVar = dateText;
        // This holds !showToday. It stays false while bit 0x100 is clear, but in that case it is
        // never applied.
        boolean visibleFlagBooleanFalse = false;
        // read !refreshing
        boolean refreshingBooleanFalse = (dirtyFlags & 0x1004L) != 0 ? !refreshingVar : false;
        float halfAlpha = 0.5f;
        long leftEnabledDirty = dirtyFlags & 0x1020L;
        float leftEnabledAlpha;
        boolean leftEnabledClickable;
        // Example: showPrevious true gives alpha 0.5 and not clickable. False or null gives alpha
        // 1.0 and clickable, because safeUnbox turns null into false. The zeros in the else branch
        // are never applied, since the same mask guards the block that uses them.
        if (leftEnabledDirty != 0) {
            // read leftEnabled
            boolean leftEnabledBoolean = ViewDataBinding.safeUnbox(leftEnabledVar);
            if (leftEnabledDirty != 0) {
                dirtyFlags |= leftEnabledBoolean ? 0x10000L : 0x8000L;
            }
            // read leftEnabled ? 0.5f : 1.0f
            leftEnabledAlpha = leftEnabledBoolean ? 0.5f : 1.0f;
            // read !leftEnabled
            leftEnabledClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!leftEnabledBoolean));
        } else {
            leftEnabledAlpha = 0;
            leftEnabledClickable = false;
        }
        long rightEnabledDirty = dirtyFlags & 0x1040L;
        boolean rightEnabledClickable;
        float rightEnabledAlpha;
        // Same rule as the previous button, using showNext and nextButton: true gives 0.5 and not
        // clickable, while false or null gives 1.0 and clickable.
        if (rightEnabledDirty != 0) {
            // read rightEnabled
            boolean rightEnabledBoolean = ViewDataBinding.safeUnbox(rightEnabledVar);
            if (rightEnabledDirty != 0) {
                dirtyFlags |= rightEnabledBoolean ? 0x4000L : 0x2000L;
            }
            // read rightEnabled ? 0.5f : 1.0f
            rightEnabledAlpha = !rightEnabledBoolean ? 1.0f : halfAlpha;
            // read !rightEnabled
            rightEnabledClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!rightEnabledBoolean));
        } else {
            rightEnabledClickable = false;
            rightEnabledAlpha = 0;
        }
        long captionDirty = dirtyFlags & 0x1080L;
        long visibleFlagDirty = dirtyFlags & 0x1100L;
        if (visibleFlagDirty != 0) {
            // read !visibleFlag
            visibleFlagBooleanFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(visibleFlagVar)));
        }
        long errorTextDirty = dirtyFlags & 0x1200L;
        long loadingDirty = dirtyFlags & 0x1400L;
        long emptyTextDirty = dirtyFlags & 0x1800L;

        // one-time setup on the first binding
        if ((dirtyFlags & 0x1000L) != 0) {
            mBindingComponent.getAppBindingAdapters().setAddInsets(containerLayout, false
                    , true
                    , false
                    , false
                    , false);
            this.emptyIcon.setOnClickListener(mCallback5);
            this.mboundView91.setRetryClickListener(mCallback3);
            this.mboundView101.setClickListener(mCallback4);
        }
        if (captionDirty != 0) {
            // emptyActionText becomes emptyTitleView's text, while emptyTitle becomes the error
            // layout's button text below.
            TextViewBindingAdapter.setText(this.emptyTitleView, captionVar);
        }
        if (visibleFlagDirty != 0) {
            this.emptyTitleView.setVisibility(ViewVisibility.toVisibility(visibleFlagBooleanFalse));
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            this.mboundView91.setButtonText(titleVar);
        }
        if (errorTextDirty != 0) {
            // The error layout takes monthText as its message, dateText as its title and isEmpty
            // as its visibility.
            this.mboundView91.setMessage(errorTextVar);
        }
        if (emptyTextDirty != 0) {
            this.mboundView91.setTitle(emptyTextVar);
        }
        if (loadingDirty != 0) {
            this.mboundView91.setVisible(loadingVar2);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.mboundView101.setVisible(Boolean.valueOf(refreshingVar));
            this.refreshLayout.setVisibility(ViewVisibility.toVisibility(refreshingBooleanFalse));
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.mProgressBar.setVisibility(ViewVisibility.toVisibility(loadingVar));
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            TextViewBindingAdapter.setText(this.emptyMessageView, subtitleVar);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // View.setAlpha exists from API 11, so older builds only get the clickable state.
            if(getBuildSdkInt() >= 11) {
                this.previousButton.setAlpha(leftEnabledAlpha);
            }
            this.previousButton.setClickable(leftEnabledClickable);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.nextButton.setAlpha(rightEnabledAlpha);
            }
            this.nextButton.setClickable(rightEnabledClickable);
        }
        // The included bindings run after their setters above, so the values just pushed into them
        // reach their views in this same pass.
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView101);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View sender)  {
        // localize variables for thread safety
        ScheduleView scheduleHandler = this.schedule;

        int CallbackPosition = position;
        boolean scheduleHandlerJavaLangObjectNull = false;
        scheduleHandlerJavaLangObjectNull = (scheduleHandler) != (null);

        // With a null schedule every position is a no-op. Positions other than 1, 2 and 3 match no
        // case and also do nothing.
        switch(CallbackPosition) {
            case 1: {

                if(scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.showEmptyState();
                }
                break;
            }
            case 2: {

                if(scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.refresh();
                }
                break;
            }
            case 3: {

                if(scheduleHandlerJavaLangObjectNull) {
                    scheduleHandler.showDetails();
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
