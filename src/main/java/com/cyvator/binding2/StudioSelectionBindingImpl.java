/*
 * Binds the studio selection screen. It holds a greeting app bar and an error panel included from
 * other layouts, a content frame, an auth frame with a sign-in button, a progress bar, and the
 * list and search views handed to AuthFormBinding. Six setters record state flags and an
 * AuthListener2; each sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * consumes the bits, updates only the affected views, then flushes the two nested bindings. Three
 * click listeners share this object as callback and are told apart by position: 1 is the app bar's
 * back action, 2 the error panel's retry and 3 sign-in.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class StudioSelectionBindingImpl extends AuthFormBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. Slot 1, the coordinator layout, includes the greeting app bar at slot
        // 7. Slot 2, the content frame, includes the error layout at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_greeting_appbar"},
            new int[] {7},
            new int[] {R.layout.layout_greeting_appbar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_error"},
            new int[] {8},
            new int[] {R.layout.layout_error});
        // The search field is looked up by its id and placed in slot 9, from which the constructor
        // hands it to AuthFormBinding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit_text, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @Nullable
    private final com.cyvator.binding2.GreetingAppBarBinding greetingAppBar;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @Nullable
    private final com.cyvator.binding2.LayoutErrorBinding errorLayout;
    @NonNull
    private final android.widget.FrameLayout authFrame;
    @NonNull
    private final android.widget.Button signInButton;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener signInListener;
    @NonNull
    private final android.view.View.OnClickListener greetingListener;
    @NonNull
    private final android.view.View.OnClickListener errorListener;

    /**
     * All bits stay set until invalidateAll in the constructor replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public StudioSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StudioSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // AuthFormBinding receives the list from slot 5 and the search field from slot 9. Its
        // recyclerView field is the list that this class shows and hides with the empty state.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.greetingAppBar = (com.cyvator.binding2.GreetingAppBarBinding) bindings[7];
        setContainedBinding(this.greetingAppBar);
        this.contentFrame = (android.widget.FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.errorLayout = (com.cyvator.binding2.LayoutErrorBinding) bindings[8];
        setContainedBinding(this.errorLayout);
        this.authFrame = (android.widget.FrameLayout) bindings[3];
        this.authFrame.setTag(null);
        this.signInButton = (android.widget.Button) bindings[4];
        this.signInButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.signInListener = new com.cyvator.ui.clicks.PositionClickListener(this, 3);
        this.greetingListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        this.errorListener = new com.cyvator.ui.clicks.PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every mask below includes, so the next pass refreshes every view along
     * with the fixed strings and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        greetingAppBar.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding's bits, or either nested binding, are still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (greetingAppBar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setters; an id not handled here returns false and
     * sets nothing. Passing null for a boolean id throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (170 == variableId) {
                setEmptyState((boolean) variable);
            }
            else if (119 == variableId) {
                setUser((com.cyvator.auth.AuthListener2) variable);
            }
            else if (129 == variableId) {
                setEnabledActionState((boolean) variable);
            }
            else if (187 == variableId) {
                setVisibleListState((boolean) variable);
            }
            else if (179 == variableId) {
                setEnabledInputState((boolean) variable);
            }
            else if (194 == variableId) {
                setLoadingState((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter writes the inherited field and sets one bit under the lock (empty 0x1, user 0x2,
     * action 0x4, list 0x8, input 0x10, loading 0x20). It then notifies the property and requests
     * a rebind.
     */
    @Override
    public void setEmptyState(boolean EmptyState) {
        this.isEmpty = EmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    /**
     * The user bit 0x2 is in no mask below. No view shows the listener; it is read only when a
     * click arrives.
     */
    @Override
    public void setUser(@Nullable com.cyvator.auth.AuthListener2 User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setEnabledActionState(boolean EnabledActionState) {
        this.isEnabledAction = EnabledActionState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setVisibleListState(boolean VisibleListState) {
        this.isVisibleList = VisibleListState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setEnabledInputState(boolean EnabledInputState) {
        this.isEnabledInput = EnabledInputState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(boolean LoadingState) {
        this.isLoading = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps any bit set during this pass
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean emptyState = isEmpty;
        java.lang.String cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionguestsubtitle = null;
        com.cyvator.auth.AuthListener2 userJavaLangObjectNull = user;
        boolean enabledActionState = isEnabledAction;
        boolean visibleListState = isVisibleList;
        boolean enabledInputState = isEnabledInput;
        boolean loadingState = isLoading;

        // The subtitle depends only on the list flag. It is recomputed when that flag changed or
        // on a full invalidation (mask 0x48).
        long dirtyFlagsOrLogic = (dirtyFlags & 0x48L);
        if (dirtyFlagsOrLogic != 0) {
            if (dirtyFlagsOrLogic != 0) {
                if (visibleListState) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            android.content.res.Resources cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionguestsubtitleJavaLangObjectgetResources = getRoot().getResources();
            // When the list is visible the guest subtitle is chosen, otherwise the plain one. For
            // example, setVisibleListState(true) sets 0x8, 0x8 & 0x48 is non-zero, and the guest
            // string reaches the app bar at the setSubtitle step.
            cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionguestsubtitle = ((visibleListState) ? (cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionguestsubtitleJavaLangObjectgetResources.getString(R.string.studio_selection_guest_subtitle)) : (cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionguestsubtitleJavaLangObjectgetResources.getString(R.string.studio_selection_subtitle)));
        }

        long dirtyFlagsAndLogic = (dirtyFlags & 0x50L);
        long dirtyFlagsAndLogic2 = (dirtyFlags & 0x60L);
        // The title, error texts and all three listeners depend on no variable, so they are
        // applied only under the invalidateAll bit.
        if ((dirtyFlags & 0x40L) != 0) {
            this.greetingAppBar.setBackListener(this.greetingListener);
            android.content.res.Resources cviewConvertVisibilitycombiVisibleStudioselectionsubtitleJavaLangObjectgetResources = getRoot().getResources();
            java.lang.String cviewConvertVisibilitycombiVisibleStudioselectionsubtitleJavaLangObjectt = cviewConvertVisibilitycombiVisibleStudioselectionsubtitleJavaLangObjectgetResources.getString(R.string.studio_selection_title);
            this.greetingAppBar.setTitle(cviewConvertVisibilitycombiVisibleStudioselectionsubtitleJavaLangObjectt);
            android.content.res.Resources cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleJavaLangObjectgetResources = getRoot().getResources();
            java.lang.String cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleJavaLangObjectt = cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleJavaLangObjectgetResources.getString(R.string.try_again);
            this.errorLayout.setButtonText(cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleJavaLangObjectt);
            android.content.res.Resources cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleStudioselectionerrorsubtitleJavaLangObjectgetResources = getRoot().getResources();
            java.lang.String cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleStudioselectionerrorsubtitleJavaLangObjectt = cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleStudioselectionerrorsubtitleJavaLangObjectgetResources.getString(R.string.studio_selection_error_subtitle);
            this.errorLayout.setMessage(cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionsubtitleStudioselectionerrorsubtitleJavaLangObjectt);
            this.errorLayout.setRetryClickListener(this.errorListener);
            this.signInButton.setOnClickListener(this.signInListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.greetingAppBar.setSubtitle(cviewConvertVisibilitycombiVisibleStudioselectionsubtitleStudioselectionguestsubtitle);
        }
        if (dirtyFlagsAndLogic != 0) {
            // The content frame and the error panel are both driven by the input flag, under mask
            // 0x50.
            this.contentFrame.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(enabledInputState));
            this.errorLayout.setVisible(enabledInputState);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The auth frame and the list are both driven by the empty flag and are updated
            // together when it changes (mask 0x41).
            this.authFrame.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(emptyState));
            this.recyclerView.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(emptyState));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The sign-in button follows the action flag (mask 0x44); the progress bar below
            // follows the loading flag (mask 0x60).
            this.signInButton.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(enabledActionState));
        }
        if (dirtyFlagsAndLogic2 != 0) {
            this.progressBar.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(loadingState));
        }
        // Nested bindings are flushed last so that the title, subtitle, texts and listeners set
        // above take effect in this pass.
        executeBindingsOn(greetingAppBar);
        executeBindingsOn(errorLayout);
    }
    // Listener Stub Implementations
    public final void onItemClick(int sourcePosition, android.view.View callbackArg_0) {
        // Branches on the position each listener was built with. Every branch reads user at click
        // time and does nothing when it is null.
        switch(sourcePosition) {
            case 1: {
                // user == null ? null : user.onRegisterClicked()
                com.cyvator.auth.AuthListener2 userJavaLangObjectNull = user;
                boolean userJavaLangObjectNullJavaLangObjectNull = false;

                userJavaLangObjectNullJavaLangObjectNull = (userJavaLangObjectNull) != (null);
                if (userJavaLangObjectNullJavaLangObjectNull) {


                    // Position 1 comes from the app bar's back listener.
                    userJavaLangObjectNull.onRegisterClicked();
                }
                break;
            }
            case 2: {
                // user == null ? null : user.refresh()
                com.cyvator.auth.AuthListener2 userJavaLangObjectNull1 = user;
                boolean userJavaLangObjectNull1JavaLangObjectNull = false;

                userJavaLangObjectNull1JavaLangObjectNull = (userJavaLangObjectNull1) != (null);
                if (userJavaLangObjectNull1JavaLangObjectNull) {


                    // Position 2 comes from the error panel's retry listener.
                    userJavaLangObjectNull1.refresh();
                }
                break;
            }
            case 3: {
                // user == null ? null : user.onLoginClicked()
                com.cyvator.auth.AuthListener2 userJavaLangObjectNull2 = user;
                boolean userJavaLangObjectNull2JavaLangObjectNull = false;

                userJavaLangObjectNull2JavaLangObjectNull = (userJavaLangObjectNull2) != (null);
                if (userJavaLangObjectNull2JavaLangObjectNull) {


                    // Position 3 comes from the sign-in button's listener.
                    userJavaLangObjectNull2.onLoginClicked();
                }
                break;
            }
        }
    }
    /**
     * No observable fields are tracked (the local field count is 0), so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
