/*
 * Binds a date cell: the day string goes into an unnamed inner TextView, and the month string goes
 * into dateLabel, which also carries a fixed tinted drawable. Setters set bit 0x1 for the month or
 * 0x2 for the day and request a rebind, and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the flags under the lock. It updates each text only when that text's bit or 0x4 is
 * present, while the drawable depends on 0x4 alone. The compound drawable adapter comes from the
 * DataBindingComponent, which the constructor requires.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.cyclebar.R;

public class ScheduleDateBindingImpl extends ScheduleDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1;

    public ScheduleDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots from binding tags: the root LinearLayout at 0, the day text at 1 and
        // dateLabel at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduleDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        // Fails at construction when no binding component is given, instead of later when
        // executeBindings reads mBindingComponent.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.dateLabel.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMonthName(@Nullable String MonthName) {
        this.monthName = MonthName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setDayOfMonth(@Nullable String DayOfMonth) {
        this.dayOfMonth = DayOfMonth;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A setter called during this pass sets its bit again, so the change is picked up on
            // the next pass rather than lost.
            mDirtyFlags = 0;
        }
        String monthName = this.monthName;
        String dayOfMonth = this.dayOfMonth;

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dayOfMonth);
        }
        // Example: setMonthName gives flags 0x1. Since 0x1 & 0x6 is zero, the day text is skipped;
        // since 0x1 & 0x5 is nonzero, dateLabel gets the month.
        if ((dirtyFlags & 0x5L ) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, monthName);
        }
        // The drawable and tint depend on no variable, so they are applied only on a full rebind,
        // such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.dateLabel, null, null,
                    AppCompatResources.getDrawable(this.dateLabel.getContext(), R.drawable.ic_filter_triangle), null,
                    Integer.valueOf(R.color.instructor_schedule_date_color));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
