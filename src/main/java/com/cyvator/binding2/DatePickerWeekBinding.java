/*
 * Binds no variables of its own. When constructed, it finds the root container and seven included
 * day bindings and registers them as children. It then forwards invalidation, pending checks and
 * binding passes to each child in turn, day0 through day6. Its dirty flags only record that a pass
 * was requested, and executeBindings clears them and runs every child's bindings.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.cyclebar.R;

/**
 * One week of the date picker: seven day cells (item_date_picker_cell) side by side in
 * daysContainer; the item binds each cell through DataBindingUtil.getBinding.
 */
public class DatePickerWeekBinding extends ViewDataBinding {

    /**
     * Shared by all instances and built once in the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the total number of binding slots: the root at index 0 plus seven includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // All seven includes hang off index 0, the root, and fill slots 1 to 7 from the same cell
        // layout. The three arrays must stay the same length and in step.
        sIncludes.setIncludes(0, new String[] {"item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell", "item_date_picker_cell"}, new int[] {1, 2, 3, 4, 5, 6, 7}, new int[] {R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell, R.layout.item_date_picker_cell});
        // Empty because no view is looked up by id, so only the root and the includes appear in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
    }

    public final LinearLayout daysContainer;
    /**
     * day0 comes from slot 1 and day6 from slot 7, matching the include order above.
     */
    public final BookingButtonBaseBinding day0;
    public final BookingButtonBaseBinding day1;
    public final BookingButtonBaseBinding day2;
    public final BookingButtonBaseBinding day3;
    public final BookingButtonBaseBinding day4;
    public final BookingButtonBaseBinding day5;
    public final BookingButtonBaseBinding day6;
    // one bit a variable, in the order they are declared; 0x1 rebinds everything
    private long mDirtyFlags = -1L;

    public DatePickerWeekBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 8-slot array. The count must equal the highest
        // slot used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DatePickerWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, and this binding registers no observables. onFieldChange returns
        // false accordingly.
        super(bindingComponent, root, 0);
        this.daysContainer = (LinearLayout) bindings[0];
        this.day0 = (BookingButtonBaseBinding) bindings[1];
        this.day1 = (BookingButtonBaseBinding) bindings[2];
        this.day2 = (BookingButtonBaseBinding) bindings[3];
        this.day3 = (BookingButtonBaseBinding) bindings[4];
        this.day4 = (BookingButtonBaseBinding) bindings[5];
        this.day5 = (BookingButtonBaseBinding) bindings[6];
        this.day6 = (BookingButtonBaseBinding) bindings[7];
        // Registering each child makes this binding its container, so the child's rebinds run
        // through this binding's pass.
        setContainedBinding(this.day0);
        setContainedBinding(this.day1);
        setContainedBinding(this.day2);
        setContainedBinding(this.day3);
        setContainedBinding(this.day4);
        setContainedBinding(this.day5);
        setContainedBinding(this.day6);
        setRootTag(root);
        // Leaves the week and every day marked dirty, so the first pass binds all cells.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each child is invalidated too, because marking only this binding would not make the
        // cells rebind their own variables.
        day0.invalidateAll();
        day1.invalidateAll();
        day2.invalidateAll();
        day3.invalidateAll();
        day4.invalidateAll();
        day5.invalidateAll();
        day6.invalidateAll();
        // Called after the children are marked, so the pass it schedules finds them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order from day0 to day6, returning at the first dirty cell. The result is
        // false only when this binding and all seven cells are clean.
        if (day0.hasPendingBindings()) {
            return true;
        }
        if (day1.hasPendingBindings()) {
            return true;
        }
        if (day2.hasPendingBindings()) {
            return true;
        }
        if (day3.hasPendingBindings()) {
            return true;
        }
        if (day4.hasPendingBindings()) {
            return true;
        }
        if (day5.hasPendingBindings()) {
            return true;
        }
        if (day6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock that invalidateAll() also takes means a request made during the
        // pass sets the flags again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in week order starting with day0.
        executeBindingsOn(day0);
        executeBindingsOn(day1);
        executeBindingsOn(day2);
        executeBindingsOn(day3);
        executeBindingsOn(day4);
        executeBindingsOn(day5);
        executeBindingsOn(day6);
    }
}
