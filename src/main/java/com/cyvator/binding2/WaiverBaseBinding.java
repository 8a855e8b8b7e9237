/*
 * Abstract base for the health-check waiver binding. It exposes the included app bar binding, the
 * submit button, the agree checkbox, the root and content layouts and a text view. It also
 * declares setters for the WaiverViewState model and the HealthCheckWaiverView handler, which
 * WaiverBinding implements.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvator.waiver.HealthCheckWaiverView;
import com.cyvator.waiver.WaiverViewState;

public abstract class WaiverBaseBinding extends ViewDataBinding{

    // variables
    protected WaiverViewState mWaiverModel;
    protected HealthCheckWaiverView mWaiverHandler;
    /**
     * This is the binding of an included layout, not a view.
     */
    public final GreetingAppBarBinding appBar;
    public final Button submitButton;
    public final CheckBox agreeCheckBox;
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final TextView textView;

    protected WaiverBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, GreetingAppBarBinding appBar, Button submitButton, CheckBox agreeCheckBox, CoordinatorLayout rootLayout, ConstraintLayout contentLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    /**
     * WaiverBinding observes the model and updates views from it, but only stores the handler for
     * click dispatch.
     */
    public abstract void setWaiverModel(WaiverViewState WaiverModel);

    public abstract void setWaiverHandler(HealthCheckWaiverView WaiverHandler);
}
