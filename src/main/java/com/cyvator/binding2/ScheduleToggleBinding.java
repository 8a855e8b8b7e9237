/*
 * Declares the schedule toggle binding, with two radio buttons stored once by the subclass
 * constructor. Its two variables are the selected tab and the presenter. Each variable has an
 * abstract setter paired with a protected field that the implementation reads later.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleToggleBinding extends ViewDataBinding {

    /**
     * The buttons arrive already resolved from the layout, so the public fields can be final.
     */
    protected ScheduleToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton classesButton
        , android.widget.RadioButton instructorsButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classesButton = classesButton;
        this.instructorsButton = instructorsButton;
    }

    // variables
    public abstract void setSelectedTab(@Nullable com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule selectedTab);
    @Nullable
    protected com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule selectedTab;

    public abstract void setPresenter(@Nullable com.cyvator.core.booking.SchedulePresenter presenter);
    @Nullable
    protected com.cyvator.core.booking.SchedulePresenter presenter;

    @NonNull
    public final android.widget.RadioButton classesButton;
    @NonNull
    public final android.widget.RadioButton instructorsButton;

}
