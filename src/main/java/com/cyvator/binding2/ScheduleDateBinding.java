package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/*
 * The schedule-date view.
 *
 * Binding Requirements:
 * <ul>
 * <li>dayOfMonth: The day text to display.</li>
 * <li>monthName: The month text shown in the date label.</li>
 * </ul>
 */
public abstract class ScheduleDateBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateLabel;
    /**
     * monthName is shown in dateLabel. dayOfMonth goes to a text view that has no public field.
     */
    protected String monthName;
    protected String dayOfMonth;

    protected ScheduleDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView dateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLabel = dateLabel;
    }

    public abstract void setMonthName(@Nullable String monthName);

    public abstract void setDayOfMonth(@Nullable String dayOfMonth);
}
