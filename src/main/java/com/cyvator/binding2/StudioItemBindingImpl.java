/*
 * Binds one studio row: a root LinearLayout with a title text, a hint text and a progress bar,
 * plus three included layouts for the current-studio toggle, the signed-in studio entry and an
 * error panel. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under a lock, pushes only the changed values into
 * the views and included bindings, and flushes those bindings last. The error panel's retry
 * listener is a PositionClickListener built on this object, whose onItemClick calls refresh on the
 * presenter held at click time.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.Refreshable;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class StudioItemBindingImpl extends BaseStudioItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the root is slot 0, and the title, hint and progress views are 1 to
        // 3. The three layouts included in the root take slots 4, 5 and 6, in the order of the
        // name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_current_studio", "item_authenticated_studio", "layout_error"},
            new int[] {4, 5, 6},
            new int[] {R.layout.item_current_studio,
                R.layout.item_authenticated_studio,
                R.layout.layout_error});
        // No view is looked up by id alone; every view is reached through its binding slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.cyvator.binding2.LabeledToggleBaseBinding currentStudioItem;
    @Nullable
    private final com.cyvator.binding2.SignInButtonBinding authenticatedStudioItem;
    @Nullable
    private final com.cyvator.binding2.LayoutErrorBinding errorLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView hintText;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener retryListener;

    /**
     * Starts with every bit set. The constructor's closing invalidateAll replaces it with 0x100
     * before any binding pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills a seven-element array by slot. The
     * private constructor then casts each slot to its view or nested binding type.
     */
    public StudioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StudioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tags only marked views for mapBindings, so they are cleared once the views
        // are held in fields.
        this.rootLayout.setTag(null);
        this.currentStudioItem = (com.cyvator.binding2.LabeledToggleBaseBinding) bindings[4];
        // Once linked, a rebind request from a nested binding is forwarded to this binding, so
        // both refresh in one pass.
        setContainedBinding(this.currentStudioItem);
        this.authenticatedStudioItem = (com.cyvator.binding2.SignInButtonBinding) bindings[5];
        setContainedBinding(this.authenticatedStudioItem);
        this.errorLayout = (com.cyvator.binding2.LayoutErrorBinding) bindings[6];
        setContainedBinding(this.errorLayout);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.retryListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        // Runs after the retry listener is built with this object and position 1. The first
        // binding pass can then hand that listener to the error panel. onItemClick ignores the
        // position because this is the only listener.
        invalidateAll();
    }

    /**
     * Sets only the 0x100 bit, which every mask in executeBindings includes, so the next pass
     * rewrites all views. The nested bindings are invalidated as well so that their own passes are
     * complete.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        currentStudioItem.invalidateAll();
        authenticatedStudioItem.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any nested binding still has dirty state. The lock guards only
     * the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (currentStudioItem.hasPendingBindings()) {
            return true;
        }
        if (authenticatedStudioItem.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and reports whether the id is handled; an unknown
     * id returns false and changes nothing. The boolean casts unbox, so passing null for a boolean
     * id throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (170 == variableId) {
            setCurrent((boolean) variable);
        }
        else if (119 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setPresenter((com.cyvator.core.Refreshable) variable);
        }
        else if (343 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (121 == variableId) {
            setSelected((boolean) variable);
        }
        else if (27 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (177 == variableId) {
            setShowError((boolean) variable);
        }
        else if (194 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps. It stores the field, ORs its own bit into mDirtyFlags
     * under the lock, notifies the property and schedules a rebind. A bit set while a pass runs
     * survives, because the pass clears the flags before reading the values.
     */
    @Override
    public void setCurrent(boolean Current) {
        this.current = Current;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * The presenter bit 0x4 is in no mask in executeBindings: no view shows the presenter, and
     * onItemClick reads the field at click time. A new presenter therefore takes effect without a
     * pass.
     */
    @Override
    public void setPresenter(@Nullable com.cyvator.core.Refreshable Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setShowError(boolean ShowError) {
        this.showError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean current = this.current;
        android.view.View.OnClickListener itemClickListener = this.itemClickListener;
        Refreshable presenter = this.presenter;
        java.lang.String title = this.title;
        boolean selected = this.selected;
        java.lang.String subtitle = this.subtitle;
        boolean showError = this.showError;
        boolean loading = this.loading;

        // Each mask joins one setter's bit with 0x100, so a value is pushed when it changed or on
        // a full invalidation. For example, after setTitle alone the flags are 0x8, 0x8 & 0x108 is
        // non-zero, and only the title steps run. After invalidateAll the flags are 0x100 and
        // every step runs.
        long dirtyFlagsCurrent = (dirtyFlags & 0x101L);
        boolean notCurrent;
        if (dirtyFlagsCurrent != 0) {
            notCurrent = !current;
        }
        else {
            notCurrent = false;
        }
        long dirtyFlagsItemClickListener = (dirtyFlags & 0x102L);
        long dirtyFlagsTitle = (dirtyFlags & 0x108L);
        // The formatted title and hint are built only when their value is dirty, because each is
        // used only inside the matching block below.
        java.lang.String signedInTitle = dirtyFlagsTitle != 0 ? titleText.getResources().getString(R.string.signed_in_studio_title, title) : null;
        long dirtyFlagsSelected = (dirtyFlags & 0x110L);
        boolean notSelected = dirtyFlagsSelected != 0 ? !selected : false;
        long dirtyFlagsSubtitle = (dirtyFlags & 0x120L);
        java.lang.String bookingHint = dirtyFlagsSubtitle != 0 ? hintText.getResources().getString(R.string.studio_switch_hint_booking, subtitle) : null;
        long dirtyFlagsShowError = (dirtyFlags & 0x140L);
        long dirtyFlagsLoading = (dirtyFlags & 0x180L);
        if (dirtyFlagsCurrent != 0) {
            // Both nested items receive the inverse of current. A row that is not current sets the
            // toggle's flag and hides the signed-in entry's link.
            this.currentStudioItem.setFlag(notCurrent);
            this.authenticatedStudioItem.setHideLink(notCurrent);
        }
        if (dirtyFlagsTitle != 0) {
            this.currentStudioItem.setText(title);
            TextViewBindingAdapter.setText(this.titleText, signedInTitle);
        }
        if (dirtyFlagsItemClickListener != 0) {
            this.authenticatedStudioItem.setClickListener(itemClickListener);
        }
        if (dirtyFlagsSelected != 0) {
            // The signed-in entry's sign-up state is the inverse of selected.
            this.authenticatedStudioItem.setSignUp(notSelected);
        }
        if (dirtyFlagsSubtitle != 0) {
            this.authenticatedStudioItem.setLabel(subtitle);
            TextViewBindingAdapter.setText(this.hintText, bookingHint);
        }
        // These texts and the retry listener depend on no variable, so they are set only on a full
        // invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x100L) != 0) {
            this.errorLayout.setButtonText(getRoot().getResources().getString(R.string.retry));
            this.errorLayout.setTitle(getRoot().getResources().getString(R.string.auth_error_title));
            this.errorLayout.setRetryClickListener(this.retryListener);
        }
        if (dirtyFlagsShowError != 0) {
            this.errorLayout.setVisible(showError);
        }
        if (dirtyFlagsLoading != 0) {
            // ViewVisibility.toVisibility turns the loading flag into the progress bar's
            // visibility value.
            this.progressBar.setVisibility(ViewVisibility.toVisibility(loading));
        }
        // The nested bindings are flushed after their inputs were set above, so those changes
        // reach their views in this same pass.
        executeBindingsOn(currentStudioItem);
        executeBindingsOn(authenticatedStudioItem);
        executeBindingsOn(errorLayout);
    }
    // Listener Stub Implementations
    public final void onItemClick(int fromPosition, android.view.View callbackArg_0) {
        // presenter == null ? null : presenter.refresh()
        com.cyvator.core.Refreshable presenter = this.presenter;
        // Reads the presenter at click time; when no presenter is set the click does nothing.
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.refresh();

        }
    }
    /**
     * No observable fields are watched (the local field count is 0), so no field change is
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
