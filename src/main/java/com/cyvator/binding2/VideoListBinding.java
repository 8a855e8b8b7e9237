/*
 * Binds the video list screen. A view model, a title, a filter count, an enabled flag and an empty
 * text go into an included app bar, a filter fab binding and an included error layout. Each setter
 * marks one bit and requests a rebind. executeBindings takes and clears the bits, updates only
 * what the matching masks select, and then rebinds the three children. A non-null empty text shows
 * the error area, whose retry button calls refresh on the view model through onItemClick.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.video.VideosScreen;

public class VideoListBinding extends VideoListBindingBase implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The root coordinator (slot 0) hosts the filter fab include in slot 5, the app bar layout
        // (slot 1) hosts the app bar include in slot 3, and the content frame (slot 2) hosts the
        // error include in slot 4. The recycler view is found by id into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_filter_fab"}, new int[]{5}, new int[]{R.layout.layout_filter_fab});
        sIncludes.setIncludes(1, new String[]{"appbar"}, new int[]{3}, new int[]{R.layout.appbar});
        sIncludes.setIncludes(2, new String[]{"layout_error"}, new int[]{4}, new int[]{R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videos_recycler_view, 6);
    }

    private final CoordinatorLayout appBarContainer;
    private final AppBarLayout appBar2;
    private final FrameLayout contentFrame;
    private final LayoutErrorBinding errorLayout;
    private final View.OnClickListener onRetryClick;

    // field id flags
    private long dirtyFlags = -1;

    public VideoListBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private VideoListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Two observed local fields, matching the filterFab and appBar cases in onFieldChange.
        super(component, view, 2, (ScheduleStateBinding) bindings[5], (AppBarBinding2) bindings[3], (RecyclerView) bindings[6]);

        ensureBindingComponentIsNotNull(BindingAdapters.class);

        // The three includes become children so that their rebind requests go through this
        // binding.
        setContainedBinding(filterFab);

        appBarContainer = (CoordinatorLayout) bindings[0];
        appBarContainer.setTag(null);
        appBar2 = (AppBarLayout) bindings[1];
        appBar2.setTag(null);
        contentFrame = (FrameLayout) bindings[2];
        contentFrame.setTag(null);
        errorLayout = (LayoutErrorBinding) bindings[4];

        setContainedBinding(errorLayout);

        setContainedBinding(appBar);

        setRootTag(view);

        // The only listener, with position 1; the first full pass hands it to the error layout as
        // its retry action.
        onRetryClick = new PositionClickListener(this, 1);

        invalidateAll();
    }

    /**
     * 0x80 is part of every mask in executeBindings, so it drives a full pass, and it alone
     * triggers the one-time error-layout setup.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x80L;
        }

        appBar.invalidateAll();
        errorLayout.invalidateAll();
        filterFab.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (filterFab.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Each setter sets a single bit: 0x4 for the model, 0x8 for the title, 0x10 for the filter
     * count, 0x20 for enabled and 0x40 for the empty text. Each mask below pairs one of these bits
     * with 0x80.
     */
    @Override
    public void setViewModel(@Nullable VideosScreen viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {

        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setFilterCount(int filterCount) {

        this.filterCount = filterCount;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setEmptyText(@Nullable String emptyText) {

        this.emptyText = emptyText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Only whole-object changes (id 0) from the two included bindings set a bit and return true;
     * anything else causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeFilterFab((ScheduleStateBinding) object, fieldId);

            case 1:
                return onChangeAppBar((AppBarBinding2) object, fieldId);

        }
        return false;
    }

    private boolean onChangeFilterFab(ScheduleStateBinding filterFab, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeAppBar(AppBarBinding2 appBar, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {

        // The flags are snapshotted and cleared under the lock so that setter calls made during
        // this pass schedule another pass.
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // local fields
        boolean hasEmptyText;

        // fields
        VideosScreen viewModel = this.viewModel;
        String title = this.title;
        int filterCount = this.filterCount;
        boolean enabled = this.enabled;
        String emptyText = this.emptyText;

        // flags
        long viewModelFlags = dirtyFlags & 0x84L;
        // For example, after only setTitle the flags are 0x8; 0x8 & 0x88 is non-zero, so
        // appBar.setTitle is the only own update, while the children still run executeBindingsOn.
        long titleFlags = dirtyFlags & 0x88L;
        long filterCountFlags = dirtyFlags & 0x90L;
        long enabledFlags = dirtyFlags & 0xa0L;
        long emptyTextFlags = dirtyFlags & 0xc0L;

        // init values
        boolean showError = false;

        // showError is true only when emptyText is non-null, so an empty string also shows the
        // error area.
        if (emptyTextFlags != 0) {

            hasEmptyText = (emptyText != null);
            if (emptyTextFlags != 0) {
                showError = hasEmptyText;
            }
        }

        if (filterCountFlags != 0) {
            filterFab.setPageIndex(filterCount);
        }

        if (viewModelFlags != 0) {
            // The same view model reference goes to both the filter fab and the app bar.
            filterFab.setFilter(viewModel);
            appBar.setData(viewModel);
        }

        boolean disabled = false;

        if (enabledFlags != 0) {
            disabled = !enabled;
            filterFab.setEnabled(disabled);
        }

        // one-time setup after invalidateAll
        if ((dirtyFlags & 0x80L) != 0) {
            mBindingComponent.getAppBindingAdapters().setAddInsets(appBarContainer, true, true, false, false, false);
            errorLayout.setButtonText(getRoot().getResources().getString(R.string.retry));
            errorLayout.setTitle(getRoot().getResources().getString(R.string.videos_error_title));
            // The retry button sends position 1 to onItemClick.
            errorLayout.setRetryClickListener(onRetryClick);
        }

        if (emptyTextFlags != 0) {
            // The content frame contains the error include, so its visibility and the error
            // layout's own visible flag both follow showError; the message is passed on even when
            // it is null.
            contentFrame.setVisibility(ViewVisibility.toVisibility(showError));
            errorLayout.setMessage(emptyText);
            errorLayout.setVisible(showError);
        }

        if (titleFlags != 0) {
            appBar.setTitle(title);
        }

        // The children run last so that they apply the values set earlier in this pass.
        executeBindingsOn(appBar);
        executeBindingsOn(errorLayout);
        executeBindingsOn(filterFab);
    }

    /**
     * The position is not checked, since only the retry listener exists; without a view model the
     * click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {

        VideosScreen vm = viewModel;
        boolean hasViewModel = (vm != null);
        if (hasViewModel) {
            vm.refresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
