/*
 * Binds a player screen's variables to its views through a bitmask of pending changes. The setters
 * for model, instructor, loading, controls, title and info each store their value, set one dirty
 * bit under the object lock and request a rebind. executeBindings then takes and clears the mask
 * and updates only the views whose mask overlaps it. Bit 0x100 stands for a full bind and is part
 * of every mask, so the invalidateAll call in the constructor makes the first pass apply
 * everything. A click on the action button comes back through onItemClick, which refreshes the
 * current model.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.ui.clicks.PositionClickListener;

public class PlayerLayoutBindingImpl extends PlayerLayoutBinding implements PositionClickListener.ItemClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        // The player view is looked up by its id and stored at slot 9, which the constructor
        // passes on as playerView.
        VIEW_IDS.put(com.cyvator.cyclebar.R.id.player_view, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frame;
    @androidx.annotation.NonNull
    private final android.view.View divider;
    // handlers
    private final View.OnClickListener actionClickListener;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x40 belong to the variables and 0x100 to a full bind; the
     * constructor's invalidateAll replaces this initial value.
     */
    private long mDirtyFlags = -1L;

    public PlayerLayoutBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root) {
        // mapBindings fills a 10-slot array with the layout's views, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private PlayerLayoutBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                                    @androidx.annotation.NonNull View root,
                                    @androidx.annotation.NonNull Object[] bindings) {
        // The local field count is 0, so no observable variable is tracked, and onFieldChange
        // returns false accordingly.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[4], (android.widget.ProgressBar) bindings[6],
                (android.widget.ImageView) bindings[5], (com.google.android.exoplayer2.ui.PlayerView) bindings[9], (android.widget.Button) bindings[8],
                (android.widget.TextView) bindings[3]);
        ensureBindingComponentIsNotNull(com.cyvator.binding.BindingAdapters.class);
        // Clears the tags that mapBindings used to locate each view.
        this.titleText.setTag(null);
        this.instructorText.setTag(null);
        this.progressBar.setTag(null);
        this.thumbnail.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The id 1 is handed back to onItemClick, which has only this one callback and does not
        // switch on it.
        this.actionClickListener = new PositionClickListener(this, 1);
        // This must come after the listener is created, because the full-bind pass attaches
        // actionClickListener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so it
                // alone forces every view update.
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
        }
        return false;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.cyvator.core.RefreshableScreen Model) {
        // No mask in executeBindings includes 0x1, because the model is read only when the button
        // is clicked, so a new model takes effect on the next click.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setInstructor(@androidx.annotation.Nullable java.lang.String Instructor) {
        // The value is written before the bit is set, so a pass that finds 0x2 reads the new
        // instructor.
        this.mInstructor = Instructor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // Bit 0x4 drives the visibility of instructorText, thumbnail and descriptionText together.
        this.mIsLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setShowControls(boolean ShowControls) {
        this.mShowControls = ShowControls;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setError(boolean error) {
        this.mHasError = error;
    }

    @Override
    public void setShowInfo(boolean ShowInfo) {
        // Bit 0x40 controls only the progress bar's visibility.
        this.mShowInfo = ShowInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setDescription(@androidx.annotation.Nullable java.lang.String Description) {
        this.mDescription = Description;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means that setters called while views
            // are updating set bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.cyvator.core.RefreshableScreen model = this.mModel;
        java.lang.String instructor = this.mInstructor;
        boolean isLoading = this.mIsLoading;
        java.lang.String instructorAndroidStringVideoInstructorInstructor = null;
        boolean showControls = this.mShowControls;
        java.lang.String title = this.mTitle;
        boolean showInfo = this.mShowInfo;


        // Example: setInstructor leaves 0x2 set, and 0x2 & 0x102 is non-zero, so the instructor is
        // formatted into the video_instructor string here and applied in the matching block below.
        // The text is built only when it will be applied.
        if ((dirtyFlags & 0x102L) != 0) {



                    instructorAndroidStringVideoInstructorInstructor = instructorText.getResources().getString(com.cyvator.cyclebar.R.string.video_instructor, instructor);
        }
        // The title, divider and action button show or hide together, following showControls.
        if ((dirtyFlags & 0x108L) != 0) {

            this.titleText.setVisibility(ViewVisibility.toVisibility(showControls));
            this.divider.setVisibility(ViewVisibility.toVisibility(showControls));
            this.actionButton.setVisibility(ViewVisibility.toVisibility(showControls));
        }
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructorText, instructorAndroidStringVideoInstructorInstructor);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.instructorText.setVisibility(ViewVisibility.toVisibility(isLoading));
            this.thumbnail.setVisibility(ViewVisibility.toVisibility(isLoading));
            this.descriptionText.setVisibility(ViewVisibility.toVisibility(isLoading));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.progressBar.setVisibility(ViewVisibility.toVisibility(showInfo));
        }
        // Done once per full bind: the insets on the constraint layout and the button's click
        // listener.
        if ((dirtyFlags & 0x100L) != 0) {

            mBindingComponent.getAppBindingAdapters().setAddInsets(this.constraintLayout, true, true);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyvator.core.RefreshableScreen model = this.mModel;
        // The model is read at click time, so a click before setModel, or after setModel(null),
        // does nothing.
        if (model != null) {
            model.refresh();
        }
    }

    /**
     * Returning false tells callers of the generic setter that the id is not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
