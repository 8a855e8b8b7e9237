/*
 * Binds the health-check waiver screen to a WaiverViewState model and a HealthCheckWaiverView
 * handler, and drives two included bindings, the greeting app bar and the error layout. Model
 * property changes and setters OR bits into mDirtyFlags. executeBindings takes and clears those
 * bits, calls only the getters whose bits are set, updates the matching views and then runs the
 * included bindings. The agree checkbox writes back into the model through an inverse listener,
 * and three click listeners reach the handler through onItemClick by position.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.BR;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.waiver.HealthCheckWaiverView;
import com.cyvator.waiver.WaiverViewState;

public class WaiverBinding extends WaiverBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The app bar include sits inside slot 1, the CoordinatorLayout, and its binding fills
        // slot 9. The error include sits inside slot 2, the error FrameLayout, and fills slot 10.
        // With textView found by id into slot 11, mapBindings needs 12 slots.
        sIncludes.setIncludes(1, new String[] {"layout_greeting_appbar"}, new int[] {9}, new int[] {R.layout.layout_greeting_appbar});
        sIncludes.setIncludes(2, new String[] {"layout_error"}, new int[] {10}, new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 11);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener agreeCheckedListener = new InverseBindingListener() {
        // Fires when the user toggles the agree checkbox and copies its state into the model; with
        // no model set, the change stays in the view only. The model-to-view path uses
        // CompoundButtonBindingAdapter.setChecked, which skips equal values, so the write-back and
        // any rebind that follows do not loop.
        @Override
        public void onChange() {
            // Inverse of waiverModel.setChecked(agreeCheckBox.isChecked())
            boolean waiverModelChecked = agreeCheckBox.isChecked();
            // waiverModel != null
            boolean waiverModelJavaLangObjectNull = false;
            // waiverModel
            WaiverViewState waiverModel = mWaiverModel;



            waiverModelJavaLangObjectNull = (waiverModel) != (null);
            if (waiverModelJavaLangObjectNull) {



                waiverModel.setChecked(waiverModelChecked);
            }
        }
    };
    /**
     * Pending-update bits: 0x1 is the model reference, 0x2 an app bar change and 0x4 the handler.
     * 0x8 to 0x100 are single model properties, and 0x200 is a full rebind. The initial -1 is
     * replaced by 0x200 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = -1L;
    // views
    private final FrameLayout container;
    private final FrameLayout errorContainer;
    private final LayoutErrorBinding errorLayout;
    private final NestedScrollView scrollView;
    private final TextView subtitleText;
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener retryListener;
    private final View.OnClickListener submitListener;
    private final View.OnClickListener backListener;

    /**
     * Reached only through the public constructor with the mapped slot array. A local field count
     * of 2 gives slot 0 to the model and slot 1 to the app bar, matching onFieldChange.
     */
    private WaiverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (GreetingAppBarBinding) bindings[9]
                , (Button) bindings[7]
                , (CheckBox) bindings[6]
                , (CoordinatorLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[11]
                );
        // Both includes are registered as contained bindings so their rebind requests go through
        // this one.
        this.setContainedBinding(this.appBar);
        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.errorContainer = (FrameLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.errorLayout = (LayoutErrorBinding) bindings[10];
        this.setContainedBinding(this.errorLayout);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new PositionClickListener(this, 2);
        // Positions pick the handler method in onItemClick: 1 is the app bar back action, 2 the
        // error layout retry and 3 the submit button. All three are attached on the 0x200 pass.
        submitListener = new PositionClickListener(this, 3);
        backListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public WaiverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Full invalidation cascades into both includes, so they also reapply the titles, texts
        // and listeners pushed to them on the 0x200 pass.
        this.appBar.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setWaiverModel(WaiverViewState WaiverModel) {
        // Swaps the observed model in slot 0 so its property changes reach onWaiverModelChanged;
        // null stops observation. Every model mask includes 0x1, so all model-driven views
        // refresh. With a null model they get false or null: submit is disabled, the checkbox is
        // cleared and the subtitle is set to null.
        updateRegistration(0, WaiverModel);
        this.mWaiverModel = WaiverModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setWaiverHandler(HealthCheckWaiverView WaiverHandler) {
        this.mWaiverHandler = WaiverHandler;
        // Bit 0x4 is outside every mask in executeBindings, so this rebind updates no view;
        // onItemClick reads the handler fresh on each click.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWaiverModelChanged((WaiverViewState) object, fieldId);
            case 1 :
                return onAppBarChanged((GreetingAppBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each model property id sets the bit of the views it drives and returns true to schedule a
     * rebind. Id 0, the all-properties id, sets 0x1 and refreshes them all. Unknown ids return
     * false.
     */
    private boolean onWaiverModelChanged(WaiverViewState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.gone) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.canSubmit) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onAppBarChanged(GreetingAppBarBinding object, int fieldId) {
        // A change the app bar reports as id 0 sets 0x2, which no mask tests; it only marks this
        // binding pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set new bits and get
            // their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaiverViewState waiverModel = this.mWaiverModel;
        HealthCheckWaiverView waiverHandler = this.mWaiverHandler;
        boolean waiverModelVisible = false;
        CharSequence waiverModelText;
        boolean waiverModelCanSubmit;
        boolean waiverModelBusy;
        boolean waiverModelReady;
        boolean waiverModelChecked;

        // 0x3f9 unites all model masks and leaves out 0x2 and 0x4, so app bar or handler changes
        // alone call no getter. A skipped read leaves its local at false or null, but each view
        // update is gated by the same mask, so a default never overwrites a view. Example:
        // BR.checked sets 0x40, which matches only 0x241, so only the checkbox changes.
        if ((dirtyFlags & 0x3f9L) != 0) {
            // Bit 0x10 comes from BR.gone, and the value read here is isGone(); it drives the
            // scroll and content layout visibility.
            if ((dirtyFlags & 0x211L) != 0 && waiverModel != null) {
                // read waiverModel.ready
                waiverModelReady = waiverModel.isGone();
            } else {
                waiverModelReady = false;
            }
            // read waiverModel.text
            waiverModelText = (dirtyFlags & 0x221L) != 0 && waiverModel != null ? waiverModel.getText() : null;
            // Bit 0x100 comes from BR.enabled, and isEnabled() drives the progress bar visibility.
            if ((dirtyFlags & 0x301L) != 0 && waiverModel != null) {
                // read waiverModel.busy
                waiverModelBusy = waiverModel.isEnabled();
            } else {
                waiverModelBusy = false;
            }
            if ((dirtyFlags & 0x281L) != 0 && waiverModel != null) {
                // read waiverModel.canSubmit()
                waiverModelCanSubmit = waiverModel.getCanSubmit();
            } else {
                waiverModelCanSubmit = false;
            }
            if ((dirtyFlags & 0x209L) != 0 && waiverModel != null) {
                // read waiverModel.visible
                waiverModelVisible = waiverModel.isVisible();
            } else {
                waiverModelVisible = false;
            }
            if ((dirtyFlags & 0x241L) != 0 && waiverModel != null) {
                // read waiverModel.checked
                waiverModelChecked = waiverModel.isChecked();
            } else {
                waiverModelChecked = false;
            }
        } else {
            waiverModelText = null;
            waiverModelCanSubmit = false;
            waiverModelChecked = false;
            waiverModelReady = false;
            waiverModelBusy = false;
        }
        // Runs only after invalidateAll. It installs the back, submit and retry listeners and the
        // checkbox inverse listener, and pushes the app bar and error texts from string resources,
        // so model changes never refresh these.
        if ((dirtyFlags & 0x200L) != 0) {
                    this.appBar.setBackListener(backListener);
                    this.appBar.setSubtitle(getRoot().getResources().getString(R.string.health_check_waiver_signing_subtitle));
                    this.appBar.setTitle(getRoot().getResources().getString(R.string.waiver_signing_title));
                    this.submitButton.setOnClickListener(submitListener);
                    // With a null OnCheckedChangeListener, checkbox toggles reach only
                    // agreeCheckedListener.
                    CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener)null, agreeCheckedListener);
                    this.errorLayout.setMessage(getRoot().getResources().getString(R.string.error_generic_subtitle));
                    this.errorLayout.setButtonText(getRoot().getResources().getString(R.string.try_again));
                    this.errorLayout.setTitle(getRoot().getResources().getString(R.string.error_generic_title));
                    this.errorLayout.setRetryClickListener(retryListener);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                this.submitButton.setEnabled(waiverModelCanSubmit);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, waiverModelChecked);
        }
        // The same value sets the error container's visibility and is handed to the error layout
        // binding, which applies it on its own pass below.
        if ((dirtyFlags & 0x209L) != 0) {
                // read waiverModel.visible ? View.VISIBLE : View.GONE
                this.errorContainer.setVisibility(ViewVisibility.toVisibility(waiverModelVisible));
                this.errorLayout.setVisible(waiverModelVisible);
        }
        if ((dirtyFlags & 0x211L) != 0) {
                // read waiverModel.ready ? View.VISIBLE : View.GONE
                this.scrollView.setVisibility(ViewVisibility.toVisibility(waiverModelReady));
                this.contentLayout.setVisibility(ViewVisibility.toVisibility(waiverModelReady));
        }
        if ((dirtyFlags & 0x221L) != 0) {
                    TextViewBindingAdapter.setText(this.subtitleText, waiverModelText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // read waiverModel.busy ? View.VISIBLE : View.GONE
                this.progressBar.setVisibility(ViewVisibility.toVisibility(waiverModelBusy));
        }
        // The includes run after the setters above, so values pushed to them in this pass are
        // applied now instead of waiting for another pass.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.errorLayout);
    }
    // callback impls; positions match the listeners created in the constructor
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // waiverHandler != null
        boolean waiverHandlerJavaLangObjectNull = false;
        // waiverHandler
        HealthCheckWaiverView waiverHandler = this.mWaiverHandler;
        // waiverHandler != null
        boolean waiverHandlerJavaLangObjectNull1 = false;
        // waiverHandler != null
        boolean waiverHandlerJavaLangObjectNull3 = false;




        // The handler is read when the click happens; a null handler or an unknown position does
        // nothing.
        switch(position) {
            case 1: {
                // waiverHandler != null
                waiverHandlerJavaLangObjectNull = (waiverHandler) != (null);
                if (waiverHandlerJavaLangObjectNull) {


                    waiverHandler.onDismiss();
                }
                break;
            }
            case 2: {
                // waiverHandler != null
                waiverHandlerJavaLangObjectNull1 = (waiverHandler) != (null);
                if (waiverHandlerJavaLangObjectNull1) {


                    waiverHandler.refresh();
                }
                break;
            }
            case 3: {
                // waiverHandler != null
                waiverHandlerJavaLangObjectNull3 = (waiverHandler) != (null);
                if (waiverHandlerJavaLangObjectNull3) {


                    waiverHandler.onConfirm();
                }
                break;
            }
        }
    }
 

    /**
     * Returning false tells any id-based caller that the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
