/*
 * Binds the studios map screen: a map inside a coordinator layout, an included location prompt, a
 * studios list, an action button, and the views passed up to BaseStudiosMapBinding. Setters for
 * the list, map and button flags and for the StudiosView each set one bit in mDirtyFlags and
 * request a rebind. executeBindings reads and clears the bits, changes visibility on the affected
 * views, hands the studio to the prompt and flushes the prompt's binding. The action button's
 * listener is built on this object, and a click calls onConfirm on the studio held at that moment.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.studios.StudiosView;
import com.cyvator.ui.clicks.PositionClickListener;

public class StudiosMapBindingImpl extends BaseStudiosMapBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0 includes the location prompt at slot 5, and three views found
        // by id fill slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_location_prompt"},
            new int[] {5},
            new int[] {R.layout.layout_location_prompt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 6);
        sViewsWithIds.put(R.id.search_edit_text, 7);
        sViewsWithIds.put(R.id.carousel_recycler_view, 8);
    }
    // views
    @Nullable
    private final com.cyvator.binding2.LocationBinding locationPrompt;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener actionListener;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public StudiosMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StudiosMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives slots 8, 2, 1, 6, 7 and 4 as the carousel, coordinator,
        // map, card, search field and studios list.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // executeBindings calls mBindingComponent.getAppBindingAdapters(). This check makes
        // construction fail at once without a binding component, rather than at the first bind.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.coordinatorLayout.setTag(null);
        this.mapView.setTag(null);
        this.locationPrompt = (com.cyvator.binding2.LocationBinding) bindings[5];
        setContainedBinding(this.locationPrompt);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        this.studiosRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.actionListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask in executeBindings includes, and invalidates the prompt so
     * that its next pass is complete too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        locationPrompt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationPrompt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter; an id not handled here returns false. Passing null
     * for a boolean id throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (207 == variableId) {
            setShowList((boolean) variable);
        }
        else if (119 == variableId) {
            setStudio((com.cyvator.studios.StudiosView) variable);
        }
        else if (129 == variableId) {
            setShowButton((boolean) variable);
        }
        else if (284 == variableId) {
            setShowMap((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits: list 0x1, studio 0x2, button 0x4, map 0x8. Each setter ORs its bit under the lock
     * before notifying and requesting a rebind.
     */
    @Override
    public void setShowList(boolean ShowList) {
        this.showList = ShowList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setStudio(@Nullable com.cyvator.studios.StudiosView Studio) {
        this.studio = Studio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowButton(boolean ShowButton) {
        this.showButton = ShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setShowMap(boolean ShowMap) {
        this.showMap = ShowMap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps bits set by a setter during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showList = this.showList;
        StudiosView studio = this.studio;
        boolean showButton = this.showButton;
        boolean showMap = this.showMap;
        boolean hideMap = false;
        int promptVisibility;

        // The map and prompt values are recomputed when the map flag changed or on a full
        // invalidation (mask 0x18). With showMap true the prompt becomes VISIBLE and hideMap is
        // false. With showMap false the prompt is GONE and hideMap is true.
        long dirtyFlagsShowMap = (dirtyFlags & 0x18L);
        if (dirtyFlagsShowMap != 0) {
            if (dirtyFlagsShowMap != 0) {
                if (showMap) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            promptVisibility = showMap ? android.view.View.VISIBLE : android.view.View.GONE;
            hideMap = !showMap;
        }
        else {
            // This 0 is never applied, because promptVisibility is used only under the same 0x18
            // mask that assigns it.
            promptVisibility = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The coordinator layout and the map view both get toVisibility of hideMap, so they
            // change together.
            this.coordinatorLayout.setVisibility(ViewVisibility.toVisibility(hideMap));
            this.mapView.setVisibility(ViewVisibility.toVisibility(hideMap));
            this.locationPrompt.getRoot().setVisibility(promptVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The insets call and the click listener depend on no variable, so they run only on a
            // full invalidation.
            this.mBindingComponent.getAppBindingAdapters().setAddInsets(this.mapView, false, true, false, false, false);
            this.actionButton.setOnClickListener(this.actionListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The prompt receives the studio when it changes (mask 0x12) and on a full
            // invalidation.
            this.locationPrompt.setStudio(studio);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionButton.setVisibility(ViewVisibility.toVisibility(showButton));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.studiosRecyclerView.setVisibility(ViewVisibility.toVisibility(showList));
        }
        // The prompt's binding is flushed last so that the studio set above reaches its views in
        // this pass.
        executeBindingsOn(locationPrompt);
    }
    // Listener Stub Implementations
    public final void onItemClick(int fromPosition, android.view.View callbackArg_0) {
        // studio == null ? null : studio.onClick()
        com.cyvator.studios.StudiosView studio = this.studio;
        // Reads studio at click time and does nothing when none is set.
        boolean studioJavaLangObjectNull = false;

        studioJavaLangObjectNull = (studio) != (null);
        if (studioJavaLangObjectNull) {


            studio.onConfirm();
        }
    }
    /**
     * No observable fields are tracked, so no field change is handled and this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
