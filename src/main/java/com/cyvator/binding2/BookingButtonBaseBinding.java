/*
 * Declares the view and variable contract for a date button binding. It holds a label TextView and
 * a value TextView fixed at construction, plus a click listener, a DatePickerCell item and a
 * nullable checked flag. Subclasses implement the three setters, which store into these protected
 * fields and schedule a rebind. The getters return whatever was last stored, which is null before
 * any setter runs.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.booking.wrappers.DatePickerCell;

public abstract class BookingButtonBaseBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final TextView labelView;
    @Bindable
    protected DatePickerCell item;
    @NonNull
    public final TextView valueView;
    @Bindable
    protected Boolean checked;

    protected BookingButtonBaseBinding(Object root, View rootView, int localFieldCount, TextView labelView, TextView valueView) {
        super(root, rootView, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setItem(DatePickerCell Item);
    public abstract void setChecked(Boolean Checked);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public DatePickerCell getItem() {
        return item;
    }

    public Boolean getChecked() {
        return checked;
    }

}
